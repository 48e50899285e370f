/*
 * Answers any sender, player or console, with a fixed greeting and ignores arguments and
 * permissions.
 */
package de.rennelio.essentials.commands.meme;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelloWorld implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		sender.sendMessage("Hello World!");
		return true;
	}

}
