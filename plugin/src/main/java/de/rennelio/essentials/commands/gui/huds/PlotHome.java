/*
 * Builds a 27-slot inventory that shows up to six plot positions for a target player, with the
 * target's name in the title. setup first fills every slot with Core.placeholder. It then
 * overwrites slots 9, 10, 12, 14, 16 and 17 with either the stone-slab plot item or the bedrock
 * unavailable item, depending on the highest plots.plot.N permission the target holds. Last, it
 * puts the menu item in slot 18 and returns a new inventory on each call.
 */
package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.commands.gui.GUI;
import de.rennelio.firma.core.Core;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlotHome {

	/**
	 * Permissions are read from target, not from player. The inventory is only built and returned
	 * here, so the caller must open it.
	 */
	public static Inventory setup(Player player, Player target) {

		// 27 slots make three rows of nine, and the title puts colour codes around target's name.
		Inventory plotHome = Bukkit.createInventory(null, 27, "§6§l"+target.getName()+"'s Plots");

		// plotMeta is fetched once and reused: before each placement a branch renames it and
		// writes it back onto plot.
		ItemStack plot = new ItemStack(Material.STONE_SLAB2);
		ItemMeta plotMeta = plot.getItemMeta();

		// A single bedrock stack fills every plot position that the target's permission does not
		// cover.
		ItemStack noPlot = new ItemStack(Material.BEDROCK);
		ItemMeta noPlotMeta = noPlot.getItemMeta();
		noPlotMeta.setDisplayName("§c§lPlot nicht Verfügbar");
		noPlot.setItemMeta(noPlotMeta);

		ItemStack back = GUI.createItem(251, 1, 0, 14);
		ItemMeta backMeta = back.getItemMeta();
		backMeta.setDisplayName("§a§lMenü");
		back.setItemMeta(backMeta);

		// Every slot gets the placeholder first, so later calls only overwrite the plot positions
		// and slot 18. Slots 11, 13 and 15, between the plots, keep the placeholder.
		plotHome.setItem(0, Core.placeholder);
		plotHome.setItem(1, Core.placeholder);
		plotHome.setItem(2, Core.placeholder);
		plotHome.setItem(3, Core.placeholder);
		plotHome.setItem(4, Core.placeholder);
		plotHome.setItem(5, Core.placeholder);
		plotHome.setItem(6, Core.placeholder);
		plotHome.setItem(7, Core.placeholder);
		plotHome.setItem(8, Core.placeholder);
		plotHome.setItem(9, Core.placeholder);
		plotHome.setItem(10, Core.placeholder);
		plotHome.setItem(11, Core.placeholder);
		plotHome.setItem(12, Core.placeholder);
		plotHome.setItem(13, Core.placeholder);
		plotHome.setItem(14, Core.placeholder);
		plotHome.setItem(15, Core.placeholder);
		plotHome.setItem(16, Core.placeholder);
		plotHome.setItem(17, Core.placeholder);
		plotHome.setItem(18, Core.placeholder);
		plotHome.setItem(19, Core.placeholder);
		plotHome.setItem(20, Core.placeholder);
		plotHome.setItem(21, Core.placeholder);
		plotHome.setItem(22, Core.placeholder);
		plotHome.setItem(23, Core.placeholder);
		plotHome.setItem(24, Core.placeholder);
		plotHome.setItem(25, Core.placeholder);
		plotHome.setItem(26, Core.placeholder);

		// The else-if chain checks from 6 down to 1, so only the highest permission held counts.
		// For example, a target with plots.plot.4 and plots.plot.2 takes the plot.4 branch: slots
		// 9, 10, 12 and 14 show plots, and 16 and 17 show bedrock.
		if(target.hasPermission("plots.plot.6")) {

			// With plots.plot.6, all six positions get the plot item, named Plot 1 through Plot 6
			// from left to right.
			plotMeta.setDisplayName("§a§lPlot 1");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(9, plot);

			plotMeta.setDisplayName("§a§lPlot 2");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(10, plot);

			plotMeta.setDisplayName("§a§lPlot 3");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(12, plot);

			plotMeta.setDisplayName("§a§lPlot 4");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(14, plot);

			plotMeta.setDisplayName("§a§lPlot 5");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(16, plot);

			plotMeta.setDisplayName("§a§lPlot 6");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(17, plot);

		}else if(target.hasPermission("plots.plot.5")) {

			plotMeta.setDisplayName("§a§lPlot 1");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(9, plot);

			plotMeta.setDisplayName("§a§lPlot 2");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(10, plot);

			plotMeta.setDisplayName("§a§lPlot 3");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(12, plot);

			plotMeta.setDisplayName("§a§lPlot 4");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(14, plot);

			plotMeta.setDisplayName("§a§lPlot 5");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(16, plot);

			plotMeta.setDisplayName("§a§lPlot 6");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(17, noPlot);

		}else if(target.hasPermission("plots.plot.4")) {

			plotMeta.setDisplayName("§a§lPlot 1");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(9, plot);

			plotMeta.setDisplayName("§a§lPlot 2");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(10, plot);

			plotMeta.setDisplayName("§a§lPlot 3");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(12, plot);

			plotMeta.setDisplayName("§a§lPlot 4");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(14, plot);

			plotMeta.setDisplayName("§a§lPlot 5");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(16, noPlot);

			plotMeta.setDisplayName("§a§lPlot 6");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(17, noPlot);

		}else if(target.hasPermission("plots.plot.3")) {

			plotMeta.setDisplayName("§a§lPlot 1");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(9, plot);

			plotMeta.setDisplayName("§a§lPlot 2");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(10, plot);

			plotMeta.setDisplayName("§a§lPlot 3");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(12, plot);

			plotMeta.setDisplayName("§a§lPlot 4");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(14, noPlot);

			plotMeta.setDisplayName("§a§lPlot 5");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(16, noPlot);

			plotMeta.setDisplayName("§a§lPlot 6");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(17, noPlot);

		}else if(target.hasPermission("plots.plot.2")){

			plotMeta.setDisplayName("§a§lPlot 1");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(9, plot);

			plotMeta.setDisplayName("§a§lPlot 2");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(10, plot);

			plotMeta.setDisplayName("§a§lPlot 3");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(12, noPlot);

			plotMeta.setDisplayName("§a§lPlot 4");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(14, noPlot);

			plotMeta.setDisplayName("§a§lPlot 5");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(16, noPlot);

			plotMeta.setDisplayName("§a§lPlot 6");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(17, noPlot);

		}else if(target.hasPermission("plots.plot.1")){

			plotMeta.setDisplayName("§a§lPlot 1");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(9, plot);

			plotMeta.setDisplayName("§a§lPlot 2");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(10, noPlot);

			plotMeta.setDisplayName("§a§lPlot 3");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(12, noPlot);

			plotMeta.setDisplayName("§a§lPlot 4");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(14, noPlot);

			plotMeta.setDisplayName("§a§lPlot 5");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(16, noPlot);

			plotMeta.setDisplayName("§a§lPlot 6");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(17, noPlot);

		}else {

			// A target with no plots.plot permission at all sees the unavailable item in all six
			// plot positions.
			plotMeta.setDisplayName("§a§lPlot 1");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(9, noPlot);

			plotMeta.setDisplayName("§a§lPlot 2");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(10, noPlot);

			plotMeta.setDisplayName("§a§lPlot 3");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(12, noPlot);

			plotMeta.setDisplayName("§a§lPlot 4");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(14, noPlot);

			plotMeta.setDisplayName("§a§lPlot 5");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(16, noPlot);

			plotMeta.setDisplayName("§a§lPlot 6");
			plot.setItemMeta(plotMeta);
			plotHome.setItem(17, noPlot);

		}

		// Slot 18 is the first slot of the bottom row, and this call replaces the placeholder that
		// was put there earlier.
		plotHome.setItem(18, back);

		return plotHome;
	}

}
