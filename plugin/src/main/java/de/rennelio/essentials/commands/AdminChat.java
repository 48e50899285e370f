/*
 * Relays a chat line from a player in admin mode to every online player whose name is in
 * Core.getAdminLog(), the sender included. Membership in that list, set by the admin command, is
 * the only check; there is no separate permission.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminChat implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player)sender;

            if(Core.getAdminLog().contains(player.getName())) {

                if(args.length != 0) {
                    String msg = "";
                    // Each argument is prefixed with a space, so the arguments hi and all give "
                    // hi all". After the colon this shows as a double space.
                    for(int i = 0; i < args.length; i++) {
                        msg = msg + " "+args[i];
                    }

                    for(Player all : Bukkit.getOnlinePlayers()) {
                        if(Core.getAdminLog().contains(all.getName())) {
                            all.sendMessage("§c§lAdminChat §8§l> §e"+player.getName()+"§7: "+msg);
                        }
                    }

                } else {
                    player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <nachricht>");
                }

            } else {
                player.sendMessage(Core.getPrefix() + Core.getLanguageText("notInAdmin", false));
            }

        }  else {
				sender.sendMessage(Core.getLanguageText("noPlayer", true));
            }
        return true;
    }
}
