/*
 * Moves a player who uses the command with exactly one argument to the online player of that name.
 * Console senders, a missing permission, a wrong argument count, an offline name and the sender's
 * own name each get their own language text instead. On success both players are told.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the sender to the named player.
 */
public class Teleport implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(Core.getPerm("tp.use"))) {
				if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					// Bukkit.getPlayer gives null when no online player matches, so this check has
					// to come before target is used.
					if(target == null) {
						p.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
					} else if(target == p) {
						p.sendMessage(Core.getPrefix() + Core.getLanguageText("cantTeleportToYou", false));
					} else {
						// The teleport happens before either message is sent, so both players are
						// told only after the move.
						p.teleport(target);
						p.sendMessage(Core.getPrefix() + Core.getLanguageText("youHaveTo", false) + " §e" + target.getName() + " §7" + Core.getLanguageText("teleported", false));
						target.sendMessage(Core.getPrefix() + "§e" + p.getName() + " §7" + Core.getLanguageText("teleportedToYou", false));
					}
				} else {
					p.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <spieler>");
				}
			} else {
				p.sendMessage(Core.getLanguageText("noPerm", true));
			}
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
		}
		// Every branch returns true, so Bukkit never adds the command's usage text to the replies.
		return true;
	}

}
