/*
 * Starts rain without thunder in the world the sender stands in. It is for players with storm.use
 * and takes no arguments.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Storm implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player p = (Player)sender;
			
			if (p.hasPermission(Core.getPerm("storm.use"))){
				
				if (args.length == 0){

					// Storm on and thundering off are set together, so an ongoing thunderstorm
					// drops to plain rain.
					p.getWorld().setStorm(true);
					p.getWorld().setThundering(false);
					
					// Only the sender gets the confirmation; other players in that world just see
					// the weather change.
					p.sendMessage(Core.getPrefix() + Core.getLanguageText("setStorm", false));
				} else {
					p.sendMessage(Core.getLanguageText("pleaseUse", true) + label);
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
