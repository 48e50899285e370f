/*
 * Records a teleport request from the sender to a named online player and tells both sides.
 * Requests live in the shared Core.tpa map, keyed by the target player with the requester as
 * value. The accept command reads that map and removes the entry.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPA implements CommandExecutor{

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			
			Player p = (Player)sender;
			
			if (args.length == 1) {
				try{
					Player t = Bukkit.getPlayer(args[0]);
					// An unknown or offline name returns early, before anything is stored.
					if (t == null) {
						p.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
						return true;
					}
					// Because the key is the target, a newer request to the same player replaces
					// an older one; each player holds at most one pending request.
					Core.tpa.put(t, p);
					
					t.sendMessage("§C§LTPA §8§l> §7" + Core.getLanguageText("requestFrom", false) + " §e" + p.getName() + " §7" + Core.getLanguageText("become", false));
					t.sendMessage("§7" + Core.getLanguageText("useCMD", false) + ": §e/tpaccept");
					
					p.sendMessage("§c§LTPA §8§L> §7" + Core.getLanguageText("youHave", false) + " §e" + t.getName() + " §7" + Core.getLanguageText("sent", false));
				} catch (Exception ex){
					ex.printStackTrace();
				}
			} else {
				p.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <spieler>");
			}
			
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
		}
		return true;
	}

}
