// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * The server: it loads plugins by their plugin.yml, sends commands to their executors, and turns
 * players' actions into the events that a real server fires.
 */
public class CraftServer implements Server {
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final CraftConsoleSender console = new CraftConsoleSender();
    private final CraftWorld world = new CraftWorld();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public CraftServer() {
        Bukkit.setServer(this);
    }

    /** Loads the plugin whose plugin.yml the class loader holds, and enables it. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
        JavaPlugin plugin = JavaPluginLoader.loadPlugin(this, loader, commands);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** Disables the plugins, last loaded first. */
    public void stop() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            plugins.get(i).onDisable();
        }
        plugins.clear();
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftConsoleSender getConsoleSender() {
        return console;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(size, title);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public CraftWorld getWorld() {
        return world;
    }

    /** A new player at the world's spawn, 0 64 0. */
    public CraftPlayer join(String name) {
        CraftPlayer player = new CraftPlayer(world, new Location(0, 64, 0), name);
        players.put(name, player);
        return player;
    }

    public CraftPlayer getPlayer(String name) {
        CraftPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** A command line, with or without its slash, sent to the executor of its command. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().replaceFirst("^/", "").split(" +");
        PluginCommand command = getPluginCommand(parts[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }

    /** A click on a slot of the open menu; a click that no listener cancels takes the item out. */
    public InventoryClickEvent click(CraftPlayer player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            throw new IllegalStateException(player.getName() + " has no menu open");
        }
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            view.getTopInventory().setItem(slot, null);
        }
        return event;
    }

    public PlayerInteractEntityEvent rightClick(CraftPlayer player, CraftEntity entity) {
        PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, entity);
        pluginManager.callEvent(event);
        return event;
    }

    /**
     * Fires the chat event on a thread of its own, as a server does, and waits for it. A line that
     * no listener cancelled goes to every player.
     */
    public AsyncPlayerChatEvent chat(CraftPlayer player, String message) throws InterruptedException {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        Thread thread = new Thread(() -> pluginManager.callEvent(event), "Async Chat Thread");
        thread.start();
        thread.join();
        if (!event.isCancelled()) {
            for (CraftPlayer each : players.values()) {
                each.sendMessage("<" + player.getName() + "> " + message);
            }
        }
        return event;
    }

    public void move(CraftPlayer player, Location to) {
        player.teleport(to);
        pluginManager.callEvent(new PlayerMoveEvent(player));
    }

    /** Damage that no listener cancelled is taken by the entity. */
    public EntityDamageEvent damage(CraftEntity entity, double amount) {
        EntityDamageEvent event = new EntityDamageEvent(entity);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            entity.damage(amount);
        }
        return event;
    }

    public void quit(CraftPlayer player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName());
    }

    /** Lets ticks pass: each runs the due tasks, then walks the creatures a step. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            world.tick();
        }
    }
}
