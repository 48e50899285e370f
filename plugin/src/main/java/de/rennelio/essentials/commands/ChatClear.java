/*
 * Handles a chat-clearing command for players. In public mode it clears the chat and broadcasts a
 * message built with the sender's name. Anonym mode needs an extra admin permission; it also
 * clears and broadcasts, then privately tells the other admin-permission holders who cleared it.
 * Console senders are refused.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class ChatClear implements CommandExecutor, TabCompleter {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			// Every branch sends a reply and the method returns true, so Bukkit never prints the
			// command's plugin.yml usage; wrong argument counts get the localized usage line
			// instead.
			if(player.hasPermission(Core.getPerm("chatclear.use"))) {
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("public")) {
						Core.ClearChat();
						Bukkit.broadcastMessage(Core.convertPlayerString(Core.getLanguageText("publicChatClear", true), player));
					} else if(args[0].equalsIgnoreCase("anonym")) {
						if(player.hasPermission(Core.getPerm("chatclear.admin"))) {
							Core.ClearChat();
							Bukkit.broadcastMessage(Core.convertPlayerString(Core.getLanguageText("anonymChatClear", true), player));
							for(Player all : Bukkit.getOnlinePlayers()) {
								if(all.hasPermission(Core.getPerm("chatclear.admin")) && all.getName() != player.getName()) {
									all.sendMessage(Core.getPrefix() + "§e" + player.getName() + " §7" + Core.getLanguageText("clearedChat", false));
								}
							}
						} else {
							player.sendMessage(Core.getPrefix() + Core.getLanguageText("needToAdmin", false));
						}
					} else {
						player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <public,anonym>");
					}
				} else {
					player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <public,anonym>");					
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
		// The same two words are offered whoever the sender is and however many arguments are
		// typed, so they are suggested at every argument position.
		return Arrays.asList("public", "anonym");
	}

}
