/*
 * Clears a ban by player name through BanData.setBanned, then notifies admins through
 * Core.giveAdminMSG and confirms to the sender. Only the permission is checked, not the sender
 * type, so the console can use it too.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.mysql.BanData;

import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UnBan implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The argument count is checked before the permission, so anyone sending the wrong count
		// sees the usage line.
		if(args.length == 1) {
			if(sender.hasPermission(Core.getPerm("unban.use"))) {
				
				// The name is resolved to an OfflinePlayer, so a player who is not online can be
				// unbanned; the stored record is addressed by that player's UUID string.
				OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
				
				try {
					// The sender's name is passed along with the value 0.
					BanData.setBanned(player.getUniqueId().toString(), 0, sender.getName());
				} catch (SQLException e) {
					// On a database error the stack trace is printed and the command ends with no
					// message to anyone, so no admin notice goes out.
					e.printStackTrace();
					return true;
				}
				
				// The admin notice is sent before the sender's own confirmation.
				Core.giveAdminMSG("§7" + Core.getLanguageText("thePlayer", false) + " §e" + player.getName() + " §7" + Core.getLanguageText("wasFrom", false) + " §e" + sender.getName() + " §7" + Core.getLanguageText("unbanned", false) + ".");
				
				sender.sendMessage("§c§lBan §8§l> §7" + Core.getLanguageText("thePlayer", false) + " §e" + player.getName() + " §7" + Core.getLanguageText("wasUnbanned", false) + ".");
				
			} else {
				sender.sendMessage(Core.getLanguageText("noPerm", true));
			}
		} else {
			sender.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name>");
		}
		return true;
	}

}
