package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.mysql.MuteData;

import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the unmute command for a single online player named in the only argument. Every path
 * returns true, as each sends its own reply.
 */
public class UnMute implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {	

		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("mute.use"))) {
				
				if(args.length == 1) {
					
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null){
						
						// Core.mute holds Player objects, so this check only matches a player who
						// is online now.
						if(Core.mute.contains(target)){
							
							// The in-memory entry is removed before the database write and put
							// back when the write fails.
							Core.mute.remove(target);
							try {
								// The record is keyed by the UUID string, not the name. A
								// SQLException is printed and no message below is sent.
								MuteData.setMuted(target.getUniqueId().toString(), 0, "");
							} catch (SQLException e) {
								e.printStackTrace();
								Core.mute.add(target);
								return true;
							}
							target.sendMessage("§c§lMute §8§l> §7" + Core.getLanguageText("unmuted", false));
							
							player.sendMessage("§c§lMute §8§l> §7" + Core.getLanguageText("youHave", false) + " §e" + target.getName() + " §7" + Core.getLanguageText("unmutedTwo", false) + "!");	 
							Core.giveAdminMSG("§e" + target.getName() + " §7" + Core.getLanguageText("wasFrom", false) + " §e" + player.getName() + " §7" + Core.getLanguageText("unmutedTwo", false) +  "!");
							
						}
						else {
							
							player.sendMessage("§c§lMute §8§l> §7" + Core.getLanguageText("playerNotMuted", false) + "!");
							return true;

						}
						
					}
					
				} else {
					
					player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name> <grund>");
					
				}
				
				
				
			} else {
				
				player.sendMessage(Core.getLanguageText("noPerm", true));
				
			}
			
		} else {
			
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
			
		}
		
		
		// Returning true keeps Bukkit from also sending the command's usage text.
		return true;
	}

}
