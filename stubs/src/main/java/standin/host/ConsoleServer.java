// Stand-in console host: loads a Bukkit plug-in the way a server does and runs console lines
// (listed in the README) against the stand-in server API. Not a real server.
package standin.host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The console host. {@code java -jar server-stubs-1.0-server.jar <plugin.jar>} from a run folder
 * loads the plug-in (data folder plugins/&lt;name&gt;/ there) and reads console lines from standard
 * input until {@code stop} or end of input. Tests use the same class with a temporary folder.
 */
public class ConsoleServer {

    private final File workFolder;
    private final Server server;

    public ConsoleServer(File workFolder, PrintStream out) {
        this.workFolder = workFolder;
        this.server = new Server(out);
        Bukkit.setServer(server);
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar server-stubs-1.0-server.jar <plugin.jar>   (console lines on standard input)");
            System.exit(2);
        }
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        ConsoleServer host = new ConsoleServer(new File("."), out);
        host.loadPluginJar(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!host.server.isStopped() && (line = in.readLine()) != null) {
            host.execute(line);
        }
        host.stop();
    }

    public Server getServer() {
        return server;
    }

    /** Loads the plug-in whose plugin.yml is a resource of that loader, then enables it. */
    public void loadPlugin(ClassLoader loader) throws IOException, ReflectiveOperationException {
        load(loader, loader.getResource("plugin.yml"));
    }

    /** Loads the plug-in jar in a class loader of its own, then enables it. */
    public void loadPluginJar(File jar) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, ConsoleServer.class.getClassLoader());
        load(loader, loader.findResource("plugin.yml"));
    }

    private void load(ClassLoader loader, URL descriptor) throws IOException, ReflectiveOperationException {
        if (descriptor == null) {
            throw new IOException("no plugin.yml found");
        }
        PluginDescriptionFile description;
        InputStream in = descriptor.openStream();
        try {
            description = new PluginDescriptionFile(in);
        } finally {
            in.close();
        }
        Class<?> mainClass = Class.forName(description.getMain(), true, loader);
        JavaPlugin plugin = (JavaPlugin) mainClass.getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(new File(workFolder, "plugins"), description.getName()));
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            Object usage = entry.getValue().get("usage");
            if (usage != null) {
                command.setUsage(usage.toString());
            }
            Object aliases = entry.getValue().get("aliases");
            if (aliases instanceof List) {
                List<String> names = new ArrayList<String>();
                for (Object alias : (List<?>) aliases) {
                    names.add(String.valueOf(alias));
                }
                command.setAliases(names);
            } else if (aliases != null) {
                command.setAliases(Collections.singletonList(aliases.toString()));
            }
            server.registerCommand(command);
        }
        server.getPluginManager().enablePlugin(plugin);
    }

    /** Runs one console line; returns all that was printed meanwhile (also printed to the output). */
    public synchronized String execute(String line) {
        if (server.isStopped()) {
            return "";
        }
        server.beginCapture();
        try {
            run(line.replaceFirst("^\\s+", ""));
        } catch (Throwable e) {
            server.reportError(e);
        }
        return server.endCapture();
    }

    /** The online (or last known) player of that name, or null. */
    public Player player(String name) {
        return server.knownPlayer(name);
    }

    /** The world of that name, made if missing. */
    public World world(String name) {
        return server.loadWorld(name);
    }

    /** Disables the plug-in and prints the shutdown line (once). */
    public void stop() {
        server.shutdown();
    }

    // ---------------------------------------------------------------- console lines

    private void run(String typed) {
        String line = typed.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        String[] words = line.split("\\s+");
        String first = words[0];
        String rest = line.substring(first.length()).trim();
        switch (first) {
            case "join":
                need(words, 2, line);
                server.join(words[1], words.length > 2 && words[2].equalsIgnoreCase("op"));
                return;
            case "quit":
                need(words, 2, line);
                server.quit(online(words[1]));
                return;
            case "perm":
                need(words, 3, line);
                server.grant(words[1], words[2]);
                return;
            case "console":
                command(server.getConsoleSender(), rest);
                return;
            case "block": {
                need(words, 5, line);
                World world = words.length > 5 ? server.loadWorld(words[5]) : server.loadWorld("world");
                world.getBlockAt(integer(words[1]), integer(words[2]), integer(words[3])).setType(material(words[4]));
                return;
            }
            case "ping":
                server.ping();
                return;
            case "tick":
                need(words, 2, line);
                server.tick(integer(words[1]));
                return;
            case "show":
                need(words, 2, line);
                show(words[1]);
                return;
            case "stop":
                server.shutdown();
                return;
            default:
                if (words.length > 2 && words[1].equals("tab")) {
                    String commandLine = typed.substring(first.length()).replaceFirst("^\\s+tab\\s+/?", "");
                    print("completions: " + String.join(", ", server.tabComplete(online(first), commandLine)));
                    return;
                }
                playerLine(online(first), words, rest, line);
        }
    }

    private void playerLine(Player player, String[] words, String rest, String line) {
        need(words, 2, line);
        if (rest.startsWith("/")) {
            command(player, rest);
            return;
        }
        String action = words[1];
        String argument = rest.substring(action.length()).trim();
        switch (action) {
            case "say":
                server.chat(player, argument);
                return;
            case "hold":
                need(words, 3, line);
                player.setItemInHand(new ItemStack(material(words[2]), words.length > 3 ? integer(words[3]) : 1));
                return;
            case "wear":
                player.getInventory().setBoots(player.getInventory().getItem(player.getInventory().getHeldItemSlot()));
                player.setItemInHand(null);
                return;
            case "move": {
                need(words, 5, line);
                Location from = player.getLocation();
                World world = words.length > 5 ? server.loadWorld(words[5]) : from.getWorld();
                Location to = new Location(world, decimal(words[2]), decimal(words[3]), decimal(words[4]), from.getYaw(), from.getPitch());
                PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
                server.getPluginManager().callEvent(event);
                if (!event.isCancelled() && player.isOnline()) {
                    player.setLocation(event.getTo());
                }
                return;
            }
            case "break": {
                need(words, 5, line);
                Block block = player.getWorld().getBlockAt(integer(words[2]), integer(words[3]), integer(words[4]));
                BlockBreakEvent event = new BlockBreakEvent(block, player);
                server.getPluginManager().callEvent(event);
                if (!event.isCancelled()) {
                    Material broken = block.getType();
                    block.setType(Material.AIR);
                    if (event.isDropItems() && broken != Material.AIR) {
                        // Drops one item of the broken block's own material whatever the block or
                        // tool, unlike a real server, where stone drops cobblestone and glass
                        // drops nothing.
                        block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(broken));
                    }
                }
                return;
            }
            case "click": {
                need(words, 3, line);
                InventoryView view = player.getOpenInventory();
                if (view == null) {
                    view = new InventoryView(player.getInventory(), player.getInventory(), player);
                }
                int slot = integer(words[2]);
                Inventory clicked = view.getTopInventory();
                if (slot < 0 || slot >= clicked.getSize()) {
                    throw new IllegalArgumentException("slot " + slot + " is outside \"" + clicked.getTitle() + "\" (" + clicked.getSize() + " slots)");
                }
                server.getPluginManager().callEvent(new InventoryClickEvent(view, clicked, slot));
                return;
            }
            default:
                throw new IllegalArgumentException("unknown console line: " + line);
        }
    }

    /** A command typed by a player or the console; what it throws is printed as an error line. */
    private void command(CommandSender sender, String commandLine) {
        String text = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
        try {
            server.dispatchCommand(sender, text);
        } catch (RuntimeException e) {
            server.reportError(e);
        }
    }

    private Player online(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static void need(String[] words, int count, String line) {
        if (words.length < count) {
            throw new IllegalArgumentException("incomplete console line: " + line);
        }
    }

    private static int integer(String text) {
        return Integer.parseInt(text);
    }

    private static double decimal(String text) {
        return Double.parseDouble(text);
    }

    private static Material material(String name) {
        Material material = Material.getMaterial(name.toUpperCase(Locale.ENGLISH));
        if (material == null) {
            throw new IllegalArgumentException("unknown material " + name);
        }
        return material;
    }

    // ---------------------------------------------------------------- show

    private void show(String name) {
        Player player = server.knownPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("unknown player " + name);
        }
        World world = player.getWorld();
        print("player " + player.getName());
        print("health: " + Server.number(player.getHealth()));
        print("food: " + player.getFoodLevel());
        print("game mode: " + player.getGameMode());
        print("allow flight: " + player.getAllowFlight());
        print("flying: " + player.isFlying());
        print("invulnerable: " + player.isInvulnerable());
        print("walk speed: " + Server.number(player.getWalkSpeed()));
        print("location: " + Server.describe(player.getLocation()));
        print("world " + world.getName() + ": time " + world.getTime() + ", storm " + world.hasStorm()
                + ", thundering " + world.isThundering());
        print("hand: " + describe(player.getInventory().getItem(player.getInventory().getHeldItemSlot())));
        print("boots: " + describe(player.getInventory().getBoots()));
        print("inventory: " + contents(player.getInventory()));
        print("ender chest: " + contents(player.getEnderChest()));
        InventoryView view = player.getOpenInventory();
        print("open inventory: " + (view == null ? "none"
                : "\"" + view.getTitle() + "\" " + contents(view.getTopInventory())));
        List<String> hiddenFrom = new ArrayList<String>();
        for (Player other : server.getOnlinePlayers()) {
            if (other != player && !other.canSee(player)) {
                hiddenFrom.add(other.getName());
            }
        }
        print("hidden from: " + (hiddenFrom.isEmpty() ? "nobody" : String.join(", ", hiddenFrom)));
        print("online: " + player.isOnline());
    }

    private void print(String text) {
        server.print("[server] " + text);
    }

    /** "0 STONE x1; 5 DIAMOND x3", or "empty". */
    private static String contents(Inventory inventory) {
        List<String> slots = new ArrayList<String>();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                slots.add(slot + " " + describe(item));
            }
        }
        return slots.isEmpty() ? "empty" : String.join("; ", slots);
    }

    /** "TYPE xN, name "..", lore [".."], enchantments [..]", or "nothing"; line breaks shown as \n. */
    private static String describe(ItemStack item) {
        if (item == null || item.getType() == Material.AIR || item.getAmount() <= 0) {
            return "nothing";
        }
        StringBuilder text = new StringBuilder(item.getType() + " x" + item.getAmount());
        ItemMeta meta = item.getItemMeta();
        if (meta != null && meta.getDisplayName() != null) {
            text.append(", name \"").append(meta.getDisplayName()).append('"');
        }
        if (meta != null && meta.getLore() != null) {
            List<String> lore = new ArrayList<String>();
            for (String loreLine : meta.getLore()) {
                lore.add("\"" + loreLine + "\"");
            }
            text.append(", lore [").append(String.join(", ", lore)).append(']');
        }
        if (!item.getEnchantments().isEmpty()) {
            List<String> names = new ArrayList<String>();
            for (Enchantment enchantment : item.getEnchantments().keySet()) {
                names.add(enchantment == null ? "null" : enchantment.getName());
            }
            text.append(", enchantments [").append(String.join(", ", names)).append(']');
        }
        return text.toString().replace("\n", "\\n");
    }
}
