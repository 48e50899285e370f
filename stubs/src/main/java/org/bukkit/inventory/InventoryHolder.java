// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
