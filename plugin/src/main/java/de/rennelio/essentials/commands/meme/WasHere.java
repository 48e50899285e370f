/*
 * Tells the whole server that the sender, shown by getName(), was here; any sender may use it, and
 * arguments are ignored.
 */
package de.rennelio.essentials.commands.meme;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class WasHere implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Bukkit.broadcastMessage("§e" + sender.getName() + " §7was here");
		return true;
	}

}
