/*
 * Tests the /pets menu. Picking each kind spawns it at Alex under his name tag, and picking it
 * again or pressing the remove button takes it away; the Wither and Enderman need a permission. It
 * also checks the listeners that act outside the menu: clicks in the plugin's menus are cancelled
 * by title, pet kinds are kept from damage, a quitting player's pet is removed, and a pet walks
 * after its owner. Pets.pets, read through ServerTest.pet, gives each player's current pet for the
 * assertions.
 */
package me.choosen.betterpets.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.choosen.betterpets.ServerTest;
import me.choosen.betterpets.betterpets.Main;
import me.choosen.petsapi.pets.Pets;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.Test;

class PetsMenuTest extends ServerTest {

    @Test
    void pickingAPetSpawnsItAndPickingItAgainRemovesIt() {
        // These are the menu slots, with the kind that each spawns and the word used in the follow
        // message; slot 13 holds a blank item.
        int[] slots = {9, 10, 11, 12, 14, 15};
        Class<?>[] kinds = {Wolf.class, Sheep.class, Ocelot.class, Rabbit.class, Pig.class, Horse.class};
        String[] names = {"dog", "sheep", "cat", "rabbit", "pig", "horse"};
        for (int i = 0; i < slots.length; i++) {
            pick(slots[i]);
            CraftEntity pet = pet();
            assertInstanceOf(kinds[i], pet);
            assertEquals("§6Alex's §aPet", pet.getCustomName());
            assertTrue(pet.isCustomNameVisible());
            // Locations are compared as text, because Location defines toString but no equals.
            assertEquals(alex.getLocation().toString(), pet.getLocation().toString());
            assertTrue(server.getWorld().getEntities().contains(pet));
            assertEquals(Main.petsprefix + "§7Your pet, the §6§n" + names[i] + "§7, §afollows§7 you now.", last(alex.getMessages()));
            assertEquals(Sound.LEVEL_UP, last(alex.getSounds()));
            assertNull(menu());

            // Picking the same kind again works as a toggle: the pet becomes invalid and the world
            // is left empty.
            pick(slots[i]);
            assertFalse(pet.isValid());
            assertTrue(server.getWorld().getEntities().isEmpty());
            assertEquals(Main.petsprefix + "§7You have §cremoved§7 your pets.", last(alex.getMessages()));
        }

        // Another kind replaces the pet; the first kind picked again spawns anew, removing nothing.
        pick(9);
        pick(10);
        pick(9);
        assertInstanceOf(Wolf.class, pet());
        // Exactly one entity remains, because the sheep left the world when the second dog came.
        assertEquals(1, server.getWorld().getEntities().size());
    }

    @Test
    void premiumPetsNeedTheirPermission() {
        int[] slots = {16, 17};
        String[] permissions = {"betterpets.wither", "betterpets.enderman"};
        Class<?>[] kinds = {Wither.class, Enderman.class};
        for (int i = 0; i < slots.length; i++) {
            // Without the permission, the pick is refused with a message and the villager sound,
            // spawns nothing and closes the menu.
            pick(slots[i]);
            assertEquals(Main.petsprefix + "§cIm sorry, but you don't have permissions.", last(alex.getMessages()));
            assertEquals(Sound.VILLAGER_NO, last(alex.getSounds()));
            assertTrue(server.getWorld().getEntities().isEmpty());
            assertNull(menu());

            // Each permission unlocks only its own kind, and a second pick removes that pet as it
            // does for the other kinds.
            alex.addPermission(permissions[i]);
            pick(slots[i]);
            assertInstanceOf(kinds[i], pet());
            pick(slots[i]);
            assertFalse(pet().isValid());
        }
    }

    @Test
    void removeAllRemovesTheActivePetOrSaysThereIsNone() {
        pick(14);
        CraftEntity pig = pet();
        // Slot 22 is the remove-all button, and the pig's death sound confirms that it removed the
        // pig.
        pick(22);
        assertFalse(pig.isValid());
        assertEquals(Sound.PIG_DEATH, last(alex.getSounds()));
        assertEquals(Main.petsprefix + "§7You have §cremoved§7 your pets.", last(alex.getMessages()));

        // With no pet left, the same button sends the no-active-pets message and plays the anvil
        // sound instead.
        pick(22);
        assertEquals(Main.petsprefix + "§7Im sorry, but you currently have §cno§a active§e pets§7.", last(alex.getMessages()));
        assertEquals(Sound.ANVIL_LAND, last(alex.getSounds()));
    }

    @Test
    void clicksInThePluginsMenusAreCancelled() {
        server.dispatchCommand(alex, "/pets");
        // Slot 0 holds a blank item; the click is cancelled and leaves the item in place.
        assertTrue(server.click(alex, 0).isCancelled());
        assertEquals(" ", name(0));
        for (String kind : new String[] {"Sheep", "Dog", "Cat", "Rabbit", "Pig", "Horse", "Wither", "Enderman"}) {
            // Menus are recognised by title alone. An inventory with no holder but an overview
            // title is still protected, while a chest title lets the click through.
            alex.openInventory(Bukkit.createInventory(null, 9, "§6§o§n" + kind + " - Overview"));
            assertTrue(server.click(alex, 1).isCancelled(), kind);
        }
        alex.openInventory(Bukkit.createInventory(null, 9, "Chest"));
        assertFalse(server.click(alex, 1).isCancelled());
    }

    @Test
    void petKindsTakeNoDamageAndOtherEntitiesDo() throws Exception {
        Location at = alex.getLocation();
        for (EntityType kind : new EntityType[] {EntityType.WOLF, EntityType.SHEEP, EntityType.OCELOT, EntityType.RABBIT,
                EntityType.PIG, EntityType.HORSE, EntityType.WITHER, EntityType.ENDERMAN}) {
            // These are spawned directly, not picked, yet each has its damage cancelled and keeps
            // 20 health. Protection therefore goes by entity type, not by ownership, while the
            // zombie drops from 20 to 15.
            CraftEntity entity = server.getWorld().spawnEntity(at, kind);
            assertTrue(server.damage(entity, 5).isCancelled(), kind.name());
            assertEquals(20, entity.getHealth());
        }
        CraftEntity zombie = server.getWorld().spawnEntity(at, EntityType.ZOMBIE);
        assertFalse(server.damage(zombie, 5).isCancelled());
        assertEquals(15, zombie.getHealth());

        // Damage that another plugin's handler cancelled before this plugin's stays cancelled.
        server.stop();
        server = new CraftServer();
        // The listener is registered before loadPlugin, so the plugin's damage handler sees an
        // event that is already cancelled. The zombie then keeps all 20 health.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void protect(EntityDamageEvent e) {
                e.setCancelled(true);
            }
        }, null);
        server.loadPlugin(getClass().getClassLoader());
        CraftEntity guarded = server.getWorld().spawnEntity(at, EntityType.ZOMBIE);
        assertTrue(server.damage(guarded, 5).isCancelled());
        assertEquals(20, guarded.getHealth());
    }

    @Test
    void aQuittingPlayersPetLeavesTheWorld() {
        pick(9);
        CraftEntity dog = pet();
        // Quitting both invalidates the pet and removes it from the world.
        server.quit(alex);
        assertFalse(dog.isValid());
        assertTrue(server.getWorld().getEntities().isEmpty());
    }

    @Test
    void aPetFollowsItsOwner() {
        pick(10);
        CraftCreature sheep = (CraftCreature) pet();
        // Worked case: 4 blocks from the sheep at the origin, no path is set. At 8 blocks, the
        // sheep is sent to 6, 64, -2, which is two blocks short of Alex on x and two to the side
        // on z, and it reaches that point within 20 ticks.
        server.move(alex, new Location(4, 64, 0));
        assertNull(sheep.getHandle().getNavigation().getTarget());

        server.move(alex, new Location(8, 64, 0));
        assertEquals("6.0 64.0 -2.0", sheep.getHandle().getNavigation().getTarget().toString());
        assertEquals("0.0 64.0 0.0", sheep.getLocation().toString());
        assertEquals("8.0 64.0 0.0", alex.getLocation().toString());
        server.tick(20);
        assertEquals("6.0 64.0 -2.0", sheep.getLocation().toString());

        // At 30 the gap is too large to walk, so the sheep is put at 28, 64, -2 at once, without
        // any tick passing.
        server.move(alex, new Location(30, 64, 0));
        assertEquals("28.0 64.0 -2.0", sheep.getLocation().toString());
        assertEquals("30.0 64.0 0.0", alex.getLocation().toString());

        // The ender dragon pet replaces the sheep at Alex's spot at 30. An 8-block move leaves it
        // where it was, but a 20-block move jumps it to 48, 64, -2.
        Pets.getEnderdragon(alex);
        server.move(alex, new Location(38, 64, 0));
        assertEquals("30.0 64.0 0.0", pet().getLocation().toString());
        server.move(alex, new Location(50, 64, 0));
        assertEquals("48.0 64.0 -2.0", pet().getLocation().toString());

        CraftWorld nether = new CraftWorld();
        // A move into another world takes the pet into that world, two blocks back on x and z from
        // Alex at the origin.
        server.move(alex, new Location(nether, 0, 64, 0));
        assertSame(nether, pet().getWorld());
        assertEquals("-2.0 64.0 -2.0", pet().getLocation().toString());
    }
}
