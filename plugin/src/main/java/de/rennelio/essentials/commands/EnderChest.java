/*
 * Opens ender chest inventories. With no arguments the sender sees their own; with one player name
 * and the others permission they see that online player's chest. Opening another player's chest
 * notifies its owner unless the sender is in the vanish set kept by Core. Two or more arguments
 * print usage lines, and consoles are refused.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderChest implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("enderchest.use"))) {
				if(args.length == 0) {
					// The view shows the player's live ender chest inventory, so items moved in it
					// change the stored chest itself.
					player.openInventory(player.getEnderChest());
					player.sendMessage(Core.getPrefix() + Core.getLanguageText("enderchestOpened", false));
				} else if(args.length == 1) {
					if(player.hasPermission(Core.getPerm("enderchest.others"))) {
						// Bukkit looks the name up among online players only, so an offline or
						// unknown name yields null and the not-online message.
						Player target = Bukkit.getPlayer(args[0]);
						if(target != null) {
							if(target.getName() == player.getName()) {
								player.openInventory(player.getEnderChest());
								player.sendMessage(Core.getPrefix() + Core.getLanguageText("enderchestOpened", false));								
							} else {
								player.openInventory(target.getEnderChest());
								player.sendMessage(Core.getPrefix() + Core.getLanguageText("enderchestFrom", false) + " " + target.getName() + " " + Core.getLanguageText("opened", false));
								// A vanished sender can look into someone's chest silently; any
								// other sender is named to the owner.
								if(!Core.getInVanish().contains(player)) {
									target.sendMessage(Core.getPrefix() + Core.getLanguageText("thePlayer", false) + " " + player.getName() + " " + Core.getLanguageText("yourEnderchest", false));									
								}
							}
						} else {
							player.sendMessage(Core.getPrefix() + Core.getLanguageText("targetIsNotOnline", true));
						}
					} else {
						player.sendMessage(Core.getPrefix() + Core.getLanguageText("noPerm", true));						
					}
				} else {
					player.sendMessage(Core.getPrefix() + Core.getLanguageText("pleaseUse", true) + label);
					if(player.hasPermission(Core.getPerm("enderchest.use"))) {
						player.sendMessage(Core.getPrefix() + Core.getLanguageText("pleaseUse", true) + label + "<name>");						
					}
				}
			} else {
				player.sendMessage(Core.getPrefix() + Core.getLanguageText("noPerm", true));
			}
		} else {
			sender.sendMessage(Core.getPrefix() + Core.getLanguageText("noPlayer", true));
		}
		return true;
	}

}
