/*
 * Command executor that toggles damage immunity for the sending player through Bukkit's
 * invulnerable flag, after checking god.use.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class God implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The console gets noPlayer, since the flag can only be set on the sender itself.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission(Core.getPerm("god.use"))) {
                // No arguments are accepted, so the command only ever affects the sender.
                if (args.length == 0) {
                    // The toggle reads the current invulnerable flag, so a flag set elsewhere is
                    // flipped here too.
                    if (player.isInvulnerable()) {
                        player.setInvulnerable(false);
                        player.sendMessage(Core.getPrefix() + Core.getLanguageText("notInGod", false));
                    } else {
                        player.setInvulnerable(true);
                        player.sendMessage(Core.getPrefix() + Core.getLanguageText("inGod", false));
                    }
                } else {
                    // Any argument, such as a player name, gets the usage hint with just the
                    // label.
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
