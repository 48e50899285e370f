/*
 * Opens the admin GUI for a player whose name is in the admin log, which means admin mode is on,
 * and then notifies the other admins. Players not in admin mode get a refusal, and console senders
 * get the no-player message.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.commands.gui.huds.AdminGui;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminMenu implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player)sender;
            // Access depends on admin mode being on, not on a permission.
            if(Core.getAdminLog().contains(player.getName())) {
                player.sendMessage("§c§LAdmin §8§l> §7"+Core.getLanguageText("openAdminMenu", false));
                // Opens the inventory held in AdminGui.adminGUI rather than building a new one for
                // each call.
                player.openInventory(AdminGui.adminGUI);
                // Other admins are told after the inventory has been opened.
                Core.giveAdminMSG("§e"+player.getName()+"§7 "+Core.getLanguageText("opendAdminMenu", false));

            } else {
                player.sendMessage("§c§lAdmin §8§l> §7"+Core.getLanguageText("notInAdmin", false));
            }

        } else {
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }
        return true;
    }
}
