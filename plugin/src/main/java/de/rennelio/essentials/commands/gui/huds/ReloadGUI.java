/*
 * Keeps one shared admin reload menu in a static field. setup builds it through GUI.createGUI and
 * then fills it, with kick-and-reload in slot 12, plain reload in slot 14 and a menu item in slot
 * 9.
 */
package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.commands.gui.GUI;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReloadGUI {
	
	public static Inventory adminGUI;

	/**
	 * adminGUI must be assigned before addItems runs, because addItems writes into it. Calling
	 * setup again replaces the field with a new inventory.
	 */
	public static void setup() {

		adminGUI = GUI.createGUI("§c§lAdminGUI §8§l> §a§lReload", 3, true);
		addItems();

	}

	@SuppressWarnings("deprecation")
	private static void addItems() {
		
		ItemStack kickAll = GUI.createItem(251, 1, 0, 5);
		ItemMeta kickAllMeta = kickAll.getItemMeta();
		kickAllMeta.setDisplayName("§a§lKick & Reload");
		kickAll.setItemMeta(kickAllMeta);
		
		ItemStack justReload = GUI.createItem(251, 1, 0, 14);
		ItemMeta justReloadMeta = justReload.getItemMeta();
		justReloadMeta.setDisplayName("§c§lJust Reload");
		justReload.setItemMeta(justReloadMeta);

		// Built with the same arguments as justReload, so it differs from that item only by name.
		ItemStack back = GUI.createItem(251, 1, 0, 14);
		ItemMeta backMeta = back.getItemMeta();
		backMeta.setDisplayName("§c§lMenü");
		back.setItemMeta(backMeta);
		
		adminGUI.setItem(12, kickAll);
		adminGUI.setItem(14, justReload);
		adminGUI.setItem(9, back);
		
	}

}
