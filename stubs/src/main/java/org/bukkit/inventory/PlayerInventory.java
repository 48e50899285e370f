// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

/** A player's 36 slots (slot 0 is the held one) and the boots slot. */
public class PlayerInventory extends Inventory {

    private ItemStack boots;

    public PlayerInventory(Player owner) {
        super(owner, InventoryType.PLAYER, 36, "Inventory of " + owner.getName());
    }

    @Override
    public Player getHolder() {
        return (Player) super.getHolder();
    }

    public int getHeldItemSlot() {
        return 0;
    }

    /** The live stack in the hand; an AIR stack (not stored) when the hand is empty. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(getHeldItemSlot());
        return item != null ? item : new ItemStack(Material.AIR, 0);
    }

    public void setItemInHand(ItemStack item) {
        setItem(getHeldItemSlot(), item);
    }

    /** The live boots, or null. */
    public ItemStack getBoots() {
        if (boots != null && (boots.getType() == Material.AIR || boots.getAmount() <= 0)) {
            boots = null;
        }
        return boots;
    }

    public void setBoots(ItemStack item) {
        boots = item == null ? null : item.clone();
    }
}
