/*
 * Sets an online player's parent group by running the text command "lp user <name> parent set
 * <group>" as the sender. It then clears the chat of both players and tells each of them about the
 * new rank. Any sender with setgroup.use may run it, the console included.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetGroup implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission(Core.getPerm("setgroup.use"))) {
            if (args.length == 2) {

                Player player = Bukkit.getPlayer(args[0]);
                // The group is lower-cased first, so "Admin" is dispatched and reported as
                // "admin".
                String grp = args[1].toLowerCase();

                if (player == null) {
                    sender.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
                    return true;
                }

                // The result of dispatchCommand is not checked, so both confirmation messages are
                // sent whatever the dispatched command did.
                Bukkit.dispatchCommand(sender, "lp user " + player.getName() + " parent set " + grp);
                Core.ClearChat(sender);
                Core.ClearChat(player);
                player.sendMessage(Core.getPrefix() + Core.getLanguageText("youHaveFrom", false) + " §e" + sender.getName() + " §7" + Core.getLanguageText("theRank", false) + " §c" + grp + "§7 " + Core.getLanguageText("becomeTwo", false));
                sender.sendMessage(Core.getPrefix() + Core.getLanguageText("youHave", false) + " §e" + player.getName() + " §7" + Core.getLanguageText("theRank", false) + " §c" + grp + " §7" + Core.getLanguageText("given", false));


            } else {
                sender.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <spieler> <group>");
            }
        } else {
            sender.sendMessage(Core.getLanguageText("noPerm", true));
        }
        return true;
    }

}
