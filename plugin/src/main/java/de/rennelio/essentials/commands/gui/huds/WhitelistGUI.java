/*
 * Builds the admin whitelist menu in its own static adminGUI field, separate from ReloadGUI's
 * field of the same name. setup creates the inventory, and addItems places activate in slot 12,
 * deactivate in slot 14 and a menu item in slot 9.
 */
package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.commands.gui.GUI;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WhitelistGUI {
	
	public static Inventory adminGUI;

	/**
	 * The inventory is created before items are added because addItems writes into adminGUI and
	 * would fail on a null field.
	 */
	public static void setup() {

		adminGUI = GUI.createGUI("§c§lAdminGUI §8§l> §a§lWhitelist", 3, true);
		addItems();

	}

	@SuppressWarnings("deprecation")
	private static void addItems() {
		
		ItemStack activateWhitelist = GUI.createItem(251, 1, 0, 5);
		ItemMeta activateWhitelistMeta = activateWhitelist.getItemMeta();
		activateWhitelistMeta.setDisplayName("§a§lWhitelist aktivieren");
		activateWhitelist.setItemMeta(activateWhitelistMeta);
		
		ItemStack disableWhitelist = GUI.createItem(251, 1, 0, 14);
		ItemMeta disableWhitelistMeta = disableWhitelist.getItemMeta();
		disableWhitelistMeta.setDisplayName("§c§lWhitelist deaktivieren");
		disableWhitelist.setItemMeta(disableWhitelistMeta);

		// Built with the same arguments as disableWhitelist, so only the name sets the two apart.
		ItemStack back = GUI.createItem(251, 1, 0, 14);
		ItemMeta backMeta = back.getItemMeta();
		backMeta.setDisplayName("§c§lMenü");
		back.setItemMeta(backMeta);
		
		adminGUI.setItem(12, activateWhitelist);
		adminGUI.setItem(14, disableWhitelist);
		adminGUI.setItem(9, back);
		
	}

}
