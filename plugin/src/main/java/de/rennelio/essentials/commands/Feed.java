/*
 * Refills hunger to the full value of 20. With no arguments this is for the sender; with one name
 * and the others permission it is for that online player, who is told who fed them while the
 * sender gets a confirmation naming the target. More arguments print usage, and consoles are
 * refused.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			
			if(player.hasPermission(Core.getPerm("feed.use"))) {
				if(args.length == 0) {
					// Only the food level is set; saturation is left as it was.
					player.setFoodLevel(20);
					player.sendMessage(Core.getLanguageText("feedMsg1", true));
				} else if(args.length == 1) {
					if(player.hasPermission(Core.getPerm("feed.others"))) {
						Player target = Bukkit.getPlayer(args[0]);
						// Bukkit returns only online players here, so a null result covers both
						// unknown and offline names before the food level is changed.
						if(target != null && target.isOnline()) {
							target.setFoodLevel(20);
							target.sendMessage(Core.convertPlayerString(Core.getLanguageText("feedMsg2", true), player));
							player.sendMessage(Core.convertPlayerString(Core.getLanguageText("feedMsg3", true), target));
						} else {
							player.sendMessage(Core.getLanguageText("targetIsNotOnline", true));							
						}
					} else {
						player.sendMessage(Core.getLanguageText("noPerm", true));
					}
				} else {
					player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name>");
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
