/*
 * Opens a virtual enchanting table for a player holding the enchant permission when no arguments
 * are given; extra arguments get a usage line, and consoles are refused.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Enchant implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("enchant.use"))) {
				if(args.length == 0) {
					// A null location with force true opens the enchanting view even though no
					// enchanting table block stands at the player.
					player.openEnchanting(null, true);
					player.sendMessage(Core.getPrefix() + Core.getLanguageText("enchantingOpened", false));
				} else {
					player.sendMessage(Core.getLanguageText("pleaseUse", true) + label);
				}
			} else {
				player.sendMessage(Core.getLanguageText("noPerm", true));			
			}
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));						
		}
		return true;
	}

}
