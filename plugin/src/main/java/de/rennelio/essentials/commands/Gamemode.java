/*
 * Command executor that maps the mode text through getMode, then checks permissions in order:
 * gamemode.use, the per-mode node, then gamemode.self for one argument or gamemode.others for two.
 * An unknown mode or a wrong argument count gets the usage hint.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets the game mode of the sender or of a named player. The mode is given as 0-3 or by its name,
 * and each mode has its own permission entry (gamemode.survival ...).
 */
public class Gamemode implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("gamemode.use"))) {
				if(args.length == 1 || args.length == 2) {
					GameMode mode = getMode(args[0]);
					if(mode == null) {
						player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <0,1,2,3> [player]");
					} else if(!player.hasPermission(Core.getPerm("gamemode." + mode.name().toLowerCase()))) {
						player.sendMessage(Core.getLanguageText("noPerm", true));
					} else if(args.length == 1) {
						if(player.hasPermission(Core.getPerm("gamemode.self"))) {
							player.setGameMode(mode);
							player.sendMessage(Core.getPrefix() + Core.getLanguageText("youNowIn", false) + " §e" + mode.name());
						} else {
							player.sendMessage(Core.getLanguageText("noPerm", true));
						}
					} else if(player.hasPermission(Core.getPerm("gamemode.others"))) {
						// An offline or unknown name makes Bukkit.getPlayer return null, which
						// leads to targetIsNotOnline.
						Player target = Bukkit.getPlayer(args[1]);
						if(target != null) {
							target.setGameMode(mode);
							target.sendMessage(Core.getPrefix() + Core.getLanguageText("youNowIn", false) + " §e" + mode.name()
									+ " §7" + Core.getLanguageText("bc", false) + " §e" + player.getName());
						} else {
							player.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
						}
					} else {
						player.sendMessage(Core.getLanguageText("noPerm", true));
					}
				} else {
					player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <0,1,2,3> [player]");
				}
			} else {
				player.sendMessage(Core.getLanguageText("noPerm", true));
			}
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
		}
		return true;
	}

	private static GameMode getMode(String name) {
		// Input is lower-cased first, so "Creative" and "CREATIVE" both match. Anything else
		// returns null, which onCommand treats as invalid input.
		switch(name.toLowerCase()) {
		case "0": case "survival": return GameMode.SURVIVAL;
		case "1": case "creative": return GameMode.CREATIVE;
		case "2": case "adventure": return GameMode.ADVENTURE;
		case "3": case "spectator": return GameMode.SPECTATOR;
		default: return null;
		}
	}

}
