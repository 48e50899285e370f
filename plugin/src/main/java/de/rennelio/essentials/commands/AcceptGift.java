/*
 * Command executor that lets a player with gift.accept claim a pending gift, while finding and
 * handing it over is left to Core.acceptGift.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Takes the gift waiting for the sender.
 */
public class AcceptGift implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("gift.accept"))) {
				Core.acceptGift(player);
			} else {
				player.sendMessage(Core.getLanguageText("noPerm", true));
			}
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
		}
		// Returning true on every branch keeps Bukkit from printing the command's usage text.
		return true;
	}

}
