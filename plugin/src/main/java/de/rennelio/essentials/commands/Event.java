/*
 * Lets players join or control a server event whose location, reason, creator and status are held
 * in EventManager. With no arguments a player is teleported to the running event. Two arguments, a
 * name and on or off, let senders listed in Core's admin log set the event at their own position.
 * A single off stops the running event. Every path needs the event permission and a player sender.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.EventManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Event implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player ) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("event.use"))) {
				if(args.length == 0) {
					if(EventManager.isEventStatus()) {
						player.teleport(EventManager.getEventLoc());
						player.sendMessage(EventManager.getPrefix() + Core.getLanguageText("youWasTo", false) + " §c" + EventManager.getEventReason() + Core.getLanguageText("eventFrom", false) + " §7 §e" + EventManager.getEventCreator().getName() + "§7 " + Core.getLanguageText("teleported", false));
					} else {
						player.sendMessage(EventManager.getPrefix() + Core.getLanguageText("noEvent", false));
					}
				} else if(args.length == 2) {
					if(Core.getAdminLog().contains(player.getName())) {
						// The name is one argument, so a name with spaces such as "big party on"
						// becomes three arguments and ends in the usage branch.
						String reason = args[0];

						if(args[1].equalsIgnoreCase("on")) {
							// On and off both pass the sender's location, the sender and the name,
							// with the status flag as the only difference.
							EventManager.setEvent(player.getLocation(), player, reason, true);
						} else if(args[1].equalsIgnoreCase("off")) {
							EventManager.setEvent(player.getLocation(), player, reason, false);
						} else {
							player.sendMessage(EventManager.getPrefix() + Core.getLanguageText("pleaseUse", false) + ": §eevent <name> <on/off>");
						}
					} else {
						player.sendMessage(EventManager.getPrefix() + Core.getLanguageText("needToAdmin", false));
					}
				} else if(args.length == 1) {					
					// This stop path needs only the event permission checked above and a running
					// event; other single words get a usage hint that differs by admin-log
					// membership.
					if(args[0].equalsIgnoreCase("off")) {
						if(EventManager.isEventStatus()) {
							EventManager.stopEvent(player);
						} else {
							player.sendMessage(EventManager.getPrefix() + Core.getLanguageText("noEvent", false));
						}
					} else {
						if(Core.getAdminLog().contains(player.getName())) {
							player.sendMessage(EventManager.getPrefix() + Core.getLanguageText("pleaseUse", false) + " §eevent <name> <on/off>");							
						} else {
							player.sendMessage(Core.getLanguageText("pleaseUse", true) + label);
						}
					} 	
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
