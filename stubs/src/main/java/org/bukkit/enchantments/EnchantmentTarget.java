// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.enchantments;

public enum EnchantmentTarget {
    TOOL, ARMOR_FEET
}
