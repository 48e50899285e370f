/*
 * Command executor that joins the arguments with single spaces and passes the result to
 * Core.broadcast. There is no Player check, so the console can use it with broadcast.use.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Broadcasts the arguments as one text to everyone.
 */
public class Broadcast implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.hasPermission(Core.getPerm("broadcast.use"))) {
			// With no arguments only the usage hint is sent, and "/label hello world" broadcasts
			// "hello world".
			if(args.length != 0) {
				Core.broadcast(String.join(" ", args));
			} else {
				sender.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <message>");
			}
		} else {
			sender.sendMessage(Core.getLanguageText("noPerm", true));
		}
		return true;
	}

}
