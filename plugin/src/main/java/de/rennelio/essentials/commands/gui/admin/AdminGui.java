/*
 * Builds the main admin menu. setup creates a 27-slot inventory in the static field and then fills
 * it, so the field stays null until setup runs and each further call replaces it.
 */
package de.rennelio.essentials.commands.gui.admin;

import de.rennelio.essentials.commands.gui.GUI;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminGui {

    public static Inventory adminGUI;

    public static void setup() {
        adminGUI = GUI.createGUI("§c§lAdminGUI", 3, true);
        addItems();
    }

    private static void addItems() {
        ItemStack stopServer = new ItemStack(Material.BARRIER);
        // getItemMeta returns a copy, so the new name only takes effect once the meta is set back
        // on the stack.
        ItemMeta stopServerMeta = stopServer.getItemMeta();
        stopServerMeta.setDisplayName("§c§lServer herunterfahren");
        stopServer.setItemMeta(stopServerMeta);

        ItemStack reloadGUI = GUI.createItem(Material.REDSTONE_TORCH_ON);
        ItemMeta reloadGUIMeta = reloadGUI.getItemMeta();
        reloadGUIMeta.setDisplayName("§c§lReload Menü");
        reloadGUI.setItemMeta(reloadGUIMeta);

        ItemStack whitelistGUI = GUI.createItem(Material.REDSTONE_BLOCK);
        ItemMeta whitelistGUIMeta = whitelistGUI.getItemMeta();
        whitelistGUIMeta.setDisplayName("§a§lWhitelist Menü");
        whitelistGUI.setItemMeta(whitelistGUIMeta);

        // Slots 11, 13 and 15 are columns 2, 4 and 6 of the middle row (9 + 2, 9 + 4, 9 + 6).
        adminGUI.setItem(11, stopServer);
        adminGUI.setItem(13, reloadGUI);
        adminGUI.setItem(15, whitelistGUI);
    }
}
