/*
 * Builds the shared player menu kept in the static userGui field. setup creates it with
 * GUI.createGUI, then addItems places three items: one to get a plot, one to delete it and one to
 * go to it.
 */
package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.commands.gui.GUI;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UserGui {
	
	public static Inventory userGui;
	
	/**
	 * This must run before userGui is read, since the field stays null until then.
	 */
	public static void setup() {
		
		userGui = GUI.createGUI("§a§lSpieler Menü", 3, true);
		addItems();
		
	}

	private static void addItems() {
		
		ItemStack pAuto = GUI.createItem(Material.STONE);
		ItemMeta pAutoMeta = pAuto.getItemMeta();
		pAutoMeta.setDisplayName("§a§lPlot bekommen");
		pAutoMeta.setLore(Arrays.asList(" ", "§eDrücke um dein eigenes Plot zu erhalten", " "));
		pAuto.setItemMeta(pAutoMeta);
		
		ItemStack pHome = GUI.createItem(Material.BED);
		ItemMeta pHomeMeta = pHome.getItemMeta();
		pHomeMeta.setDisplayName("§a§lZum Plot");
		pHomeMeta.setLore(Arrays.asList(" ", "§eDrücke zu dein eigenes Plot zu gelangen", " "));
		pHome.setItemMeta(pHomeMeta);
		
		ItemStack pDelete = GUI.createItem(Material.TNT);
		ItemMeta pDeleteMeta = pDelete.getItemMeta();
		pDeleteMeta.setDisplayName("§a§lPlot §c§lLöschen");
		pDeleteMeta.setLore(Arrays.asList(" ", "§eDrücke zu dein eigenes Plot zu §clöschen", " "));
		pDelete.setItemMeta(pDeleteMeta);
		
		// Slots 11, 13 and 15 sit in the middle row with one gap between each. Delete is in the
		// centre, between get and home.
		userGui.setItem(11, pAuto);
		userGui.setItem(13, pDelete);
		userGui.setItem(15, pHome);
		
	}

}
