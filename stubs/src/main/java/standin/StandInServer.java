// Stand-in for a game server: loads a plug-in through its plugin.yml and does what it asks of a server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The server, its plug-in manager and its one world, driven from typed lines. */
public class StandInServer implements Server, PluginManager, World {
    public final StandInSender console = new StandInSender("console", (String[]) null);
    private final List<JavaPlugin> plugins = new ArrayList<>();
    /** Command names and aliases, lower case, to their command. */
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<Command, JavaPlugin> owners = new HashMap<>();
    private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    /** Every item dropped in the world, in order. */
    public final List<ItemStack> dropped = new ArrayList<>();

    /** Usage: java -jar stubs.jar PLUGIN.jar..., then lines on standard input as the README shows. */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.util.logging.SimpleFormatter.format", "%5$s%n");
        StandInServer server = new StandInServer();
        for (String jar : args) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        server.stop();
    }

    /** Loads the plug-in whose plugin.yml the loader holds, registers its commands and enables it. */
    public JavaPlugin load(ClassLoader loader) throws IOException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin;
        try {
            plugin = Class.forName((String) description.get("main"), true, loader).asSubclass(JavaPlugin.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create the main class", e);
        }
        plugin.init(this);
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Object usage = entry.getValue().get("usage");
            Command command = new Command(entry.getKey(), usage == null ? "" : usage.toString());
            owners.put(command, plugin);
            List<Object> names = new ArrayList<>(Collections.singletonList(entry.getKey()));
            Object aliases = entry.getValue().get("aliases");
            if (aliases != null) {
                names.addAll(aliases instanceof List ? (List<?>) aliases : Collections.singletonList(aliases));
            }
            for (Object name : names) {
                commands.put(name.toString().toLowerCase(), command);
            }
        }
        plugin.onEnable();
        plugins.add(plugin);
        return plugin;
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
    }

    public StandInPlayer join(String name, String... permissions) {
        StandInPlayer player = new StandInPlayer(this, name, permissions);
        players.put(name, player);
        player.show("joins");
        return player;
    }

    /** Runs one typed line: see main. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].startsWith("/")) {
            dispatch(console, line.trim().substring(1));
        } else if (words[0].equals("join")) {
            join(words[1], Arrays.copyOfRange(words, 2, words.length));
        } else {
            StandInPlayer player = players.get(words[0]);
            if (player == null) {
                throw new IllegalArgumentException("no player " + words[0]);
            }
            String rest = line.trim().substring(words[0].length()).trim();
            if (rest.startsWith("/")) {
                player.performCommand(rest.substring(1));
            } else if (words[1].equals("hold")) {
                player.getInventory().setItem(0, new ItemStack(Material.valueOf(words[2].toUpperCase())));
            } else if (words[1].equals("rightclick") || words[1].equals("leftclick")) {
                Action action = Action.valueOf(words[1].replace("click", "_click_").toUpperCase() + words[2].toUpperCase());
                callEvent(new PlayerInteractEvent(player, action, player.getInventory().getItem(0)));
            } else if (words[1].equals("click")) {
                if (player.view == null) {
                    throw new IllegalStateException(player.name + " has no open inventory");
                }
                InventoryView view = player.view;
                InventoryClickEvent click = new InventoryClickEvent(view, Integer.parseInt(words[2]));
                callEvent(click);
                // A left click that no plug-in cancelled swaps the slot's item with the cursor's.
                if (!click.isCancelled() && click.getRawSlot() >= 0) {
                    ItemStack taken = view.getItem(click.getRawSlot());
                    view.setItem(click.getRawSlot(), player.cursor);
                    player.cursor = taken;
                    player.show("has " + (taken == null ? "nothing" : taken.getType()) + " on the cursor");
                }
            } else {
                throw new IllegalArgumentException("unknown line: " + line);
            }
        }
    }

    /**
     * Runs a command line, without its slash, for the sender. Returns whether the command exists; a
     * plug-in's exception is printed and the server goes on.
     */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        try {
            // No permission declared in plugin.yml is read or checked here, whereas Bukkit checks
            // a command's declared permission before calling onCommand.
            if (!owners.get(command).onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(command.getUsage().replace("<command>", words[0]));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored, whereas in Bukkit the inventory keeps it as its holder.
        return new StandInInventory(size, title);
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        dropped.add(item);
        System.out.println("world: " + item.getType() + " dropped at " + location);
        // An empty Item with no location or behaviour, unlike the item entity Bukkit spawns in the
        // world.
        return new Item() {
        };
    }

    /** Collects the listener's @EventHandler methods that take one event. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored, so the handlers are not tied to a plug-in; Bukkit keeps
        // them per plug-in, rejects a plug-in that is not enabled and reads each handler's
        // priority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    /** Calls each handler whose parameter type accepts the event. */
    public void callEvent(Event event) {
        for (SimpleEntry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
