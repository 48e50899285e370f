/*
 * Opens a virtual crafting table for a player who holds the craft permission and gives no
 * arguments; any arguments get a usage line, and non-player senders are refused.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Craft implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("craft.use"))) {
				if (args.length == 0) {
					// A null location with force set to true makes Bukkit open the workbench at
					// the player without needing a real crafting table block.
					player.openWorkbench(null, true);
					player.sendMessage(Core.getPrefix() + Core.getLanguageText("craftingOpened", false));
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

}
