// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server: players, worlds, commands, whitelist, scheduler and plug-ins. The first part is the
 * API the plug-in calls; the second part ("host side") is what the console host drives: joins,
 * quits, chat, ticks, pings, and the output every message and server action is printed to.
 */
public class Server {

    private static final int MAX_PLAYERS = 20;
    private static final String MOTD = "A Minecraft Server";

    private final PrintStream out;
    private StringBuilder capture;
    private final Map<String, World> worlds = new LinkedHashMap<String, World>();
    private final Map<UUID, Player> known = new LinkedHashMap<UUID, Player>();
    private final List<Player> online = new ArrayList<Player>();
    private final Map<UUID, Set<String>> grants = new HashMap<UUID, Set<String>>();
    private final Set<UUID> ops = new HashSet<UUID>();
    private boolean whitelist;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler(this);
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private boolean stopped;

    public Server(PrintStream out) {
        this.out = out;
        loadWorld("world");
    }

    // ---------------------------------------------------------------- API the plug-in calls

    /** The online player with exactly that name, case ignored, or null. */
    public Player getPlayer(String name) {
        for (Player player : online) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** A snapshot of the online players. */
    public Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<Player>(online));
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = knownPlayer(name);
        return player != null ? new OfflinePlayer(player.getName(), player.getUniqueId())
                : new OfflinePlayer(name, offlineId(name));
    }

    /** Sends the message to every online player and to the console. */
    public int broadcastMessage(String message) {
        Collection<Player> players = getOnlinePlayers();
        for (Player player : players) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size();
    }

    /**
     * Runs a command line (no slash): the first word is the label. An unknown label prints the
     * unknown-command line and gives false. What the executor throws comes out as a CommandException.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        String label = parts.length == 0 ? "" : parts[0].toLowerCase(Locale.ENGLISH);
        PluginCommand command = commands.get(label);
        if (command == null) {
            print("[server] unknown command: " + commandLine.replaceAll("\\s+$", ""));
            return false;
        }
        command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    /** The completions for a typed command line; its last argument may be empty ("warp "). */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ", -1);
        String label = parts[0].toLowerCase(Locale.ENGLISH);
        PluginCommand command = commands.get(label);
        if (command == null) {
            print("[server] unknown command: " + commandLine.trim());
            return Collections.emptyList();
        }
        return command.tabComplete(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size < 9 || size > 54 || size % 9 != 0) {
            throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        }
        return new Inventory(owner, InventoryType.CHEST, size, title);
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public int getMaxPlayers() {
        return MAX_PLAYERS;
    }

    /** The bound address from server.properties; blank, as on a server bound to every address. */
    public String getIp() {
        return "";
    }

    /** The world of that name (case ignored), or null. */
    public World getWorld(String name) {
        return worlds.get(name.toLowerCase(Locale.ENGLISH));
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ENGLISH));
    }

    public void reload() {
        print("[server] reload");
    }

    public void reloadWhitelist() {
        print("[server] whitelist reloaded");
    }

    public void setWhitelist(boolean value) {
        whitelist = value;
        print("[server] whitelist " + (value ? "on" : "off"));
    }

    public boolean hasWhitelist() {
        return whitelist;
    }

    /** Disables the plug-ins and prints the shutdown line, once. */
    public void shutdown() {
        if (stopped) {
            return;
        }
        stopped = true;
        pluginManager.disablePlugins();
        print("[server] shutdown");
    }

    // ---------------------------------------------------------------- host side

    /** Prints one line to the output (and to the capture of the console line being run). */
    public synchronized void print(String line) {
        out.println(line);
        out.flush();
        if (capture != null) {
            capture.append(line).append('\n');
        }
    }

    public synchronized void beginCapture() {
        capture = new StringBuilder();
    }

    public synchronized String endCapture() {
        String text = capture == null ? "" : capture.toString();
        capture = null;
        return text;
    }

    /** What a server does with an exception a command, listener or task throws: one error line. */
    public void reportError(Throwable thrown) {
        Throwable cause = thrown;
        while ((cause instanceof CommandException || cause instanceof InvocationTargetException) && cause.getCause() != null) {
            cause = cause.getCause();
        }
        print("[server] error: " + cause.getClass().getName() + ": " + cause.getMessage());
        thrown.printStackTrace();
    }

    public boolean isStopped() {
        return stopped;
    }

    /** The world of that name, made if missing. */
    public World loadWorld(String name) {
        World world = getWorld(name);
        if (world == null) {
            world = new World(this, name);
            worlds.put(name.toLowerCase(Locale.ENGLISH), world);
        }
        return world;
    }

    /** Registers a plugin.yml command under its name and its aliases (lower case). */
    public void registerCommand(PluginCommand command) {
        String name = command.getName().toLowerCase(Locale.ENGLISH);
        if (!commands.containsKey(name)) {
            commands.put(name, command);
        }
        for (String alias : command.getAliases()) {
            String key = alias.toLowerCase(Locale.ENGLISH);
            if (!commands.containsKey(key)) {
                commands.put(key, command);
            }
        }
    }

    /** The UUID an offline-mode server gives a name. */
    public static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** The online player of that name, else the last known one, else null. */
    public Player knownPlayer(String name) {
        Player player = getPlayer(name);
        if (player != null) {
            return player;
        }
        Player found = null;
        for (Player last : known.values()) {
            if (last.getName().equalsIgnoreCase(name)) {
                found = last;
            }
        }
        return found;
    }

    public boolean isOp(UUID id) {
        return ops.contains(id);
    }

    public boolean hasGrant(UUID id, String node) {
        Set<String> nodes = grants.get(id);
        return nodes != null && nodes.contains(node);
    }

    /** Grants a permission node to the player of that name, as a permissions plug-in would. */
    public void grant(String name, String node) {
        Player player = knownPlayer(name);
        UUID id = player != null ? player.getUniqueId() : offlineId(name);
        Set<String> nodes = grants.get(id);
        if (nodes == null) {
            nodes = new LinkedHashSet<String>();
            grants.put(id, nodes);
        }
        nodes.add(node);
    }

    /**
     * A player joins: a new player object that takes over the last session's saved state, or starts
     * at the default world's spawn. With the whitelist on, a player who is not op is refused.
     */
    public Player join(String name, boolean op) {
        if (getPlayer(name) != null) {
            throw new IllegalStateException(name + " is already online");
        }
        UUID id = offlineId(name);
        if (op) {
            ops.add(id);
        }
        Player last = known.get(id);
        Player player = new Player(this, name, id, loadWorld("world").getSpawnLocation());
        if (last != null) {
            player.restore(last);
        }
        known.put(id, player);
        if (whitelist && !ops.contains(id)) {
            print("[server] kicked " + name + ": You are not white-listed on this server!");
            return player;
        }
        online.add(player);
        player.setOnline(true);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(event);
        String message = event.getJoinMessage();
        if (player.isOnline() && message != null && !message.isEmpty()) {
            broadcastMessage(message);
        }
        return player;
    }

    /** The player leaves: disconnected, quit event, then offline, then the quit message to those still online. */
    public void quit(Player player) {
        if (!online.contains(player)) {
            return;
        }
        player.disconnect();
        PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
        pluginManager.callEvent(event);
        online.remove(player);
        player.setOnline(false);
        String message = event.getQuitMessage();
        if (message != null && !message.isEmpty()) {
            broadcastMessage(message);
        }
    }

    /** Prints the kick line, then the player quits. */
    public void kick(Player player, String message) {
        if (!online.contains(player)) {
            return;
        }
        print("[server] kicked " + player.getName() + ": " + message);
        quit(player);
    }

    /** The player chats: chat event, and unless cancelled "<name> message" to the recipients and the console. */
    public void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message, new LinkedHashSet<Player>(online));
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            String line = String.format(event.getFormat(), event.getPlayer().getDisplayName(), event.getMessage());
            for (Player recipient : event.getRecipients()) {
                recipient.sendMessage(line);
            }
            console.sendMessage(line);
        }
    }

    /** Advances the worlds' clocks and the scheduler tick by tick. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (World world : worlds.values()) {
                world.setFullTime(world.getFullTime() + 1);
            }
            scheduler.tick();
        }
    }

    /** A server-list ping: the ping event, then its MOTD and max players printed. */
    public ServerListPingEvent ping() {
        ServerListPingEvent event = new ServerListPingEvent(MOTD, online.size(), MAX_PLAYERS);
        pluginManager.callEvent(event);
        print("[server] ping: motd \"" + event.getMotd() + "\" max players " + event.getMaxPlayers());
        return event;
    }

    /** "world x y z", the numbers without trailing zeros. */
    public static String describe(Location location) {
        return (location.getWorld() == null ? "?" : location.getWorld().getName()) + " " + number(location.getX())
                + " " + number(location.getY()) + " " + number(location.getZ());
    }

    /** A number as printed: whole numbers without decimals, others to at most 3 places. */
    public static String number(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return Long.toString((long) value);
        }
        return new BigDecimal(value).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
