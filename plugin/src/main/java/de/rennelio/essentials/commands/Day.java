/*
 * Sets the time of the sending player's current world to day when they hold the day permission and
 * give no arguments; other worlds keep their time, and consoles are refused.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Day implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			
			if(player.hasPermission(Core.getPerm("day.use"))) {
				if(args.length == 0) {
					// World time is counted in ticks, so this puts the world 1200 ticks into its
					// day cycle.
					player.getWorld().setTime(1200L);
					player.sendMessage(Core.getPrefix() + Core.getLanguageText("setToDay", false));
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
