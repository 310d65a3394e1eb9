/*
 * Checks the plugin's start-up and shutdown console banners and its two commands. Each test starts
 * from the fresh server that ServerTest builds, with Alex already joined. Console and player
 * messages are read as lists in sending order, so the assertions pick a line by its index or take
 * the last one.
 */
package me.choosen.betterpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.choosen.betterpets.betterpets.Main;

import org.junit.jupiter.api.Test;

class StartAndCommandsTest extends ServerTest {

    @Test
    void enablingAndDisablingPrintTheBanners() {
        List<String> console = server.getConsoleSender().getMessages();
        // The enable banner is expected from index 1 on, after one earlier console line, with the
        // version line right after it.
        assertEquals(Main.petsprefix + "§a BetterPets - by ExampleDev", console.get(1));
        assertEquals(Main.petsprefix + "§a Version:§e 1.0", console.get(2));
        assertEquals(Main.getInstance(), server.getPluginCommand("pets").getPlugin());

        // Stopping disables the plugin, which appends more console lines; the red disable banner
        // is expected at index 5, and getInstance must give null afterwards.
        server.stop();
        assertEquals(Main.petsprefix + "§c BetterPets - by ExampleDev", console.get(5));
        assertNull(Main.getInstance());
    }

    @Test
    void betterpetsSendsTheInfoBanner() {
        server.dispatchCommand(alex, "/betterpets");
        // The info banner is the third of exactly five lines that the command sends to Alex.
        assertEquals(Main.petsprefix + "§eThis Server is using §eBetterPets§7 by §aExampleDev§7!", alex.getMessages().get(2));
        assertEquals(5, alex.getMessages().size());
    }

    @Test
    void petsOpensThePetsMenuForAPlayer() {
        server.dispatchCommand(alex, "/pets");
        assertEquals("§7Pets", menu().getName());
        assertEquals(27, menu().getSize());
        String[] pets = {"§aDog", "§aSheep", "§aCat", "§aRabbit", " ", "§aPig", "§aHorse", "§6Wither", "§6Enderman"};
        for (int slot = 9; slot <= 17; slot++) {
            assertEquals(pets[slot - 9], name(slot));
        }
        assertEquals("§7Remove all pets", name(22));
        assertEquals(" ", name(0));
    }

    @Test
    void petsRefusesTheConsoleAndHintsAtAnArgument() {
        List<String> console = server.getConsoleSender().getMessages();
        // The console sends pets without a slash and must be refused, because only a player can
        // open the menu.
        server.dispatchCommand(server.getConsoleSender(), "pets");
        assertEquals(Main.petsprefix + "§7Im sorry, but only player can perform this command.", last(console));

        // An extra argument only sends the usage hint: no menu opens and no sound plays.
        server.dispatchCommand(alex, "/pets x");
        assertEquals(Main.petsprefix + "§7Please use §c/pets", last(alex.getMessages()));
        assertNull(alex.getOpenInventory());
        assertTrue(alex.getSounds().isEmpty());
    }
}
