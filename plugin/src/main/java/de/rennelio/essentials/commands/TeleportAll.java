/*
 * Teleports every other online player to the sender, tells each of them, and reports a count back.
 * It needs tpall.use, a player sender and no arguments.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportAll implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			
			Player p = (Player)sender;
			
			if(p.hasPermission(Core.getPerm("tpall.use"))){
				if(args.length == 0){
					
					for(Player online : Bukkit.getOnlinePlayers()){
						if(online.getName() != p.getName()){
							// Each moved player is sent to the sender's current position and gets
							// their own notice.
							online.teleport(p);
							
							online.sendMessage(Core.getPrefix() + Core.getLanguageText("allTo", false) + " §e" + p.getName() + " §7" + Core.getLanguageText("teleported", false));
						}
					}
					
					// The count is the online total minus one for the sender, so with five players
					// online it reports four. It comes from the list size, not from the loop.
					int playercount = Bukkit.getOnlinePlayers().size()-1;
					
					p.sendMessage(Core.getPrefix() + Core.getLanguageText("youHave", false) + " §e" + playercount + " §7" + Core.getLanguageText("playersTeleported", false));
					
				} else {
					// These three replies also pass through Core.convertString before sending,
					// unlike the other messages in these commands.
					p.sendMessage(Core.convertString(Core.getLanguageText("pleaseUse", true) + label + " <name>"));
				}
			} else {
				p.sendMessage(Core.convertString(Core.getLanguageText("noPerm", true)));
			}
		} else {
			sender.sendMessage(Core.convertString(Core.getLanguageText("noPlayer", true)));
		}
		return true;
	}

}
