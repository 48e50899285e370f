/*
 * Spawns one entity of a named type on top of the block the player is looking at, for players with
 * spawnmob.use.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class SpawnMob implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player p = (Player)sender;
			
			if (p.hasPermission(Core.getPerm("spawnmob.use"))){
				
				// An unknown type name fails the lookup and gets the same usage message as a wrong
				// argument count.
				if (args.length == 1 && EntityType.fromName(args[0]) != null){
					// With a null set, getTargetBlock treats only air as see-through and looks up
					// to 500 blocks. Adding 1 to y places the spawn on top, so a block at y 64
					// gives a spawn at y 65.
					Location spawn = p.getTargetBlock(null, 500).getLocation().add(0,1,0);
					// The world is looked up by the player's world name, which resolves to the
					// player's own world.
					Bukkit.getWorld(p.getWorld().getName()).spawnEntity(spawn, EntityType.fromName(args[0]));
					
				} else {
					p.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <entity>");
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
