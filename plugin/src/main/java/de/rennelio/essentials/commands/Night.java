/*
 * Sets the time of the sender's own world to 13000 for a player with night.use. The command takes
 * no arguments.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Night implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission(Core.getPerm("night.use"))) {
                // Any argument at all yields the usage text, so "/night now" changes nothing.
                if (args.length == 0) {
                    // Only the world the player stands in is changed; other worlds keep their
                    // time.
                    player.getWorld().setTime(13000);
                    player.sendMessage(Core.getPrefix() + Core.getLanguageText("setNight", false));
                } else {
                    player.sendMessage(Core.getLanguageText("pleaseUse", true) + label);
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
