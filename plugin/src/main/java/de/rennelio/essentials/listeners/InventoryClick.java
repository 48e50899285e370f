/*
 * Acts on inventory clicks by the exact display name of the clicked item. Admin buttons shut down
 * the server, switch the whitelist or reload the server. Navigation buttons open other menus, plot
 * buttons run plot commands as the player, and payment buttons store a mode per player in
 * PayGui.selected and then pay a chosen player. Admin actions work only inside one of the three
 * admin inventories, while the other buttons react to their name in any inventory. Every matched
 * button cancels the click, so the item stays where it is. A payment needs a mode chosen first and
 * then a player picked.
 */
package de.rennelio.essentials.listeners;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.Economy;
import de.rennelio.essentials.commands.gui.huds.AdminGui;
import de.rennelio.essentials.commands.gui.huds.PayGui;
import de.rennelio.essentials.commands.gui.huds.PlotGui;
import de.rennelio.essentials.commands.gui.huds.PlotHome;
import de.rennelio.essentials.commands.gui.huds.ReloadGUI;
import de.rennelio.essentials.commands.gui.huds.UserGui;
import de.rennelio.essentials.commands.gui.huds.UserSelection;
import de.rennelio.essentials.commands.gui.huds.WhitelistGUI;
import de.rennelio.essentials.mysql.CoinData;

import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InventoryClick implements Listener {

    /**
     * True when the inventory is one of the three admin menus held as static fields in AdminGui,
     * ReloadGUI and WhitelistGUI. Null gives false before any equals call is made.
     */
    private static boolean isAdminInventory(Inventory inventory) {
        return inventory != null && (inventory.equals(AdminGui.adminGUI)
                || inventory.equals(ReloadGUI.adminGUI)
                || inventory.equals(WhitelistGUI.adminGUI));
    }

    /**
     * Runs for every inventory click on the server, not only clicks in plugin menus, so any item
     * whose display name matches a non-admin button behaves as that button.
     */
    @EventHandler
    public void onClick(InventoryClickEvent event){
        // These four nested checks guard the getItemMeta().getDisplayName() calls below. A click
        // on an empty slot, outside any inventory or on an item without meta leaves the event
        // untouched.
        if(event.getCurrentItem() != null){
            if(event.getClickedInventory() != null){
                if(event.getCurrentItem().getItemMeta() != null){
                    if(event.getClickedInventory().getType() != null){
                        // Each branch compares the full display name, § colour codes included, so
                        // renaming a button in its menu class breaks the match here. The branches
                        // are tried in order and only the first match runs.
                        if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lServer herunterfahren") && isAdminInventory(event.getClickedInventory())) {
                            // The click is cancelled first so the button is not moved out of the
                            // menu, and then the server is shut down.
                            event.setCancelled(true);
                            Bukkit.shutdown();
                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lWhitelist aktivieren") && isAdminInventory(event.getClickedInventory())) {
                            event.setCancelled(true);
                            Bukkit.setWhitelist(true);
                            Core.broadcast("Whitelist aktiviert");
                            // giveAdminMSG names the clicking player, while the broadcast only
                            // says that the whitelist changed.
                            Core.giveAdminMSG("§e" + event.getWhoClicked().getName() + " §7hat die Whitelist §aaktiviert");
                        } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lWhitelist deaktivieren") && isAdminInventory(event.getClickedInventory())){
                            event.setCancelled(true);
                            Bukkit.setWhitelist(false);
                            Core.broadcast("Whitelist deaktivert");
                            Core.giveAdminMSG("§e" + event.getWhoClicked().getName() + " §7hat die Whitelist §cdeaktiviert");
                        } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lKick & Reload") && isAdminInventory(event.getClickedInventory())){
                            event.setCancelled(true);
                            event.getWhoClicked().closeInventory();
                            // getOnlinePlayers includes the clicker, so the admin is kicked as
                            // well. The console is passed as the kicking sender, and the whitelist
                            // and server reload only after everyone is gone.
                            for (Player all : Bukkit.getOnlinePlayers()){
                                Core.kickPlayer(Bukkit.getConsoleSender(), all, "Server Reloading");
                            }
                            Bukkit.reloadWhitelist();
                            Bukkit.reload();
                        } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lJust Reload") && isAdminInventory(event.getClickedInventory())){
                            event.setCancelled(true);
                            event.getWhoClicked().closeInventory();
                            // Unlike Kick & Reload, this keeps players online and tells them
                            // before and after the reload.
                            Core.broadcast("Server ist am am neuladen");
                            Bukkit.reloadWhitelist();
                            Bukkit.reload();
                            Core.broadcast("Server wurde neugeladen");
                        } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lMenü")){
                            event.setCancelled(true);
                            event.getWhoClicked().closeInventory();
                            // getWhoClicked returns a HumanEntity, so the cast to Player is
                            // guarded before a menu is opened.
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();
                                player.openInventory(AdminGui.adminGUI);
                            }
                        } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lReload Menü")){
                            event.setCancelled(true);
                            event.getWhoClicked().closeInventory();
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();
                                player.openInventory(ReloadGUI.adminGUI);
                            }
                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lWhitelist Menü")) {
                            event.setCancelled(true);
                            event.getWhoClicked().closeInventory();
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();
                                player.openInventory(WhitelistGUI.adminGUI);
                            }

                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lPlot bekommen")) {
                            event.setCancelled(true);
                            event.getWhoClicked().closeInventory();
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();
                                // dispatchCommand runs "p auto" as the player, so that player's
                                // own permissions for the command apply.
                                Bukkit.dispatchCommand(player, "p auto");
                            }
                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lZum Plot")) {
                            event.setCancelled(true);
                            event.getWhoClicked().closeInventory();
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();
                                // PlotHome.setup receives the player twice and returns the
                                // inventory that is opened.
                                player.openInventory(PlotHome.setup(player, player));
                            }

                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lPlot §c§lLöschen")) {
                            event.setCancelled(true);
                            event.getWhoClicked().closeInventory();
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();
                                Bukkit.dispatchCommand(player, "p delete");
                            }


                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().startsWith("§a§lPlot")
                                && !event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lPlot Menü")) {
                            // This startsWith branch must stay after the exact "Plot bekommen" and
                            // "Plot Löschen" checks, because those names also begin with §a§lPlot.
                            // It leaves out "Plot Menü" by name.
                            event.setCancelled(true);
                            // The second space-separated word is taken as the plot, so an item
                            // named "§a§lPlot 3" makes the player run "p h 3".
                            String[] plotData = event.getCurrentItem().getItemMeta().getDisplayName().split(" ");
                            String plot = plotData[1];
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();
                                Bukkit.dispatchCommand(player, "p h " + plot);
                            }

                        }else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lPlot Menü")) {
                            event.setCancelled(true);
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();
                                player.closeInventory();
                                player.openInventory(PlotGui.plotGui);
                            }
                        } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lMenü")){
                            event.setCancelled(true);
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();
                                player.closeInventory();
                                player.openInventory(UserGui.userGui);
                            }
                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lBank")) {
                            // Cancelling keeps the Bank item in place, and this branch does
                            // nothing more.
                            event.setCancelled(true);

                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().startsWith("§a§lSpieler")) {
                            // Picking a player finishes a payment. The clicker's mode entry in
                            // PayGui.selected is found, and money goes to the player named by the
                            // second word of the item's name.
                            event.setCancelled(true);
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();

                                /*
                                Typen:
                                half: die hälfte vom geld wird gesendet
                                full: alles wird gesendet
                                payLimit: 1000 wird gesendet
                                 */

                                for (int i = 0; i < PayGui.selected.size(); i++) {
                                    //Format: user-type-target
                                    String[] payData = PayGui.selected.get(i).split("-");
                                    //Name of the selecting player
                                    String user = payData[0];
                                    //Type example "full" "half"
                                    String type = payData[1];


                                    // The mode buttons below store entries as "<name>-type", so
                                    // "<name>-half" splits into the player's name as user and
                                    // "half" as type.
                                    if(user.equals(player.getName())) {
                                        // The matched entry is removed and added again at the end
                                        // with the target attached, e.g. "<name>-half-Ann" for an
                                        // item named "§a§lSpieler Ann". Each case then removes
                                        // that last entry, so one payment uses up the mode.
                                        PayGui.selected.remove(i);
                                        String[] itemData = event.getCurrentItem().getItemMeta().getDisplayName().split(" ");
                                        String target = itemData[1];
                                        PayGui.selected.add(player.getName() + "-" + type + "-" + target);
                                        if(user.equals(player.getName())) {
                                            switch (type) {
                                                case "half": {
                                                    try {
                                                        // Money is paid only when the target is online. An
                                                        // offline name still removes the mode entry
                                                        // afterwards, without paying.
                                                        if(Bukkit.getPlayer(target) != null) {
                                                            // Integer division of the coins stored for the
                                                            // clicker's UUID, so a balance of 7 sends 3 and a
                                                            // balance of 1 sends 0.
                                                            int halfMoney = CoinData.getCoins(player.getUniqueId().toString()) / 2;
                                                            Economy.payMoney(halfMoney, player, Bukkit.getPlayer(target));
                                                        }
                                                    } catch (SQLException e) {
                                                        // A database error only prints the stack trace, and
                                                        // the mode entry is still removed below.
                                                        e.printStackTrace();
                                                    }
                                                    PayGui.selected.remove(PayGui.selected.size() - 1);
                                                    break;
                                                }
                                                case "full": {
                                                    try {
                                                        if(Bukkit.getPlayer(target) != null) {
                                                            // The whole balance is read from CoinData at the
                                                            // moment of the click and sent in full.
                                                            Economy.payMoney(CoinData.getCoins(player.getUniqueId().toString()), player, Bukkit.getPlayer(target));
                                                        }
                                                    } catch (SQLException e) {
                                                        e.printStackTrace();
                                                    }
                                                    PayGui.selected.remove(PayGui.selected.size() - 1);
                                                    break;
                                                }

                                                case "payLimit": {
                                                    if(Bukkit.getPlayer(target) != null) {
                                                        // The amount is a fixed 1000, and no balance is read
                                                        // here.
                                                        Economy.payMoney(1000, player, Bukkit.getPlayer(target));
                                                    }
                                                    PayGui.selected.remove(PayGui.selected.size() - 1);
                                                    break;
                                                }

                                            }
                                        }

                                    }
                                }

                            }

                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lÜberweisen")) {
                            event.setCancelled(true);
                            if(event.getWhoClicked() instanceof Player) {
                                Player player = (Player) event.getWhoClicked();
                                // The selection menu is set up again on every click, right before
                                // it is opened.
                                UserSelection.setup();
                                player.openInventory(UserSelection.selectionGUI);

                            }
                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l1000" + Core.getLanguageText("currency", false) + " Überweisen")){
                            // The expected name is built from the current "currency" language
                            // text, so it matches only when the pay menu built the button from the
                            // same text.
                            event.setCancelled(true);
                            // The three mode buttons share one rule. A click first clears a
                            // different mode the player holds and adds its own mode only when none
                            // is set. Switching from half to 1000 therefore takes two clicks, and
                            // clicking the set mode again leaves it set. The contains check keeps
                            // duplicate entries out.
                            if(PayGui.selected.contains(event.getWhoClicked().getName() + "-" + "half")){
                                PayGui.selected.remove(event.getWhoClicked().getName() + "-" + "half");
                            } else if(PayGui.selected.contains(event.getWhoClicked().getName() + "-" + "full")){
                                PayGui.selected.remove(event.getWhoClicked().getName() + "-" + "full");
                            } else {
                                if(!PayGui.selected.contains(event.getWhoClicked().getName() + "-" + "payLimit")) {
                                    PayGui.selected.add(event.getWhoClicked().getName() + "-" + "payLimit");
                                }
                            }
                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l50% Überweisen")){
                            // The same rule for 50%: a set full or 1000 mode is cleared first,
                            // otherwise "half" is added once.
                            event.setCancelled(true);
                            if(PayGui.selected.contains(event.getWhoClicked().getName() + "-" + "full")){
                                PayGui.selected.remove(event.getWhoClicked().getName() + "-" + "full");
                            } else if(PayGui.selected.contains(event.getWhoClicked().getName() + "-" + "payLimit")){
                                PayGui.selected.remove(event.getWhoClicked().getName() + "-" + "payLimit");
                            } else {
                                if(!PayGui.selected.contains(event.getWhoClicked().getName() + "-" + "half")) {
                                    PayGui.selected.add(event.getWhoClicked().getName() + "-" + "half");
                                }
                            }
                        } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l100% Überweisen")) {
                            // The same rule for 100%: a set half or 1000 mode is cleared first,
                            // otherwise "full" is added once.
                            event.setCancelled(true);
                            if(PayGui.selected.contains(event.getWhoClicked().getName() + "-" + "half")){
                                PayGui.selected.remove(event.getWhoClicked().getName() + "-" + "half");
                            } else if(PayGui.selected.contains(event.getWhoClicked().getName() + "-" + "payLimit")){
                                PayGui.selected.remove(event.getWhoClicked().getName() + "-" + "payLimit");
                            } else {
                                if(!PayGui.selected.contains(event.getWhoClicked().getName() + "-" + "full")) {
                                    PayGui.selected.add(event.getWhoClicked().getName() + "-" + "full");
                                }
                            }

                        }






                    }
                }
            }
        }
    }
}
