/*
 * Pulls a named online player to the sender's location and messages both. It needs tphere.use and
 * exactly one name.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportHere implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			
			Player p = (Player)sender;
			
			if(p.hasPermission(Core.getPerm("tphere.use"))){
				if(args.length == 1){
					
					// getPlayer returns null when no online player matches the name.
					Player target = Bukkit.getPlayer(args[0]);
					
					if(target != null){
						// isOnline is checked as well, and both failure paths send the same
						// not-online reply.
						if(target.isOnline()){
							
							// The target is the one who moves; the sender stays put.
							target.teleport(p);
							target.sendMessage(Core.getPrefix() + Core.getLanguageText("youWasTo", false) + " §e" + p.getName() + " §7" + Core.getLanguageText("teleported", false));
							// The sender's confirmation uses the target's name as the server
							// reports it, not the text typed.
							p.sendMessage(Core.getPrefix() + Core.getLanguageText("youHave", false) + " §e" + target.getName() + " §7" + Core.getLanguageText("teleportedToYouTwo", false));
						} else {
							p.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
						}
					} else {
						p.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
					}
					
				} else {
					p.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <spieler>");
				}
			} else {
				p.sendMessage(Core.getLanguageText("noPerm", true));
			}			
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
		}
		return true;
	}

}
