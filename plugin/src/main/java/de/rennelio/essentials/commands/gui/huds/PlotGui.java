/*
 * Builds one shared plot menu inventory holding five named items, four of them with lore text.
 * setup() creates the inventory and then fills it, so plotGui is null until setup() has run.
 */
package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.commands.gui.GUI;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlotGui {
	
	/**
	 * Static and public, so every caller shares this one Inventory instance.
	 */
	public static Inventory plotGui;
	
	public static void setup(){
		
		 plotGui = GUI.createGUI("§a§lPlot Menü", 3, true);
		 
		 addItems();
	}

	private static void addItems() {
		
		 ItemStack pAuto = GUI.createItem(Material.STONE);
		 ItemMeta pAutoMeta = pAuto.getItemMeta();
		 pAutoMeta.setDisplayName("§a§lPlot bekommen");
		 // The lore puts a line of a single space above and below the text, which shows as empty
		 // lines in the tooltip.
		 pAutoMeta.setLore(Arrays.asList(new String[] {" ","§eDrücke um dein eigenes Plot zu erhalten", " "}));
		 pAuto.setItemMeta(pAutoMeta);
		 
		 ItemStack pHome = GUI.createItem(Material.BED);
		 ItemMeta pHomeMeta = pHome.getItemMeta();
		 pHomeMeta.setDisplayName("§a§lZum Plot");
		 pHomeMeta.setLore(Arrays.asList(new String[] {" ","§eDrücke zu dein eigenes Plot zu gelangen", " "}));
		 pHome.setItemMeta(pHomeMeta);
		 
		 ItemStack pDelete = GUI.createItem(Material.TNT);
		 ItemMeta pDeleteMeta = pDelete.getItemMeta();
		 pDeleteMeta.setDisplayName("§a§lPlot §c§lLöschen");
		 pDeleteMeta.setLore(Arrays.asList(new String[] {" ","§eDrücke zu dein eigenes Plot zu §clöschen", " "}));
		 pDelete.setItemMeta(pDeleteMeta);
		 
		 ItemStack pGrass = GUI.createItem(Material.GRASS);
		 ItemMeta pGrassMeta = pGrass.getItemMeta();
		 pGrassMeta.setDisplayName("§a§lPlot Menü");
		 // Unlike the other three lore lists, this one has no trailing space line.
		 pGrassMeta.setLore(Arrays.asList(new String[] {" ","§eDrücke um das Plot Menü zu öffnen"}));
		 pGrass.setItemMeta(pGrassMeta);
		 
		 // This is the only item built through the four-argument GUI.createItem overload.
		 ItemStack back = GUI.createItem(251, 1, 0, 14);
		 ItemMeta backMeta = back.getItemMeta();
		 backMeta.setDisplayName("§a§lMenü");
		 back.setItemMeta(backMeta);
		 
		 // With nine-slot rows, slot 4 is the middle of the top row, slots 11, 13 and 15 are in
		 // the second row, and slot 18 is the first slot of the third row.
		 plotGui.setItem(11, pAuto);
		 plotGui.setItem(13, pDelete);
		 plotGui.setItem(4, pGrass);
		 plotGui.setItem(15, pHome);
		 plotGui.setItem(18, back);
	}

}
