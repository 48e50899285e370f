package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Hides the sender from every online player without vanish.see, and shows them again on the
 * second use. Players who join later are hidden from in Core.joining.
 */
public class Vanish implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("vanish.use"))) {
				if(Core.getInVanish().contains(player)) {
					Core.getInVanish().remove(player);
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(player);
					}
				} else {
					Core.getInVanish().add(player);
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(!all.hasPermission(Core.getPerm("vanish.see"))) {
							all.hidePlayer(player);
						}
					}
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
