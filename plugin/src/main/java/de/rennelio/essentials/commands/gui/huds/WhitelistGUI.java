package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.commands.gui.GUI;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WhitelistGUI {
	
	/**
	 * Shared static inventory. It is null until setup() runs, and each call replaces it.
	 */
	public static Inventory adminGUI;

	public static void setup() {

		adminGUI = GUI.createGUI("§c§lAdminGUI §8§l> §a§lWhitelist", 3, true);
		addItems();

	}

	@SuppressWarnings("deprecation")
	private static void addItems() {
		
		ItemStack i1 = GUI.createItem(251, 1, 0, 5);
		ItemMeta im1 = i1.getItemMeta();
		im1.setDisplayName("§a§lWhitelist aktivieren");
		i1.setItemMeta(im1);
		
		ItemStack i2 = GUI.createItem(251, 1, 0, 14);
		ItemMeta im2 = i2.getItemMeta();
		im2.setDisplayName("§c§lWhitelist deaktivieren");
		i2.setItemMeta(im2);

		// Built with the same arguments as the deactivate item i2, so only the name sets the two
		// apart.
		ItemStack back = GUI.createItem(251, 1, 0, 14);
		ItemMeta bm = back.getItemMeta();
		bm.setDisplayName("§c§lMenü");
		back.setItemMeta(bm);
		
		// Activate and deactivate go at slots 12 and 14, and back goes at slot 9.
		adminGUI.setItem(12, i1);
		adminGUI.setItem(14, i2);
		adminGUI.setItem(9, back);
		
	}

}
