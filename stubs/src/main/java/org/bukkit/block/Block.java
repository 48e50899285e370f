// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/** One block of a world; the world hands out the same object for the same place. */
public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    /** A new Location on each call. */
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    /** Turns the block to AIR and drops one of its type; false (and no drop) for AIR. */
    public boolean breakNaturally() {
        if (type == Material.AIR) {
            return false;
        }
        Material broken = type;
        type = Material.AIR;
        world.dropItemNaturally(getLocation(), new ItemStack(broken));
        return true;
    }
}
