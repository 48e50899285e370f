/*
 * Builds one shared admin inventory menu with three named items. setup() must run before adminGUI
 * is used, as the field stays null until then.
 */
package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.commands.gui.GUI;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminGui {
	
	/**
	 * Static and public, so every caller shares this one Inventory instance.
	 */
	public static Inventory adminGUI;
	
	public static void setup(){
		
		 adminGUI = GUI.createGUI("§c§lAdminGUI", 3, true);
		 
		 addItems();
	}

	
	private static void addItems() {
		
		// This item is made with new ItemStack directly, while the other two come from
		// GUI.createItem.
		ItemStack stopServer = new ItemStack(Material.BARRIER);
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
		 
		 // With Bukkit's nine-slot rows, slots 11, 13 and 15 fall in the second row, spaced one
		 // slot apart.
		 adminGUI.setItem(11, stopServer);
		 adminGUI.setItem(13, reloadGUI);
		 adminGUI.setItem(15, whitelistGUI);
	}

}
