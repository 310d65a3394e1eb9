// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;

/** Starts the server on one plugin jar and reads console lines from standard input until stop. */
public final class Main {
    private static final String HELP = String.join(System.lineSeparator(),
            "Console lines (a player joins first):",
            "  join <player>                 quit <player>",
            "  op <player>                   grant <player> <permission>",
            "  cmd <player> <command>        a player's command, e.g. cmd Alex /pets",
            "  menu <player>                 show the menu the player has open",
            "  click <player> <slot>         click a slot of that menu",
            "  entities                      list the entities in the world",
            "  summon <player> <kind>        spawn an entity at the player, e.g. summon Alex zombie",
            "  rightclick <player> <id>      right-click the entity with that id",
            "  chat <player> <text>          move <player> <x> <y> <z>",
            "  damage <id> <amount>          tick <n>   let n ticks pass (20 a second)",
            "  stop                          anything else is a console command, e.g. betterpets");

    private Main() {
    }

    /**
     * Takes a single plugin jar path and reads scripted lines from standard input, unlike
     * CraftBukkit's Main, which parses server options and loads plugins from the plugins folder.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar bukkit-standin-1.8.8.jar <plugin jar>");
            System.exit(2);
        }
        CraftServer server = new CraftServer();
        server.loadPlugin(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Main.class.getClassLoader()));
        System.out.println("Done. Type help for the console's lines.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                try {
                    run(server, line.trim().split(" +", 3));
                } catch (Exception ex) {
                    System.out.println("Error: " + ex);
                }
            }
        }
        System.out.println("Stopping the server");
        server.stop();
    }

    /**
     * Only the default case hands the line to the command dispatcher, as CraftBukkit does with
     * every console line; the other words act on players, menus, entities and ticks directly.
     */
    private static void run(CraftServer server, String[] words) throws Exception {
        switch (words[0]) {
            case "help":
                System.out.println(HELP);
                break;
            case "join":
                server.join(arg(words, 1));
                System.out.println(words[1] + " joined the game");
                break;
            case "quit":
                server.quit(server.getPlayer(arg(words, 1)));
                System.out.println(words[1] + " left the game");
                break;
            case "op":
                server.getPlayer(arg(words, 1)).setOp(true);
                break;
            case "grant":
                server.getPlayer(arg(words, 1)).addPermission(arg(words, 2));
                break;
            case "cmd":
                server.dispatchCommand(server.getPlayer(arg(words, 1)), arg(words, 2));
                break;
            case "menu":
                showMenu(server.getPlayer(arg(words, 1)));
                break;
            case "click":
                report(server.click(server.getPlayer(arg(words, 1)), Integer.parseInt(arg(words, 2))), "click");
                break;
            case "entities":
                server.getWorld().getEntities().forEach(System.out::println);
                break;
            case "summon":
                System.out.println("Summoned " + server.getWorld().spawnEntity(server.getPlayer(arg(words, 1)).getLocation(),
                        EntityType.valueOf(arg(words, 2).toUpperCase())));
                break;
            case "rightclick":
                report(server.rightClick(server.getPlayer(arg(words, 1)), entity(server, arg(words, 2))), "right-click");
                break;
            case "chat":
                report(server.chat(server.getPlayer(arg(words, 1)), arg(words, 2)), "chat line");
                break;
            case "move":
                String[] xyz = arg(words, 2).split(" +");
                server.move(server.getPlayer(arg(words, 1)),
                        new Location(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
                break;
            case "damage":
                CraftEntity entity = entity(server, arg(words, 1));
                report(server.damage(entity, Double.parseDouble(arg(words, 2))), "damage");
                System.out.println(entity);
                break;
            case "tick":
                server.tick(Integer.parseInt(arg(words, 1)));
                break;
            default:
                server.dispatchCommand(server.getConsoleSender(), String.join(" ", words));
        }
    }

    private static String arg(String[] words, int index) {
        if (words.length <= index) {
            throw new IllegalArgumentException("missing an argument; type help");
        }
        return words[index];
    }

    private static CraftEntity entity(CraftServer server, String id) {
        return server.getWorld().getEntity(Integer.parseInt(id.replaceFirst("^#", "")));
    }

    private static void report(Cancellable event, String what) {
        System.out.println("The " + what + (event.isCancelled() ? " was cancelled" : " went through"));
    }

    private static void showMenu(CraftPlayer player) {
        if (player.getOpenInventory() == null) {
            System.out.println(player.getName() + " has no menu open");
            return;
        }
        Inventory menu = player.getOpenInventory().getTopInventory();
        System.out.println("'" + menu.getName() + "', " + menu.getSize() + " slots:");
        for (int slot = 0; slot < menu.getSize(); slot++) {
            if (menu.getItem(slot) != null) {
                System.out.println("  " + slot + ": " + menu.getItem(slot));
            }
        }
    }
}
