/*
 * Opens the player menu for a player who has menu.use, after telling them it was opened. The
 * console and players without the permission only get a message.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.commands.gui.huds.UserGui;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Menu implements CommandExecutor{


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission(Core.getPerm("menu.use"))) {
                player.sendMessage(Core.getPrefix() + Core.getLanguageText("openedPlayerMenu", false));
                // The inventory comes from the static UserGui.userGui field, so every player is
                // shown that one instance.
                player.openInventory(UserGui.userGui);
            }else{
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }
        }else{
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }
        return true;
    }
}
