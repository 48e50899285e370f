/*
 * Shows a player with the bank permission the economy's last transaction, after the money prefix
 * from the config. Players without the permission get the no-permission message. Console senders
 * get the no-player message.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bank implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(sender instanceof Player) {
            Player player = (Player)sender;
            // Any arguments are ignored.
            if(player.hasPermission(Core.getPerm("bank.use"))) {
                // getLastTransaction takes no player, so every caller is shown the same value.
                player.sendMessage(Core.getPrefix() + Core.getConfig().getString("moneyPrefix")+Core.getLanguageText("lastActivity", false)+": §e"+Economy.getLastTransaction());
            } else {
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }

        } else {
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }


        // True is returned on every path.
        return true;
    }
}
