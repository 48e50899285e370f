/*
 * Teleports a player to a named warp whose location is stored in the warps file under
 * "warp.<name>", and offers warp names for tab completion. The command runs only for a player
 * sender with warp.use and exactly one argument; every other case gets a message and no teleport.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor, TabCompleter {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {	

		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("warp.use"))) {
				
				if(args.length == 1) {
					
					String warpName = args[0];
					
					// The key is the typed name as is, so "/warp Spawn" looks up "warp.Spawn" and
					// misses a warp saved as "warp.spawn".
					if(Core.getWarps().valueExist("warp." + warpName)){
						
						// The cast assumes the stored object is a Location; a value of any other
						// type under this key throws here.
						Location warpLoc = (Location) Core.getWarps().getObject("warp." + warpName);
						player.teleport(warpLoc);
						player.sendMessage("§e§lWarp §8§l> §7" + Core.getLanguageText("youWasToTwo", false) + " §e" + warpName + "§7 " + Core.getLanguageText("teleported", false));
						
					} else {
						
						player.sendMessage("§e§lWarp §8§l> §7" + Core.getLanguageText("theWarp", false) + " §e" + warpName + " §7" + Core.getLanguageText("noExist", false));
						
					}
					
				} else {
					
					// Sent for zero arguments or for two or more, so "/warp a b" is rejected
					// rather than using "a".
					player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name>");
					
				}
				
				
				
			} else {
				
				player.sendMessage(Core.getLanguageText("noPerm", true));
				
			}
			
		} else {
			
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
			
		}
		
		
		return true;
	}

	/**
	 * Returns every stored warp name for every argument position, without filtering by what has
	 * been typed.
	 */
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		return Core.getWarps().getKeys("warp");
	}

}
