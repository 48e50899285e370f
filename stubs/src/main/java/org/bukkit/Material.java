// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit;

/**
 * The materials the plug-in names, a few more for the console, with their 1.12 item ids
 * (the plug-in builds some stacks by id) and stack sizes.
 */
public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), BEDROCK(7), SAND(12), GRAVEL(13),
    GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LOG(17), GLASS(20), LAPIS_ORE(21), GOLD_BLOCK(41), TNT(46),
    DIAMOND_ORE(56), REDSTONE_ORE(73), REDSTONE_TORCH_ON(76), EMERALD_ORE(129), EMERALD_BLOCK(133),
    REDSTONE_BLOCK(152), QUARTZ_ORE(153), STAINED_GLASS_PANE(160), LOG_2(162), BARRIER(166),
    STONE_SLAB2(182), CONCRETE(251), IRON_PICKAXE(257, 1), APPLE(260), DIAMOND(264), IRON_INGOT(265),
    GOLD_INGOT(266), DIAMOND_SWORD(276, 1), DIAMOND_PICKAXE(278, 1), IRON_BOOTS(309, 1),
    DIAMOND_BOOTS(313, 1), BED(355, 1), BOOK_AND_QUILL(386, 1), SKULL_ITEM(397);

    private final int id;
    private final int maxStackSize;

    Material(int id) {
        this(id, 64);
    }

    Material(int id, int maxStackSize) {
        this.id = id;
        this.maxStackSize = maxStackSize;
    }

    public int getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** The material of exactly that name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }

    /** The material with that item id, or null. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
