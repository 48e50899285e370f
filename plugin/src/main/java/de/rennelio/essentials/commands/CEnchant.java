/*
 * Applies one of four custom enchantments to the item in the player's hand through
 * CustomEnchant.enchantItem, with the enchantment chosen by name in the single argument. An
 * unknown name lists the four accepted names. Players without the permission get a refusal, and
 * console senders get the no-player message.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.customenchant.CustomEnchant;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CEnchant implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player)sender;
            if(player.hasPermission(Core.getPerm("cenchant.use"))) {
                // Exactly one argument is needed. Names are matched case-insensitively and applied
                // to the item in the player's hand.
                if(args.length == 1) {
                    if(args[0].equalsIgnoreCase("autosmelt")) {
                        CustomEnchant.enchantItem(player, player.getItemInHand(), CustomEnchant.autoSmelter);
                    } else if(args[0].equalsIgnoreCase("drill")) {
                        CustomEnchant.enchantItem(player, player.getItemInHand(), CustomEnchant.drill);
                    } else if(args[0].equalsIgnoreCase("shovl")) {
                        CustomEnchant.enchantItem(player, player.getItemInHand(), CustomEnchant.shovl);
                    } else if(args[0].equalsIgnoreCase("speeder")) {
                        CustomEnchant.enchantItem(player, player.getItemInHand(), CustomEnchant.speeder);
                    } else {
                        player.sendMessage(Core.getPrefix()+Core.getLanguageText("avaiableEnchants", false)+":");
                        player.sendMessage(Core.getPrefix()+"§7- §eAutoSmelt");
                        player.sendMessage(Core.getPrefix()+"§7- §eDrill");
                        player.sendMessage(Core.getPrefix()+"§7- §eShovl");
                        player.sendMessage(Core.getPrefix()+"§7- §eSpeeder");
                    }
                } else {
                    // Zero or several arguments show the usage hint.
                    player.sendMessage(Core.getLanguageText("pleaseUse", true)+label+" <enchantment>");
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
