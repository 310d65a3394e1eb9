/*
 * Acts as the plugin's entry point: on enable it prints a banner to the console, attaches the two
 * command executors and registers five listeners, then publishes itself through a static instance.
 * The static lists hold players per pet type and per pending rename, shared by the plugin's
 * classes; BlockedEvents, for example, reads the pet lists to find a quitting player's pet.
 */
package me.choosen.betterpets.betterpets;

import java.util.ArrayList;
import java.util.List;

import me.choosen.betterpets.command.COMMAND_betterpets;
import me.choosen.betterpets.command.COMMAND_pets;
import me.choosen.betterpets.listener.AnimalGuiListener;
import me.choosen.betterpets.listener.BlockedEvents;
import me.choosen.betterpets.listener.ChatListener;
import me.choosen.betterpets.listener.PetsListener;
import me.choosen.petsapi.events.Events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Prepended to plugin messages in console and chat; the § sequences are chat formatting codes,
     * so editing them recolours every such message.
     */
    public static String petsprefix = "§8§l:§6§lPets §8➟ ";
    public static String version = "1.0";

    public static Main instance;

    /**
     * Each list holds players waiting to rename their pet of that type; being static, the lists
     * outlive any single listener object.
     */
    public static List<Player> sheep_rename = new ArrayList<Player>();
    public static List<Player> wolf_rename = new ArrayList<Player>();
    public static List<Player> ocelot_rename = new ArrayList<Player>();
    public static List<Player> rabbit_rename = new ArrayList<Player>();
    public static List<Player> pig_rename = new ArrayList<Player>();
    public static List<Player> horse_rename = new ArrayList<Player>();
    public static List<Player> wither_rename = new ArrayList<Player>();
    public static List<Player> enderman_rename = new ArrayList<Player>();

    /**
     * Players who currently have a pet of each type, read by BlockedEvents when a player quits.
     */
    public static ArrayList<Player> dog = new ArrayList<>();
    public static ArrayList<Player> sheep = new ArrayList<>();
    public static ArrayList<Player> ocelot = new ArrayList<>();
    public static ArrayList<Player> rabbit = new ArrayList<>();
    public static ArrayList<Player> pig = new ArrayList<>();
    public static ArrayList<Player> horse = new ArrayList<>();
    public static ArrayList<Player> wither = new ArrayList<>();
    public static ArrayList<Player> enderman = new ArrayList<>();

    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage(Main.petsprefix + "§a BetterPets - by ExampleDev");
        Bukkit.getConsoleSender().sendMessage(Main.petsprefix + "§a Version:§e " + version);
        Bukkit.getConsoleSender().sendMessage(" ");

        registerCommands();
        registerEvents();
        // Assigned only after registration, so getInstance returns null while the listener and
        // executor constructors above run.
        instance = this;

    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage(Main.petsprefix + "§c BetterPets - by ExampleDev");
        Bukkit.getConsoleSender().sendMessage(Main.petsprefix + "§c Version:§e " + version);
        Bukkit.getConsoleSender().sendMessage(" ");


        // Cleared so getInstance returns null after disable rather than a disabled plugin.
        instance = null;
    }


    public void registerEvents() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new AnimalGuiListener(), this);
        pm.registerEvents(new Events(), this);
        pm.registerEvents(new ChatListener(), this);
        pm.registerEvents(new PetsListener(), this);
        pm.registerEvents(new BlockedEvents(), this);

    }

    public void registerCommands() {

        // Each name must be declared in the plugin's plugin.yml, otherwise getCommand returns null
        // and enabling throws here.
        this.getCommand("betterpets").setExecutor(new COMMAND_betterpets());
        this.getCommand("pets").setExecutor(new COMMAND_pets());

    }

    public static Main getInstance() {
        return instance;
    }
}
