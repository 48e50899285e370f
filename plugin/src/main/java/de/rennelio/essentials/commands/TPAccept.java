/*
 * Accepts the pending request aimed at the sender and pulls the requester to them. It reads the
 * Core.tpa map that the request command fills, keyed by the player who accepts.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPAccept implements CommandExecutor{

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			
			Player p = (Player)sender;
			
			if (args.length == 0) {
				// The request is used up here; with none pending nothing happens.
				Player t = Core.tpa.remove(p);
				if (t != null) {
					// The requester moves to the accepting player, not the other way round.
					t.teleport(p);
					t.sendMessage("§c§LTPA §8§l> §7" + Core.getLanguageText("youHaveTo", false) + " §e" + p.getName() + " §7" + Core.getLanguageText("teleported", false));
					// Both sides are told, the requester first and then the accepting player.
					p.sendMessage("§c§lTPA §8§l> §7" + t.getName() + " " + Core.getLanguageText("teleportedToYou", false));
				}
			} else {
				// Any argument gets the usage line, and the pending request stays in the map.
				p.sendMessage(Core.getLanguageText("pleaseUse", true) + label);
			}
			
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
		}
		return true;
	}

}
