/*
 * Builds the transfer menu. setup creates a fresh inventory in the static userGui, fills it and
 * returns it so the caller can open it. Four labelled blocks go into slots 10, 12, 14 and 16: a
 * fixed 1000 amount, half, all, and the plain transfer button. The static selected list is created
 * here but never read or written in this file.
 */
package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.commands.gui.GUI;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PayGui {

    /**
     * Overwritten on each setup call, so it refers to the menu built most recently.
     */
    public static Inventory userGui;
    //Player-Action-User
    public static ArrayList<String> selected = new ArrayList<>();

    /**
     * userGui must be assigned before addItems runs, because addItems places items straight into
     * that field.
     */
    public static Inventory setup(Player player){
        userGui = GUI.createGUI("§a§lBank - Überweisen", 3, true);
        addItems(player);

        return userGui;
    }

    private static void addItems(Player player){


        // Built first but placed last, in slot 16.
        ItemStack pay = GUI.createItem(Material.BOOK_AND_QUILL);
        ItemMeta payMeta = pay.getItemMeta();
        payMeta.setDisplayName("§b§lÜberweisen");
        payMeta.setLore(Arrays.asList("", "§eDrücke um Geld zu überweisen"));
        pay.setItemMeta(payMeta);

        ItemStack full = GUI.createItem(Material.REDSTONE_BLOCK);
        ItemMeta fullMeta = full.getItemMeta();
        fullMeta.setDisplayName("§a§l100% Überweisen");
        fullMeta.setLore(Arrays.asList("", "§eDrücke um dein Ganzes Geld zu überweisen"));
        full.setItemMeta(fullMeta);

        ItemStack half = GUI.createItem(Material.GOLD_BLOCK);
        ItemMeta halfMeta = half.getItemMeta();
        halfMeta.setDisplayName("§a§l50% Überweisen");
        halfMeta.setLore(Arrays.asList("", "§eDrücke um die Hälfte deines Geldes zu überweisen"));
        half.setItemMeta(halfMeta);

        ItemStack payLimit = GUI.createItem(Material.EMERALD_BLOCK);
        ItemMeta payLimitMeta = payLimit.getItemMeta();
        // The currency name comes from the essentials Core language lookup and is appended with no
        // space, so a currency text of € gives 1000€ Überweisen.
        payLimitMeta.setDisplayName("§a§l1000" + Core.getLanguageText("currency", false) + " Überweisen");
        payLimitMeta.setLore(Arrays.asList("", "§eDrücke um 1000" + Core.getLanguageText("currency", false) + " deines Geldes zu überweisen"));
        payLimit.setItemMeta(payLimitMeta);
        userGui.setItem(10, payLimit);

        userGui.setItem(12, half);

        userGui.setItem(14, full);

        userGui.setItem(16, pay);

    }

}
