/*
 * Command executor that toggles flight for the sender or, with fly.others, for an online player
 * named in the one argument, both through toggleFlight. That helper keeps the allow-flight flag
 * and Core.getInFly() in step, adding the player on enable and removing on disable.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Switches flight on or off for the sender or a named player. In a world listed in
 * noFlyWorlds.yml only players in admin mode may fly, as MoveListener enforces.
 */
public class Fly implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("fly.use"))) {
				if(args.length == 0) {
					toggleFlight(player);
				} else if(args.length == 1) {
					if(player.hasPermission(Core.getPerm("fly.others"))) {
						Player target = Bukkit.getPlayer(args[0]);
						if(target != null) {
							toggleFlight(target);
						} else {
							player.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
						}
					} else {
						player.sendMessage(Core.getLanguageText("noPerm", true));
					}
				} else {
					player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " [player]");
				}
			} else {
				player.sendMessage(Core.getLanguageText("noPerm", true));
			}
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
		}
		return true;
	}

	/**
	 * Turning flight off is never blocked. Only turning it on is checked against the no-fly world
	 * list, and a name in Core.getAdminLog() passes that check.
	 */
	private static void toggleFlight(Player player) {
		if(player.getAllowFlight()) {
			player.setAllowFlight(false);
			Core.getInFly().remove(player);
			// This helper messages only the toggled player, so a sender toggling someone else gets
			// no confirmation.
			player.sendMessage(Core.getPrefix() + Core.getLanguageText("cantFlyAM", false));
		} else if(Core.getNoFlyWorldConfig().getStringList("worlds").contains(player.getWorld().getName())
				&& !Core.getAdminLog().contains(player.getName())) {
			player.sendMessage(Core.getPrefix() + Core.getLanguageText("cantFlyHere", false));
		} else {
			player.setAllowFlight(true);
			Core.getInFly().add(player);
			player.sendMessage(Core.getPrefix() + Core.getLanguageText("nowFly", false));
		}
	}

}
