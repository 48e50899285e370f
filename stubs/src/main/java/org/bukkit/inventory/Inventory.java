// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/**
 * Slots of item stacks. setItem and addItem store copies; getItem hands out the stored (live)
 * stack, or null for an empty slot (AIR or amount 0 counts as empty).
 */
public class Inventory {

    private final InventoryHolder holder;
    private final InventoryType type;
    private final String title;
    private final ItemStack[] contents;

    public Inventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public InventoryType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        ItemStack item = contents[slot];
        if (item != null && (item.getType() == Material.AIR || item.getAmount() <= 0)) {
            contents[slot] = null;
            return null;
        }
        return item;
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item == null ? null : item.clone();
    }

    /** Fills similar stacks first, then empty slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null) {
                throw new IllegalArgumentException("Item cannot be null");
            }
            if (item.getType() == Material.AIR || item.getAmount() <= 0) {
                continue;
            }
            int remaining = item.getAmount();
            int max = item.getType().getMaxStackSize();
            for (int slot = 0; slot < contents.length && remaining > 0; slot++) {
                ItemStack stored = getItem(slot);
                if (stored != null && stored.isSimilar(item) && stored.getAmount() < max) {
                    int moved = Math.min(remaining, max - stored.getAmount());
                    stored.setAmount(stored.getAmount() + moved);
                    remaining -= moved;
                }
            }
            for (int slot = 0; slot < contents.length && remaining > 0; slot++) {
                if (getItem(slot) == null) {
                    ItemStack stack = item.clone();
                    stack.setAmount(Math.min(remaining, max));
                    contents[slot] = stack;
                    remaining -= stack.getAmount();
                }
            }
            if (remaining > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(remaining);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    /** The live stacks by slot (null for empty slots), in a new array. */
    public ItemStack[] getContents() {
        ItemStack[] copy = new ItemStack[contents.length];
        for (int slot = 0; slot < contents.length; slot++) {
            copy[slot] = getItem(slot);
        }
        return copy;
    }

    public void clear() {
        for (int slot = 0; slot < contents.length; slot++) {
            contents[slot] = null;
        }
    }
}
