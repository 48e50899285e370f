/*
 * Handles an inventory-viewing command for players: a sender who holds both invsee.use and
 * invsee.others names an online player, and that player's inventory is opened for the sender. The
 * checks run in a fixed order (sender type, base permission, argument count, second permission,
 * target lookup), and the first one that fails ends the command with its own message. The target
 * is told who opened the inventory unless the viewer is listed in Core.getInVanish().
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Invsee implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player){
            Player player = (Player)sender;
            if (player.hasPermission(Core.getPerm("invsee.use"))){
                // Exactly one name is needed. With no name the sender gets the usage text, so
                // there is no form of the command that opens one's own inventory.
                if (args.length == 1){
                    if (player.hasPermission(Core.getPerm("invsee.others"))){
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null){
                            if (target.getName() == player.getName()){
                                player.sendMessage(Core.getPrefix() + Core.getLanguageText("pleaseUse", true) + label + " <spieler>");
                            }else {
                                player.openInventory(target.getInventory());
                                player.sendMessage(Core.getPrefix() + Core.getLanguageText("invFrom", false) + " " + target.getName() + " " + Core.getLanguageText("opened", false));
                                if(!Core.getInVanish().contains(player)) {
                                    target.sendMessage(Core.getPrefix() + Core.getLanguageText("thePlayer", false) + " " + player.getName() + " " + Core.getLanguageText("invOpenedFrom", false));
                                }
                            }
                        }else {
                            player.sendMessage(Core.getPrefix() + Core.getLanguageText("targetIsNotOnline", true));
                        }
                    }else {
                        player.sendMessage(Core.getPrefix() + Core.getLanguageText("noPerm", true));
                    }
                }else {
                    player.sendMessage(Core.getPrefix() + Core.getLanguageText("pleaseUse", true) + label + " <spieler>");
                }
            }else {
                player.sendMessage(Core.getPrefix() + Core.getLanguageText("noPerm", true));
            }
        }else {
            sender.sendMessage(Core.getPrefix() + Core.getLanguageText("noPlayer", true));
        }
        // Because this always returns true, Bukkit never adds its own usage text, and every error
        // is reported by the messages above.
        return true;
    }

}
