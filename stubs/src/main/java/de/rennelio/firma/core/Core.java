// Stand-in for the separate "Firma" (company) plug-in's Core, written for the calls the essentials
// plug-in makes: the menu items it borrows (placeholder, soon), a player's company, company notices.
package de.rennelio.firma.core;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Core {

    /** Fills the unused slots of a menu. */
    public static ItemStack placeholder = item(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 0, (byte) 15), " ");

    /** Marks a menu entry that is not there yet. */
    public static ItemStack soon = item(new ItemStack(Material.BARRIER), "§c§lBald verfügbar");

    private static final Map<String, String> companies = new HashMap<String, String>();

    private static ItemStack item(ItemStack item, String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    /** Makes the player (by name) a member of that company; null removes the membership. */
    public static void setFirma(String playerName, String firma) {
        if (firma == null) {
            companies.remove(playerName.toLowerCase(Locale.ENGLISH));
        } else {
            companies.put(playerName.toLowerCase(Locale.ENGLISH), firma);
        }
    }

    /** The name of the player's company, or null. */
    public static String getFirma(Player player) {
        return companies.get(player.getName().toLowerCase(Locale.ENGLISH));
    }

    /** Sends a notice to the online members of that company. */
    public static void sendInfo(String message, String firma) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (firma != null && firma.equals(getFirma(player))) {
                player.sendMessage("§6§lFirma §8§l> §7" + message);
            }
        }
    }
}
