/*
 * Command executor that routes the lookup to Economy.seeMoney overloads. No argument shows the
 * sender's own balance, a name of an online player uses the Player overload, and any other name
 * uses the String overload.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows the sender's balance, an online player's, or that of an account known by name.
 */
public class Money implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("money.use"))) {
				if(args.length == 0) {
					Economy.seeMoney(player);
				} else if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						Economy.seeMoney(player, target);
					} else {
						// Bukkit.getPlayer returns null for players who are not online, so the
						// typed name is passed on as text.
						Economy.seeMoney(player, args[0]);
					}
				} else {
					// Two or more arguments get the usage hint.
					player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " [name]");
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
