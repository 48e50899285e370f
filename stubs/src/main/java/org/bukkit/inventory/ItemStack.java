// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** A stack of items. getItemMeta hands out a copy and setItemMeta stores a copy. */
public class ItemStack implements Cloneable {

    private Material type;
    private int amount;
    private short durability;
    private byte data;
    private ItemMeta meta;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0, (byte) 0);
    }

    public ItemStack(Material type, int amount, short damage, byte data) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
        this.data = data;
    }

    /** By 1.12 item id. */
    public ItemStack(int typeId, int amount, short damage, byte data) {
        this(byId(typeId), amount, damage, data);
    }

    private static Material byId(int typeId) {
        Material type = Material.getMaterial(typeId);
        if (type == null) {
            throw new IllegalArgumentException("No material with id " + typeId + " in the stand-in");
        }
        return type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    /**
     * Returns the raw data byte in this stub, whereas Bukkit's getData returns a MaterialData.
     */
    public byte getData() {
        return data;
    }

    /** A copy of the meta (a SkullMeta for SKULL_ITEM); null for AIR. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        if (meta != null) {
            return meta.clone();
        }
        return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    /**
     * Stores any meta and always returns true in this stub, whereas Bukkit returns false when the
     * meta does not apply to the material.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    /**
     * Checks neither the level nor the item here, whereas Bukkit's addEnchantment throws
     * IllegalArgumentException for either.
     */
    public void addEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    /** The stack's own enchantment map. */
    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    /** Same type, durability, data, meta and enchantments (amount aside). */
    public boolean isSimilar(ItemStack other) {
        if (other == null || other.type != type || other.durability != durability || other.data != data) {
            return false;
        }
        boolean sameMeta = meta == null ? other.meta == null : meta.equals(other.meta);
        return sameMeta && enchantments.equals(other.enchantments);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            copy.enchantments = new LinkedHashMap<Enchantment, Integer>(enchantments);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (meta == null ? "" : ", " + meta) + "}";
    }
}
