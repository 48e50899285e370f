/*
 * Routes clicks in the plugin's menu inventories to server actions by matching the clicked item's
 * display name. onClick first drops clicks that have no item, no clicked inventory or no item
 * meta. It then asks isAdminInventory whether the clicked inventory is one of the three admin
 * menus, and only there do the shutdown, whitelist, reload and admin-navigation names act. The
 * plot and user-menu names are matched in any inventory. Each matching branch cancels the event so
 * the item is not taken, then runs a command, changes server state or opens one of the shared
 * static inventories.
 */
package de.rennelio.essentials.listeners;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.commands.gui.huds.AdminGui;
import de.rennelio.essentials.commands.gui.huds.PlotGui;
import de.rennelio.essentials.commands.gui.huds.PlotHome;
import de.rennelio.essentials.commands.gui.huds.ReloadGUI;
import de.rennelio.essentials.commands.gui.huds.UserGui;
import de.rennelio.essentials.commands.gui.huds.WhitelistGUI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InventoryClick implements Listener{

	/**
	 * Compares with equals against the static inventories held by AdminGui, ReloadGUI and
	 * WhitelistGUI, so a menu counts only when it is one of those shared instances.
	 */
	private static boolean isAdminInventory(Inventory inv) {
		return inv.equals(AdminGui.adminGUI) || inv.equals(ReloadGUI.adminGUI) || inv.equals(WhitelistGUI.adminGUI);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(e.getCurrentItem() == null) return;
		if(e.getClickedInventory() == null) return;
		if(e.getCurrentItem().getItemMeta() == null) return;
		if(e.getClickedInventory().getType() == null) return;
		
		boolean adminInventory = isAdminInventory(e.getClickedInventory());
		
		// Each of the first five checks returns after acting, so at most one of them fires; the
		// checks after them form a single else-if chain.
		if(adminInventory && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lServer herunterfahren")) {
			e.setCancelled(true);
			Bukkit.shutdown(); return;
		}
		
		if(adminInventory && e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lWhitelist aktivieren")) {
			e.setCancelled(true);
			Bukkit.setWhitelist(true);
			
			Core.broadcast("Whitelist aktiviert");
			Core.giveAdminMSG("§e" + e.getWhoClicked().getName() + " §7hat die Whitelist §aaktiviert");
			return;
		}
		
		if(adminInventory && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lWhitelist deaktivieren")) {
			e.setCancelled(true);
			
			Bukkit.setWhitelist(false);
			Core.broadcast("Whitelist deaktivert");
			Core.giveAdminMSG("§e" + e.getWhoClicked().getName() + " §7hat die Whitelist §cdeaktiviert");
			return;
		}
		if(adminInventory && e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lKick & Reload")) {
			// Every online player is kicked through Core.kickPlayer with the console as sender,
			// and only then are the whitelist and the server reloaded.
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();

			for(Player all : Bukkit.getOnlinePlayers()) {
				Core.kickPlayer(Bukkit.getConsoleSender(), all, "Server Reloading");
			}	
			Bukkit.reloadWhitelist();
			Bukkit.reload();
			return;
		}
		if(adminInventory && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lJust Reload")) {
			// Unlike the branch above, players stay online and get a broadcast before and after
			// the reload.
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			Core.broadcast("Server ist am am neuladen");
			Bukkit.reloadWhitelist();
			Bukkit.reload();
			Core.broadcast("Server wurde neugeladen");
			return;
		}
		
		if(adminInventory && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lMenü")) {
			// The three menu names here swap between the admin menus: the clicker's view is closed
			// first, and the next menu opens only if the clicker is a Player.
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			if(e.getWhoClicked() instanceof Player) {
				Player p = (Player) e.getWhoClicked();
				p.openInventory(AdminGui.adminGUI);
			}
		}
		else if(adminInventory && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lReload Menü")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			if(e.getWhoClicked() instanceof Player) {
				Player p = (Player) e.getWhoClicked();
				p.openInventory(ReloadGUI.adminGUI);
			}
		}
		else if(adminInventory && e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lWhitelist Menü")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			if(e.getWhoClicked() instanceof Player) {
				Player p = (Player) e.getWhoClicked();
				p.openInventory(WhitelistGUI.adminGUI);
			}
		}
		
		else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lPlot bekommen")) {
			// From here on the clicked inventory is not checked, so these names act in any
			// inventory that shows such an item.
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			if(e.getWhoClicked() instanceof Player) {
				Player p = (Player) e.getWhoClicked();
				Bukkit.dispatchCommand(p, "p auto");
			}
		}
		else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lZum Plot"))
		{
			// PlotHome.setup receives the player in both arguments, and the inventory it returns
			// is opened.
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			if(e.getWhoClicked() instanceof Player) {
				Player p = (Player) e.getWhoClicked();
				p.openInventory(PlotHome.setup(p, p));
			}
		}
		else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lPlot &c&lLöschen"))
		{
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			if(e.getWhoClicked() instanceof Player) {
				Player p = (Player) e.getWhoClicked();
				Bukkit.dispatchCommand(p, "p delete");
			}
		}
		// Plot home entries are named "§a§lPlot <id>"
		else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§a§lPlot")
				&& !e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lPlot Menü"))
		{
			e.setCancelled(true);
			// This branch has to stay after the exact "Plot bekommen" and "Zum Plot" checks,
			// because those names also start with the prefix. For example "§a§lPlot 12" splits on
			// spaces into ["§a§lPlot", "12"], and the player runs "p h 12".
			String[] cmd = e.getCurrentItem().getItemMeta().getDisplayName().split(" ");
			String plot = cmd[1];
			if(e.getWhoClicked() instanceof Player) {
				Player p = (Player) e.getWhoClicked();
				Bukkit.dispatchCommand(p, "p h " + plot);
			}
		}
		else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lPlot Menü")) {
			// "Plot Menü" is excluded from the prefix branch above, so it reaches this branch and
			// opens the shared PlotGui inventory.
			e.setCancelled(true);
			if(e.getWhoClicked() instanceof Player) {
				Player p = (Player) e.getWhoClicked();
				p.closeInventory();
				p.openInventory(PlotGui.plotGui);
			}
		}
		
		else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lMenü")) {
			// "§a§lMenü" differs from the admin "§c§lMenü" only by its color code, so it opens the
			// user menu from any inventory.
			e.setCancelled(true);
			if(e.getWhoClicked() instanceof Player) {
				Player p = (Player) e.getWhoClicked();
				p.closeInventory();
				p.openInventory(UserGui.userGui);
			}
		}
	}
}
