/*
 * Gives the sending player items named by the first argument, optionally repeated by a numeric
 * second argument. The sender must be a player holding the permission from
 * Core.getPerm("give.use"), and any other sender gets the noPlayer text. The material name is
 * upper-cased and looked up, and a name with no match produces the noExist message. Replies are
 * built from Core language texts, with the prefix added where the text is fetched with false.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Give implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission(Core.getPerm("give.use"))) {
                if (args.length == 1) {
                    // Material.getMaterial matches enum constant names exactly, so "stone" only
                    // resolves because it becomes "STONE".
                    Material material = Material.getMaterial(args[0].toUpperCase());
                    ItemStack item = material != null ? new ItemStack(material) : null;
                    if (item != null) {
                        // The new ItemStack has an amount of one, so this form always gives a
                        // single item.
                        player.getInventory().addItem(item);
                        player.sendMessage(Core.getPrefix() + Core.getLanguageText("youHaveItem", false) + " §e" + item.getType().toString() + " §7" + Core.getLanguageText("become", false) + ".");
                    } else {
                        player.sendMessage(Core.getPrefix() + Core.getLanguageText("theItem", false) + " §e" + args[0].toUpperCase() + " §7" + Core.getLanguageText("noExist", false));
                    }
                } else if (args.length == 2) {
                    Material material = Material.getMaterial(args[0].toUpperCase());
                    ItemStack item = material != null ? new ItemStack(material) : null;
                    // The amount is parsed before the material is checked. A non-numeric amount
                    // such as "abc" gets the usage, even when the item name is valid.
                    int amount;
                    try {
                        amount = Integer.parseInt(args[1]);
                    } catch (NumberFormatException e) {
                        player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " §7<item/block> <amount>");
                        return true;
                    }
                    if (item != null) {
                        // Each pass adds one single item, so an amount of 5 adds five items. An
                        // amount of 0 or below skips the loop but still sends the success message.
                        for (int i = 0; i < amount; i++) {
                            player.getInventory().addItem(item);
                        }
                        player.sendMessage(Core.getPrefix() + Core.getLanguageText("youHaveItem", false) + " §e" + item.getType().toString() + " §7" + Core.getLanguageText("become", false) + ".");
                    } else {
                        player.sendMessage(Core.getPrefix() + Core.getLanguageText("theItem", false) + " §e" + args[0].toUpperCase() + " §7" + Core.getLanguageText("noExist", false));
                    }
                } else {
                    // Any argument count other than one or two ends here, and the usage shown
                    // names only the item argument.
                    player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " §7<item/block>");
                }
            } else {
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }
        } else {
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }
        // Returning true on every path stops Bukkit from also printing the command's registered
        // usage text.
        return true;
    }

}
