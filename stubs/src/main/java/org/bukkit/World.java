// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** A world: time, weather, the blocks set in it, dropped items and spawned entities. */
public class World {

    private final Server server;
    private final String name;
    private long fullTime;
    private boolean storm;
    private boolean thundering;
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final List<Entity> entities = new ArrayList<Entity>();

    /** The server prints drops and spawns; it may be null for a world outside a server. */
    public World(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Time of day, 0 to 23999. */
    public long getTime() {
        return fullTime % 24000;
    }

    /** Sets the time of day, moving forward to it as Bukkit does. */
    public void setTime(long time) {
        long margin = (time - fullTime) % 24000;
        if (margin < 0) {
            margin += 24000;
        }
        fullTime += margin;
    }

    public long getFullTime() {
        return fullTime;
    }

    public void setFullTime(long time) {
        fullTime = time;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        Block block = blocks.get(key);
        if (block == null) {
            block = new Block(this, x, y, z);
            blocks.put(key, block);
        }
        return block;
    }

    public Item dropItem(Location location, ItemStack item) {
        Item drop = new Item(location, item.clone());
        entities.add(drop);
        if (server != null) {
            server.print("[server] dropped " + item.getType() + " x" + item.getAmount() + " at " + Server.describe(location));
        }
        return drop;
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        return dropItem(location, item);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        if (type == null) {
            throw new IllegalArgumentException("EntityType cannot be null");
        }
        Entity entity = new Entity(type, UUID.randomUUID(), location);
        entities.add(entity);
        if (server != null) {
            server.print("[server] spawned " + type + " at " + Server.describe(location));
        }
        return entity;
    }

    /** Dropped items and spawned entities, in order (players not included). */
    public List<Entity> getEntities() {
        return new ArrayList<Entity>(entities);
    }
}
