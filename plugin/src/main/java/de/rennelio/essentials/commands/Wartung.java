/*
 * Turns maintenance mode on or off by writing the boolean "maintenance.enabled" in the main config
 * and announcing the change to everyone. Only a player with maintenance.use can run it, and only
 * with exactly one argument, "on" or "off".
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.file.FileWriter;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Wartung implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {	

		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("maintenance.use"))) {
				
				if(args.length == 1) {
					
					FileWriter config = Core.getConfig();
					
					// The check ignores case, so "ON" and "On" both work; any other word falls
					// through to the usage message and changes nothing.
					if(args[0].equalsIgnoreCase("on")){
						
						// The value is set first, then broadcast, then saved, so the announcement
						// is sent before save is called.
						config.setValue("maintenance.enabled", true);
						Core.broadcast(Core.getLanguageText("nowInMaintanence", false));
						config.save();
						
					} else if(args[0].equalsIgnoreCase("off")){
						
						config.setValue("maintenance.enabled", false);
						Core.broadcast(Core.getLanguageText("notInMaintanence", false));
						config.save();
						
					} else {
						
						player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <on,off>");
						
					}
					
					
				} else {
					
					// The same usage text is sent for a wrong argument count as for an unknown
					// word.
					player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <on,off>");
					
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
