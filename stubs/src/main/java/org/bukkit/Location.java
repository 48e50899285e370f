// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

/** A place in a world. Mutable: add() changes this location and returns it. */
public class Location implements Cloneable, ConfigurationSerializable {

    private World world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    public Location(World world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public Location add(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
        return this;
    }

    /** The world's block at the floored coordinates. */
    public Block getBlock() {
        return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    @Override
    public Location clone() {
        try {
            return (Location) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Location)) {
            return false;
        }
        Location other = (Location) obj;
        // Doubles and floats are compared with ==, so 0.0 equals -0.0 and NaN never equals itself;
        // Bukkit compares their bits, which gives the reverse in both cases.
        return world == other.world && x == other.x && y == other.y && z == other.z
                && yaw == other.yaw && pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        return (world == null ? 0 : world.getName().hashCode()) ^ Double.valueOf(x).hashCode()
                ^ Double.valueOf(y).hashCode() * 31 ^ Double.valueOf(z).hashCode() * 961;
    }

    @Override
    public String toString() {
        return "Location{world=" + (world == null ? null : world.getName()) + ",x=" + x + ",y=" + y + ",z=" + z
                + ",pitch=" + pitch + ",yaw=" + yaw + "}";
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("world", world == null ? null : world.getName());
        data.put("x", x);
        data.put("y", y);
        data.put("z", z);
        // Yaw and pitch are stored as Double here; Bukkit stores them as Float.
        data.put("yaw", (double) yaw);
        data.put("pitch", (double) pitch);
        return data;
    }

    /** Turns a saved map back into a Location; the world is the running server's (made if missing). */
    public static Location deserialize(Map<String, Object> args) {
        Object worldName = args.get("world");
        World world = null;
        if (worldName != null) {
            Server server = Bukkit.getServer();
            // A world missing from the server is made here, while Bukkit throws
            // IllegalArgumentException.
            world = server != null ? server.loadWorld(worldName.toString()) : new World(null, worldName.toString());
        }
        return new Location(world, number(args.get("x")), number(args.get("y")), number(args.get("z")),
                (float) number(args.get("yaw")), (float) number(args.get("pitch")));
    }

    private static double number(Object value) {
        // A numeric string such as "5" gives 0 here, while Bukkit parses it to 5.
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
}
