/*
 * Toggles the calling player's AFK mark in the shared Core.afk collection. A player already in it
 * is removed and welcomed back, and anyone else is added. Only players with the afk.use permission
 * may use it, and it takes no arguments.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AFK implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player)sender;
            if(player.hasPermission(Core.getPerm("afk.use"))) {

                if(args.length == 0) {
                    if(Core.afk.contains(player)) {
                        Core.afk.remove(player);
                        player.sendMessage(Core.getPrefix() + Core.getLanguageText("welcomeBack", false));
                    } else {
                        Core.afk.add(player);
                        player.sendMessage(Core.getPrefix() + Core.getLanguageText("hopeComeBack", false));
                    }
                } else {
                    // Any argument at all is rejected with the usage text. That text ends with the
                    // label the player typed, such as afk.
                    player.sendMessage(Core.getLanguageText("pleaseUse", true)+label);
                }

            } else {
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }
        } else {
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }

        // Returning true keeps Bukkit from also printing the usage from the plugin description.
        return true;
    }
}
