/*
 * Lists every warp name for a player in one chat line, and suggests the same names on tab
 * completion. Nothing is written: the warps file is only read through Core.getWarps().
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.file.FileWriter;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Lists every name stored under "warp" on one line, for players with warp.use.
 */
public class Warps implements CommandExecutor, TabCompleter {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {	

		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("warp.use"))) {
				
				if(args.length == 0) {
					
					// Each name is appended after ", ", so the names "spawn" and "shop" give ",
					// spawn, shop".
					String warps = "";
					FileWriter warpsCfg = Core.getWarps();
					// getKeys("warp") is called again on each pass and for each element, rather
					// than once before the loop.
					for(int i = 0; i < warpsCfg.getKeys("warp").size(); i++){
						
						warps = warps + ", " + warpsCfg.getKeys("warp").get(i);
						
					}
					// The string stays empty only when there are no keys under "warp"; any single
					// key makes its length at least two.
					if(warps.length() == 0){
						player.sendMessage("§e§lWarp §8§l> §7" + Core.getLanguageText("noWarps", false));
						return true;
						
					}
					player.sendMessage("§e§lWarp §8§l> §e" + warps);
					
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

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
			// The same full list is returned whatever has been typed and at any argument position.
			return Core.getWarps().getKeys("warp");
	}

}
