package me.choosen.betterpets;

import java.util.List;

import me.choosen.petsapi.pets.Pets;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in server with the plugin loaded from its plugin.yml, and Alex joined. */
public abstract class ServerTest {
    protected CraftServer server;
    protected CraftPlayer alex;

    @BeforeEach
    void startServer() throws Exception {
        server = new CraftServer();
        server.loadPlugin(ServerTest.class.getClassLoader());
        alex = server.join("Alex");
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    /** Alex opens /pets and clicks a slot of it. */
    protected void pick(int slot) {
        server.dispatchCommand(alex, "/pets");
        server.click(alex, slot);
    }

    protected CraftEntity pet() {
        return (CraftEntity) Pets.pets.get(alex);
    }

    /** The menu that Alex has open, or null. */
    protected Inventory menu() {
        return alex.getOpenInventory() == null ? null : alex.getOpenInventory().getTopInventory();
    }

    protected String name(int slot) {
        return menu().getItem(slot).getItemMeta().getDisplayName();
    }

    protected static <T> T last(List<T> messages) {
        return messages.get(messages.size() - 1);
    }
}
