/*
 * Builds the bank menu for one player. setup creates the inventory into the static userGui and
 * only then calls addItems, because addItems writes straight into that field. Each call replaces
 * the inventory that every other reader of userGui sees.
 */
package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.commands.gui.GUI;
import de.rennelio.essentials.mysql.CoinData;
import de.rennelio.firma.core.Core;

import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BankMenu {

    /**
     * Shared by all callers; it holds whichever inventory setup built most recently.
     */
    public static Inventory userGui;

    public static void setup(Player player){
        userGui = GUI.createGUI("§a§lBank", 3, true);
        addItems(player);
    }

    private static void addItems(Player player){


        ItemStack bank = GUI.createItem(Material.EMERALD_BLOCK);
        ItemMeta bankMeta = bank.getItemMeta();
        bankMeta.setDisplayName("§a§lBank");
        // German grouping uses dots, so a balance of 1234567 shows as 1.234.567.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.GERMANY);
        try {
            bankMeta.setLore(Arrays.asList("", "§e" + numberFormat.format(CoinData.getCoins(player.getUniqueId().toString()))));
        } catch (SQLException e) {
            // If the balance query fails, the block keeps no lore but is still placed in slot 13.
            e.printStackTrace();
        }
        bank.setItemMeta(bankMeta);


        ItemStack pay = GUI.createItem(Material.BOOK_AND_QUILL);
        ItemMeta payMeta = pay.getItemMeta();
        payMeta.setDisplayName("§a§lÜberweisen");
        payMeta.setLore(Arrays.asList("", "§eDrücke um Geld zu überweisen"));
        pay.setItemMeta(payMeta);
        userGui.setItem(11, pay);

        userGui.setItem(13, bank);

        // Slot 15 takes the ready-made item held in Core.soon rather than one built here.
        userGui.setItem(15, Core.soon);

    }
}
