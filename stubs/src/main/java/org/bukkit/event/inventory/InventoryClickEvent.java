// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of an inventory in the player's view. */
public class InventoryClickEvent extends Event {

    private final InventoryView view;
    private final Inventory clickedInventory;
    private final int slot;
    private final ItemStack currentItem;

    public InventoryClickEvent(InventoryView view, Inventory clickedInventory, int slot) {
        this.view = view;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
        this.currentItem = clickedInventory.getItem(slot);
    }

    public InventoryView getView() {
        return view;
    }

    /** The top inventory of the view. */
    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getSlot() {
        return slot;
    }

    /** The (live) item in the clicked slot, or null for an empty slot. */
    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public Player getWhoClicked() {
        return view.getPlayer();
    }
}
