// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;

/**
 * A player's session. Messages are printed as "[Name] text" while connected; teleports, kicks and
 * opened inventories are printed as "[server] ..." lines. A rejoin makes a new object.
 */
public class Player extends Entity implements CommandSender, InventoryHolder {

    private final Server server;
    private final String name;
    private boolean online;
    private boolean connected;
    private double health = 20;
    private int foodLevel = 20;
    private float walkSpeed = 0.2f;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private final PlayerInventory inventory;
    private final Inventory enderChest;
    private InventoryView openView;
    private final Set<UUID> hidden = new HashSet<UUID>();
    private final Set<PotionEffectType> potionEffects = new HashSet<PotionEffectType>();

    public Player(Server server, String name, UUID uniqueId, Location location) {
        super(EntityType.PLAYER, uniqueId, location);
        this.server = server;
        this.name = name;
        this.inventory = new PlayerInventory(this);
        this.enderChest = new Inventory(this, InventoryType.ENDER_CHEST, 27, "Enderchest of " + name);
    }

    /** Host side: a rejoining player takes over what the server saved of the last session. */
    public void restore(Player last) {
        setLocation(last.getLocation());
        health = last.health;
        foodLevel = last.foodLevel;
        walkSpeed = last.walkSpeed;
        gameMode = last.gameMode;
        allowFlight = last.allowFlight;
        flying = last.flying;
        setInvulnerable(last.isInvulnerable());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            inventory.setItem(slot, last.inventory.getItem(slot));
        }
        inventory.setBoots(last.inventory.getBoots());
        for (int slot = 0; slot < enderChest.getSize(); slot++) {
            enderChest.setItem(slot, last.enderChest.getItem(slot));
        }
    }

    /** Host side. */
    public void setOnline(boolean online) {
        this.online = online;
        this.connected = online;
        if (!online) {
            openView = null;
        }
    }

    /** Host side: the connection is gone (while quitting the player is still listed, but gets no messages). */
    public void disconnect() {
        connected = false;
    }

    public boolean isOnline() {
        return online;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        // Always the login name in this stub; Bukkit's display name can be changed and may differ.
        return name;
    }

    @Override
    public void sendMessage(String message) {
        if (connected) {
            server.print("[" + name + "] " + message);
        }
    }

    @Override
    public boolean hasPermission(String node) {
        if (node == null) {
            throw new IllegalArgumentException("Permission name cannot be null");
        }
        // An op holds every node here; in Bukkit a permission declared with a default of false or
        // not-op is denied to ops unless granted.
        return isOp() || server.hasGrant(getUniqueId(), node);
    }

    @Override
    public boolean isOp() {
        return server.isOp(getUniqueId());
    }

    public void kickPlayer(String message) {
        server.kick(this, message);
    }

    @Override
    public boolean teleport(Location location) {
        if (!online) {
            return false;
        }
        setLocation(location);
        server.print("[server] teleported " + name + " to " + Server.describe(location));
        return true;
    }

    public void hidePlayer(Player other) {
        if (other != this) {
            hidden.add(other.getUniqueId());
        }
    }

    public void showPlayer(Player other) {
        hidden.remove(other.getUniqueId());
    }

    public boolean canSee(Player other) {
        return !hidden.contains(other.getUniqueId());
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    /** The live stack in the hand; an AIR stack when the hand is empty. */
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    public InventoryView openInventory(Inventory top) {
        if (!online) {
            return null;
        }
        // No InventoryOpenEvent is fired and nothing can cancel the opening, unlike Bukkit.
        openView = new InventoryView(top, inventory, this);
        server.print("[server] " + name + " opened inventory \"" + top.getTitle() + "\" (" + top.getSize() + " slots)");
        return openView;
    }

    public InventoryView openWorkbench(Location location, boolean force) {
        // Location and force are ignored here; in Bukkit, with force false and no workbench or
        // enchanting table at the location, nothing opens and null is returned.
        return openInventory(new Inventory(this, InventoryType.WORKBENCH, 10, "Crafting"));
    }

    public InventoryView openEnchanting(Location location, boolean force) {
        return openInventory(new Inventory(this, InventoryType.ENCHANTING, 2, "Enchanting"));
    }

    /** The open view, or null when the player has nothing open. */
    public InventoryView getOpenInventory() {
        // Bukkit never returns null here; without an open window it gives the player's own
        // crafting view.
        return openView;
    }

    public void closeInventory() {
        if (openView != null) {
            // No InventoryCloseEvent is fired here, unlike Bukkit.
            openView = null;
            server.print("[server] " + name + " closed inventory");
        }
    }

    /**
     * The block the player looks at, taken as looking straight down: the first non-AIR block (not in
     * transparent) from the feet down, within maxDistance and not below y 0; else the lowest checked.
     */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        // Bukkit traces along the player's line of sight instead of straight down from the feet.
        Location feet = getLocation();
        int lowest = Math.max(0, feet.getBlockY() - maxDistance);
        for (int y = feet.getBlockY(); y > lowest; y--) {
            Block block = getWorld().getBlockAt(feet.getBlockX(), y, feet.getBlockZ());
            if (block.getType() != Material.AIR && (transparent == null || !transparent.contains(block.getType()))) {
                return block;
            }
        }
        return getWorld().getBlockAt(feet.getBlockX(), lowest, feet.getBlockZ());
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // The bound is a fixed 20 here; Bukkit checks against the player's maximum health.
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20.0(" + health + ")");
        }
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float walkSpeed) {
        if (walkSpeed < -1 || walkSpeed > 1) {
            throw new IllegalArgumentException(walkSpeed + " is too high");
        }
        this.walkSpeed = walkSpeed;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    /** Creative and spectator allow flight (spectators fly); survival and adventure take it away. */
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        allowFlight = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
        flying = mode == GameMode.SPECTATOR;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    /** Taking flight away also ends flying. */
    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        if (!allowFlight) {
            flying = false;
        }
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        if (flying && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        this.flying = flying;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        // This stub has no way to add effects, so this is always false, where Bukkit reports the
        // player's active effects.
        return potionEffects.contains(type);
    }

    @Override
    public String toString() {
        return "Player{name=" + name + "}";
    }
}
