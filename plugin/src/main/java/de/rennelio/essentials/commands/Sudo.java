/*
 * Makes an online player run a command line through Core.sudoCommand. Only the permission is
 * checked, not the sender type, so the console can use it too.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sudo implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission(Core.getPerm("sudo.use"))){
			if (args.length != 0) {
				
				String commandLine = "";
				
				// Arguments from the second onward are joined, each followed by a space: "Alex say
				// hi" gives target Alex and the line "say hi ".
				for (int i = 1; i < args.length; i++){
					commandLine = commandLine + args[i] + " ";
				}
				
				// The target is looked up only after the line is built; with just a name given,
				// the loop adds nothing and the line is passed on as built.
				Player target = Bukkit.getPlayer(args[0]);
				
				if (target != null){
					Core.sudoCommand(sender, target, commandLine);
				} else {
					// An unknown or offline name gets the not-online reply and nothing is run.
					sender.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
				}
			} else {
				sender.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <user> <command..>");
			}
		} else {
			sender.sendMessage(Core.getLanguageText("noPerm", true));
		}
		return true;
	}

}
