/*
 * Tests the overview menu that right-clicking one's own pet opens: its title and buttons for each
 * pet kind, and what each button does to the pet. Each test picks a pet through ServerTest.pick,
 * which opens /pets and clicks a slot. It then reopens the overview with openOverview before every
 * button click, because several buttons close the menu. Buttons that need a betterpets permission
 * are tried with and without it, and renaming is driven by chat lines and server ticks.
 */
package me.choosen.betterpets.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.choosen.betterpets.ServerTest;
import me.choosen.betterpets.betterpets.Main;

import org.bukkit.DyeColor;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftAgeable;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftOcelot;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPig;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftSheep;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

class OverviewMenuTest extends ServerTest {

    private void openOverview() {
        // Right-clicking the pet must cancel the interaction; the overview that opens is read
        // afterwards through menu().
        assertTrue(server.rightClick(alex, pet()).isCancelled());
    }

    @Test
    void rightClickingOnesOwnPetOpensItsOverview() {
        // This sheep is nobody's pet, so the right-click is still cancelled but opens no menu.
        CraftEntity stranger = server.getWorld().spawnEntity(alex.getLocation(), EntityType.SHEEP);
        assertTrue(server.rightClick(alex, stranger).isCancelled());
        assertNull(menu());

        // These are the /pets menu slots with their overview titles. Slot 13 is skipped because it
        // holds a blank item, and slots 16 and 17 are the Wither and Enderman, which need a
        // permission.
        int[] slots = {9, 10, 11, 12, 14, 15};
        String[] titles = {"Dog", "Sheep", "Cat", "Rabbit", "Pig", "Horse"};
        for (int i = 0; i < slots.length; i++) {
            pick(slots[i]);
            openOverview();
            assertEquals("§6§o§n" + titles[i] + " - Overview", menu().getName());
            assertEquals(9, menu().getSize());
            String word = titles[i].toLowerCase();
            assertEquals("§aRide §e" + word, name(0));
            assertEquals("§aMake " + word + " §ebaby", name(2));
            assertEquals("§aRename §e" + word, name(6));
            assertEquals("§aTake§e " + word + "§7 on the §eshoulder", name(8));
            ((CraftAgeable) pet()).setBaby();
            openOverview();
            assertEquals("§aMake " + word + " §eadult", name(2));
        }
    }

    @Test
    void theWitherAndEndermanOverviews() {
        // Opping Alex lets him pick the Wither and Enderman, which are refused without their
        // permissions.
        alex.setOp(true);
        pick(16);
        openOverview();
        assertEquals("§6§o§nWither - Overview", menu().getName());
        assertEquals("§aRide §ewither", name(2));
        assertEquals("§aRename §ewither", name(6));
        // The wither overview has no age or shoulder button: slots 0 and 8 hold blank items, and
        // riding moves to slot 2.
        assertEquals(" ", name(0));
        assertEquals(" ", name(8));

        pick(17);
        openOverview();
        assertEquals("§6§o§nEnderman - Overview", menu().getName());
        assertEquals("§cAngry enderman", name(2));
        // With nobody else online, the angry button sets no target. Once Bob joins, the same click
        // makes the enderman target him, and a third click, after the label turns friendly, clears
        // the target again.
        server.click(alex, 2);
        assertNull(((CraftCreature) pet()).getTarget());
        CraftPlayer bob = server.join("Bob");
        openOverview();
        server.click(alex, 2);
        assertSame(bob, ((CraftCreature) pet()).getTarget());
        openOverview();
        assertEquals("§aFriendly enderman", name(2));
        server.click(alex, 2);
        assertNull(((CraftCreature) pet()).getTarget());
    }

    @Test
    void rideSaddlesAPigAndShoulderCarriesThePet() {
        pick(14);
        CraftPig pig = (CraftPig) pet();
        openOverview();
        // Riding seats Alex on the pig, saddles it and closes the menu.
        server.click(alex, 0);
        assertSame(alex, pig.getPassenger());
        assertTrue(pig.hasSaddle());
        assertNull(menu());

        openOverview();
        // The shoulder button works the other way round: it puts the pig on Alex.
        server.click(alex, 8);
        assertSame(pig, alex.getPassenger());
    }

    @Test
    void ageAngryAndSittingActWithTheirPermissions() {
        // These three permissions unlock the age button at slot 2 and the angry and sit actions at
        // slot 4. Bob is the only other player, so he is the target that the angry dog must pick.
        alex.addPermission("betterpets.baby");
        alex.addPermission("betterpets.angry");
        alex.addPermission("betterpets.sitdown");
        CraftPlayer bob = server.join("Bob");
        pick(9);
        CraftAgeable dog = (CraftAgeable) pet();
        openOverview();
        server.click(alex, 2);
        assertFalse(dog.isAdult());
        openOverview();
        server.click(alex, 2);
        assertTrue(dog.isAdult());
        openOverview();
        server.click(alex, 4);
        assertSame(bob, dog.getTarget());

        // For the cat, slot 4 makes it sit instead of turning angry, and it closes the menu.
        pick(11);
        openOverview();
        server.click(alex, 4);
        assertTrue(((CraftOcelot) pet()).isSitting());
        assertNull(menu());
    }

    @Test
    void withoutPermissionTheButtonsRefuseAndChangeNothing() {
        pick(9);
        CraftAgeable dog = (CraftAgeable) pet();
        // The age, angry and rename buttons are each tried without permission. Each one sends the
        // refusal, plays the villager's no sound and closes the menu, and the dog stays adult,
        // untargeted and not waiting for a name.
        for (int slot : new int[] {2, 4, 6}) {
            openOverview();
            server.click(alex, slot);
            assertEquals(Main.petsprefix + "§cIm sorry, but you don't have permissions.", last(alex.getMessages()));
            assertEquals(Sound.VILLAGER_NO, last(alex.getSounds()));
            assertNull(menu());
        }
        assertTrue(dog.isAdult());
        assertNull(dog.getTarget());
        assertFalse(Main.wolf_rename.contains(alex));
    }

    @Test
    void dyeingTheSheep() {
        pick(10);
        CraftSheep sheep = (CraftSheep) pet();
        // These are the colours by slot of the colour menu that slot 4 of the sheep overview
        // opens, so slot 0 gives red and slot 6 gives light blue.
        DyeColor[] colors = {DyeColor.RED, DyeColor.ORANGE, DyeColor.YELLOW, DyeColor.BLUE, DyeColor.BLACK,
                DyeColor.LIGHT_BLUE, DyeColor.PURPLE};
        for (int slot = 0; slot < colors.length; slot++) {
            openOverview();
            server.click(alex, 4);
            assertEquals("§6§o§nSheep§7 - §6§o§nColor", menu().getName());
            // Each colour click is cancelled, dyes the sheep and closes the menu, so the overview
            // is reopened for the next colour.
            assertTrue(server.click(alex, slot).isCancelled());
            assertEquals(colors[slot], sheep.getColor());
            assertNull(menu());
        }

        openOverview();
        server.click(alex, 4);
        // Slot 8 of the colour menu goes back to the overview. The overview is rebuilt from the
        // pet's current age, so the sheep that just became a baby is offered adult.
        sheep.setBaby();
        server.click(alex, 8);
        assertEquals("§6§o§nSheep - Overview", menu().getName());
        assertEquals("§aMake sheep §eadult", name(2));
    }

    @Test
    void renamingByTheNextChatLine() throws Exception {
        alex.addPermission("betterpets.rename");
        CraftPlayer bob = server.join("Bob");
        pick(10);
        openOverview();
        server.click(alex, 6);
        openOverview();
        // A second click on rename withdraws the first. The next chat line then goes out as normal
        // chat to Bob, and twenty ticks later the name is unchanged.
        server.click(alex, 6);
        assertFalse(Main.sheep_rename.contains(alex));
        assertFalse(server.chat(alex, "hi").isCancelled());
        assertEquals("<Alex> hi", last(bob.getMessages()));
        server.tick(20);
        assertEquals("§6Alex's §aPet", pet().getCustomName());

        server.click(alex, 6);
        assertEquals(Main.petsprefix + "§7You can now §achange§7 the §ename§7 of your §esheep§7 with the help of the next §echat message§7.", last(alex.getMessages()));
        assertNull(menu());
        // This time the chat line is cancelled and never reaches Bob. The new name, with its &
        // code turned into a colour code, lands only after 20 ticks, since 19 ticks still leave
        // the old name; the waiting mark is then cleared.
        assertTrue(server.chat(alex, "&aRex").isCancelled());
        assertEquals("<Alex> hi", last(bob.getMessages()));
        server.tick(19);
        assertEquals("§6Alex's §aPet", pet().getCustomName());
        server.tick(1);
        assertEquals("§aRex", pet().getCustomName());
        assertEquals(Main.petsprefix + "§7Your §esheep is now §acalled: §e§n§aRex", last(alex.getMessages()));
        assertEquals(Sound.SHEEP_IDLE, last(alex.getSounds()));
        assertFalse(Main.sheep_rename.contains(alex));
    }
}
