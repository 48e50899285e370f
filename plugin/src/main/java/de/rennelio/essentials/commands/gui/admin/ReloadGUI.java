/*
 * Builds the reload submenu the same way as the admin menu. setup assigns a new 27-slot inventory
 * to this class's static field, then addItems places three renamed stacks made from a numeric item
 * id and a data value.
 */
package de.rennelio.essentials.commands.gui.admin;

import de.rennelio.essentials.commands.gui.GUI;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReloadGUI {

    public static Inventory adminGUI;

    public static void setup() {
        adminGUI = GUI.createGUI("§c§lAdminGUI §8§l> §a§lReload", 3, true);
        addItems();
    }

    private static void addItems() {
        // Arguments are id, amount 1, damage 0 and a data value cast to a byte; the entries here
        // differ in that value and in their names.
        ItemStack kickAll = GUI.createItem(251, 1, 0, 5);
        ItemMeta kickAllMeta = kickAll.getItemMeta();
        kickAllMeta.setDisplayName("§a§lKick & Reload");
        kickAll.setItemMeta(kickAllMeta);

        ItemStack justReload = GUI.createItem(251, 1, 0, 14);
        ItemMeta justReloadMeta = justReload.getItemMeta();
        justReloadMeta.setDisplayName("§c§lJust Reload");
        justReload.setItemMeta(justReloadMeta);

        ItemStack back = GUI.createItem(251, 1, 0, 14);
        ItemMeta backMeta = back.getItemMeta();
        backMeta.setDisplayName("§a§lMenü");
        back.setItemMeta(backMeta);

        adminGUI.setItem(12, kickAll);
        adminGUI.setItem(14, justReload);
        // Slot 9 is the first cell of the middle row, left of the two entries at 12 and 14.
        adminGUI.setItem(9, back);

    }
}
