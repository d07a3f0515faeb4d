// Part of the stand-in for the Bukkit server API: the server host, which loads plugins from plugin.yml, keeps players, worlds and recipes, dispatches commands, fires events and reads the console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Host implements Server, PluginManager {
    final Map<String, ServerWorld> worlds = new HashMap<>();
    private final File pluginsFolder;
    private final Map<String, OnlinePlayer> players = new HashMap<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final StringBuilder out = new StringBuilder();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        public boolean isOp() {
            return true;
        }
    };

    // Usage: java -jar bukkit-standin-1.0-jar-with-dependencies.jar <plugin jar>... then one "<player> <action>" a line.
    public static void main(String[] args) throws Exception {
        Host host = new Host(new File("plugins"));
        for (String plugin : args)
            host.load(new File(plugin));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); )
            host.run(line);
        host.stop();
    }

    public Host(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        for (String name : new String[] {"world", "world_nether"})
            worlds.put(name, new ServerWorld(this));
        Bukkit.setServer(this);
    }

    // Loads a plugin jar or classes folder as a server does, and enables it.
    @SuppressWarnings("resource")
    public void load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), description);
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    void print(String line) {
        System.out.println(line);
        out.append(line).append('\n');
    }

    // One console line, "<player> <action> [args]", or "console /<command> [args]"; returns what it printed.
    public String run(String line) {
        out.setLength(0);
        String[] words = line.trim().split(" +");
        String action = words.length > 1 ? words[1] : "";
        String[] args = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
        if (words[0].equals("console")) {
            dispatch(console, action.substring(1), args);
            return out.toString();
        }
        OnlinePlayer p = players.computeIfAbsent(words[0], name -> new OnlinePlayer(this, name));
        switch (action) {
            case "op": p.op = true; break;
            case "inv":
                for (int slot = 0; slot < p.slots.length; slot++)
                    if (p.slots[slot] != null)
                        print("slot " + slot + ": " + p.slots[slot]);
                print("helmet: " + p.helmet);
                if (p.offHand != null)
                    print("off hand: " + p.offHand);
                break;
            case "enter": p.world = worlds.get(args[0]); break;
            case "block": print(block(p, args).getType().toString()); break;
            case "recipes": recipes.forEach(recipe -> print(recipe.toString())); break;
            case "move":
                p.x = Double.parseDouble(args[0]);
                p.y = Double.parseDouble(args[1]);
                p.z = Double.parseDouble(args[2]);
                if (args.length == 5) {
                    p.yaw = Float.parseFloat(args[3]);
                    p.pitch = Float.parseFloat(args[4]);
                }
                fire(new PlayerMoveEvent(p));
                print("velocity " + p.getVelocity());
                break;
            case "glide": p.gliding = true; break;
            case "land": p.gliding = false; break;
            case "creative": case "survival": p.gameMode = GameMode.valueOf(action.toUpperCase()); break;
            case "hold": p.held = Integer.parseInt(args[0]); break;
            case "swap":
                ItemStack main = p.slots[p.held];
                p.slots[p.held] = p.offHand;
                p.offHand = main;
                break;
            case "wear":
                p.helmet = p.slots[p.held];
                p.slots[p.held] = null;
                break;
            case "click":
                boolean off = args.length > 0;
                fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, off ? p.offHand : p.slots[p.held], off ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND));
                print("velocity " + p.getVelocity() + ", holding " + p.slots[p.held]);
                break;
            case "break":
                Block block = block(p, args);
                BlockBreakEvent breaking = new BlockBreakEvent(block, p);
                fire(breaking);
                if (!breaking.isCancelled())
                    block.setType(Material.AIR);
                print(breaking.isCancelled() ? "not broken" : "broken");
                break;
            case "crash":
                EntityDamageEvent crash = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FLY_INTO_WALL, Double.parseDouble(args[0]));
                fire(crash);
                print("damage " + crash.getDamage());
                break;
            default:
                if (action.startsWith("/"))
                    dispatch(p, action.substring(1), args);
                else
                    print("unknown action: " + action);
        }
        return out.toString();
    }

    private Block block(OnlinePlayer p, String[] args) {
        return p.world.getBlockAt(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
    }

    /**
     * Unlike Bukkit's PluginCommand, which checks the sender's permission first and then sends the
     * usage line by line with <command> replaced by the label, this runs the executor unchecked
     * and sends getUsage() unchanged.
     */
    private void dispatch(CommandSender sender, String label, String[] args) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label.toLowerCase());
            if (command != null) {
                try {
                    if (!command.getExecutor().onCommand(sender, command, label, args))
                        sender.sendMessage(command.getUsage());
                } catch (RuntimeException e) {
                    sender.sendMessage("An internal error occurred while attempting to perform this command");
                }
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    // Hands the event to every @EventHandler method that takes its type.
    public void fire(Object event) {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    /**
     * Matches the exact name only, and only for players some console line has named; Bukkit also
     * falls back to an online name that starts with the text, ignoring case.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public PluginManager getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored and nothing is ever unregistered, so listeners outlive stop;
     * Bukkit unregisters a plugin's listeners when it is disabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }
}
