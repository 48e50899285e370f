/*
 * Static helpers that build chest inventories and item stacks. The menu classes call createGUI
 * once in setup and then place items into the inventory it returns.
 */
package de.rennelio.essentials.commands.gui;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GUI {


    /**
     * With useRows true, slots counts rows, so 3 gives 9 * 3 = 27 slots. Otherwise it is the raw
     * size, which Bukkit expects to be a multiple of 9.
     */
    public static Inventory createGUI(String title, int slots, boolean useRows) {

        if (useRows) {
            return Bukkit.createInventory(null, 9 * slots, title);
        }
        else{
            return Bukkit.createInventory(null, slots, title);
        }
    }

    public static void addItem (ItemStack item, Inventory inventory) {
        inventory.addItem(item);
    }

    public static void setItem (ItemStack item, Inventory inventory, int slot) {
        inventory.setItem(slot, item);
    }

    public static ItemStack createItem (int type, int amount, int damage, int data) {
        // The casts narrow damage and data, so a data value of 300 becomes 44.
        return new ItemStack(type, amount, (short) (damage), (byte) (data));
    }
    public static ItemStack createItem (Material material) {
        return new ItemStack(material);
    }



}
