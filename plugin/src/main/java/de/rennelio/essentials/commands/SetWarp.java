/*
 * Lets a player on the admin list save where they stand as a named warp. Access is checked by
 * exact name in Core.getAdminLog(), not by permission. The shared warps store from Core.getWarps()
 * is written under "warp." plus the name and then saved.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.file.FileWriter;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWarp implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player p = (Player)sender;
			
			// Only a player whose name is in the admin log gets past this check; everyone else
			// gets the not-in-admin message.
			if(!Core.getAdminLog().contains(p.getName())) {
				p.sendMessage(Core.getPrefix() + Core.getLanguageText("notInAdmin", false));
			} else {
				
				// The location is read before the arguments are checked, so the stored spot is
				// where the player stood when the command ran.
				Location loc = p.getLocation();
				
				if (args.length == 1){
					
					String name = args[0];
					
					// An existing key blocks the write, so warps can't be overwritten here: a
					// second call with the same name only gets the already-exists message.
					if (Core.getWarps().valueExist("warp." + name)) {
						p.sendMessage(Core.getPrefix() + Core.getLanguageText("warpAlreadyExist", false));
					} else {
						FileWriter warp = Core.getWarps();
						warp.setDefaultValue("warp." + name, loc);
						p.sendMessage(Core.getPrefix() + Core.getLanguageText("warp", false) + " §e" + name + " §7" + Core.getLanguageText("was", false) + " " + Core.getLanguageText("set", false));
						// Save runs only after the value is set, so the store holds the new warp
						// once saved.
						warp.save();
					}
					
				} else {
					// Any count other than one argument lands here, including a name with spaces,
					// which arrives as several arguments.
					p.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name>");
				}
			}	
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
		}
		return true;
	}

}
