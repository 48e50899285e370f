/*
 * Builds the player menu with three plot entries. setup creates the 27-slot inventory in the
 * static userGui field and only then adds items, because addItems writes into that field and would
 * hit null otherwise.
 */
package de.rennelio.essentials.commands.gui.admin;

import de.rennelio.essentials.commands.gui.GUI;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UserGui {
    public static Inventory userGui;

    public static void setup() {
        userGui = GUI.createGUI("§a§lSpieler Menü", 3, true);
        addItems();
    }

    private static void addItems() {

        //Plot Automatic
        ItemStack pAuto = GUI.createItem(Material.STONE);
        ItemMeta pAutoMeta = pAuto.getItemMeta();
        pAutoMeta.setDisplayName("§a§lPlot bekommen");
        // The blank strings pad the lore with an empty line above and below the hint.
        pAutoMeta.setLore(Arrays.asList(" ", "§eDrücke um dein eigenes Plot zu erhalten", " "));
        pAuto.setItemMeta(pAutoMeta);

        //Plot Home
        ItemStack pHome = GUI.createItem(Material.BED);
        ItemMeta pHomeMeta = pHome.getItemMeta();
        pHomeMeta.setDisplayName("§a§lZum Plot");
        pHomeMeta.setLore(Arrays.asList(" ", "§eDrücke zu dein eigenes Plot zu gelangen", " "));
        pHome.setItemMeta(pHomeMeta);

        //Plot Delete
        ItemStack pDelete = GUI.createItem(Material.TNT);
        ItemMeta pDeleteMeta = pDelete.getItemMeta();
        pDeleteMeta.setDisplayName("§a§lPlot §c§lLöschen");
        pDeleteMeta.setLore(Arrays.asList(" ", "§eDrücke zu dein eigenes Plot zu §clöschen", " "));
        pDelete.setItemMeta(pDeleteMeta);

        // Placement order differs from build order: delete sits in the centre slot 13, between
        // getting a plot at 11 and going to the plot at 15.
        userGui.setItem(11, pAuto);
        userGui.setItem(13, pDelete);
        userGui.setItem(15, pHome);
    }
}
