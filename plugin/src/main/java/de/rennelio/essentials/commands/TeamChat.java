/*
 * Sends a staff message to every online player who holds teamchat.see. Sending needs teamchat.use,
 * and the sender must be a player.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamChat implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			
			Player p = (Player)sender;
			
			if(p.hasPermission(Core.getPerm("teamchat.use"))) {
				if(args.length != 0) {
					
					String msg = "";
					
					// Each word is prefixed with a space, so "hi all" becomes " hi all" and shows
					// after the colon with an extra space.
					for(int i = 0; i < args.length; i++) {
						msg = msg + " " + args[i]; 
					}
					
					for(Player online : Bukkit.getOnlinePlayers()) {
						// The sender sees their own message only if they also hold the see
						// permission.
						if(online.hasPermission(Core.getPerm("teamchat.see"))) {
							online.sendMessage("§c§lTeamChat §8§l> §e" + p.getName() + "§7: " + msg);
						}
					}
					
				} else {
					p.sendMessage(Core.getLanguageText("pleaseUse", true) + label +" <nachricht>");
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
