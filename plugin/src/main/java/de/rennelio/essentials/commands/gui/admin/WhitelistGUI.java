/*
 * Builds the whitelist submenu. setup puts a new 27-slot inventory into this class's own static
 * adminGUI field, separate from the same-named field in the reload menu, and addItems then fills
 * it with two toggle entries and a menu entry.
 */
package de.rennelio.essentials.commands.gui.admin;

import de.rennelio.essentials.commands.gui.GUI;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WhitelistGUI {

    public static Inventory adminGUI;

    public static void setup() {
        adminGUI = GUI.createGUI("§c§lAdminGUI §8§l> §a§lWhitelist", 3, true);
        addItems();
    }

    private static void addItems() {
        // Each entry is built from a numeric id, amount 1, damage 0 and a data byte, then renamed
        // through its copied meta.
        ItemStack activateWhitelist = GUI.createItem(251, 1, 0, 5);
        ItemMeta activateWhitelistMeta = activateWhitelist.getItemMeta();
        activateWhitelistMeta.setDisplayName("§a§lWhitelist aktivieren");
        activateWhitelist.setItemMeta(activateWhitelistMeta);

        ItemStack disableWhitelist = GUI.createItem(251, 1, 0, 14);
        ItemMeta disableWhitelistMeta = disableWhitelist.getItemMeta();
        disableWhitelistMeta.setDisplayName("§c§lWhitelist deaktivieren");
        disableWhitelist.setItemMeta(disableWhitelistMeta);

        ItemStack back = GUI.createItem(251, 1, 0, 14);
        ItemMeta backMeta = back.getItemMeta();
        backMeta.setDisplayName("§a§lMenü");
        back.setItemMeta(backMeta);

        // Slot 9 starts the middle row; the toggles sit at 13 and 15, that is 9 + 4 and 9 + 6.
        adminGUI.setItem(13, activateWhitelist);
        adminGUI.setItem(15, disableWhitelist);
        adminGUI.setItem(9, back);



    }
}
