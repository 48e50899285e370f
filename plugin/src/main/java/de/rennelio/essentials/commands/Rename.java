/*
 * Renames the item in the player's main hand: all arguments are joined, passed through
 * Core.convertString and set as the item's display name. An empty hand, air, missing arguments,
 * the console and players without rename.use each get only a message.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Rename implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission(Core.getPerm("rename.use"))) {
                if(player.getItemInHand() != null && player.getItemInHand().getType() != Material.AIR) {
                    ItemStack item = player.getItemInHand();
                    ItemMeta meta = item.getItemMeta();
                        if (args.length != 0) {
                            String name = "";
                            // Each word is prefixed with a space, so "/rename Great Sword" gives "
                            // Great Sword" to Core.convertString, leading space included.
                            for (int i = 0; i < args.length; i++) {
                                name = name + " " + args[i];
                            }
                            meta.setDisplayName(Core.convertString(name));
                            // The edited meta is written back onto the held stack, fetched again
                            // here. No message confirms the rename.
                            player.getItemInHand().setItemMeta(meta);
                        } else {
                            player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name>");
                        }
                }else{
                    player.sendMessage(Core.getPrefix() + Core.getLanguageText("invalidItem", false));
                }
            }else{
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }
        }else{
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }

        return true;
    }
}
