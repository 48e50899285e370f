// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.entity;

/** Entity types with their 1.12 names (fromName matches those, case ignored). */
public enum EntityType {
    PLAYER("player"), DROPPED_ITEM("item"), ZOMBIE("zombie"), SKELETON("skeleton"), CREEPER("creeper"),
    SPIDER("spider"), ENDERMAN("enderman"), SLIME("slime"), WITCH("witch"), BLAZE("blaze"), PIG("pig"),
    COW("cow"), SHEEP("sheep"), CHICKEN("chicken"), WOLF("wolf"), HORSE("horse"), VILLAGER("villager"),
    BAT("bat"), SQUID("squid");

    private final String name;

    EntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The type of that name, or null. */
    public static EntityType fromName(String name) {
        for (EntityType type : values()) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
