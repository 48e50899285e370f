package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.commands.gui.GUI;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UserGui {
	
	/**
	 * Shared static menu. It stays null until setup() runs, and each call builds a new one.
	 */
	public static Inventory userGui;
	
	public static void setup() {
		
		userGui = GUI.createGUI("§a§lSpieler Menü", 3, true);
		addItems();
		
	}

	private static void addItems() {
		
		ItemStack pAuto = GUI.createItem(Material.STONE);
		ItemMeta paMeta = pAuto.getItemMeta();
		paMeta.setDisplayName("§a§lPlot bekommen");
		// The blank strings pad the lore with an empty line above and below the hint.
		paMeta.setLore(Arrays.asList(" ", "§eDrücke um dein eigenes Plot zu erhalten", " "));
		pAuto.setItemMeta(paMeta);
		
		ItemStack pHome = GUI.createItem(Material.BED);
		ItemMeta phMeta = pHome.getItemMeta();
		phMeta.setDisplayName("§a§lZum Plot");
		phMeta.setLore(Arrays.asList(" ", "§eDrücke zu dein eigenes Plot zu gelangen", " "));
		pHome.setItemMeta(phMeta);
		
		ItemStack pDelete = GUI.createItem(Material.TNT);
		ItemMeta pdMeta = pDelete.getItemMeta();
		pdMeta.setDisplayName("§a§lPlot §c§lLöschen");
		pdMeta.setLore(Arrays.asList(" ", "§eDrücke zu dein eigenes Plot zu §clöschen", " "));
		pDelete.setItemMeta(pdMeta);
		
		// All three items go in the middle row, with delete at slot 13 between get and home.
		userGui.setItem(11, pAuto);
		userGui.setItem(13, pDelete);
		userGui.setItem(15, pHome);
		
	}

}
