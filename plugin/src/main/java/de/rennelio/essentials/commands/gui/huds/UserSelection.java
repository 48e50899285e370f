/*
 * Fills a shared selection inventory with one head per online player, named after that player.
 */
package de.rennelio.essentials.commands.gui.huds;

import de.rennelio.essentials.commands.gui.GUI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class UserSelection {

    public static Inventory selectionGUI;


    /**
     * Takes no player, so the menu is the same for everyone and lists who was online at the time
     * of the call.
     */
    public static void setup(){
        selectionGUI = GUI.createGUI("§a§lBank - Spieler Auswahl", 3, true);
        addItems();
    }

    private static void addItems(){

        // One head stack is reused and given each player's name and owner before it is placed.
        ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3, (byte) 3);
        SkullMeta headMeta = (SkullMeta) head.getItemMeta();

        int slot = 0;
        for(Player online : Bukkit.getOnlinePlayers()) {
            headMeta.setDisplayName("§a§lSpieler " + online.getName());
            headMeta.setOwner(online.getName());
            head.setItemMeta(headMeta);
            // Players beyond the inventory size are skipped rather than given an out-of-range
            // slot.
            if(slot < selectionGUI.getSize()) {
                selectionGUI.setItem(slot, head);
            }
            slot++;
        }
    }
}
