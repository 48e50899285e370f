/*
 * Sends a player who holds the help permission a fixed, German-language list of commands between
 * two blank separator lines, while players without it get a no-permission text and non-player
 * senders a no-player text.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Help implements CommandExecutor {
	

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Console and other non-player senders are excluded.
		if (sender instanceof Player) {
			
			Player player = (Player) sender;
			
			if (player.hasPermission(Core.getPerm("help.use"))) {

				// Section-sign codes set Minecraft formatting: §8 dark gray, §l bold, §7 gray, §e
				// yellow.
				player.sendMessage("§8§l                                        ");
				player.sendMessage("§7Benutze §e/help §7um dir das anzuzeigen");
				player.sendMessage("§7Benutze §e/ec §7um dir deine EnderChest anzusehen");
				player.sendMessage("§7Benutze §e/bank §7um dir die letzte Aktivität anzusehen");
				player.sendMessage("§7Benutze §e/pay §7um Geld zu überweisen");
				player.sendMessage("§7Benutze §e/msg §7um mit anderen Privat zu Schreiben");
				player.sendMessage("§8§l                                         ");
				
			} else {
				player.sendMessage(Core.getLanguageText("noPerm", true));
			}
			
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
		}
		
		// Returning true, even on refusal, stops Bukkit from printing the command's usage text.
		return true;
	}

}
