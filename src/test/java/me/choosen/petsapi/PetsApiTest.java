/*
 * Tests the Pets API called directly, without menus. Each getter spawns its kind under the owner's
 * name tag and removes the previous pet, so the world holds exactly one entity. It also covers
 * renaming and removing the current pet.
 */
package me.choosen.petsapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import me.choosen.betterpets.ServerTest;
import me.choosen.petsapi.pets.Pets;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PetsApiTest extends ServerTest {

    @Test
    void eachGetterSpawnsItsKindAndReplacesTheOldPet() {
        // Getters and kinds pair up by index; getPet gives a pig, just like getPig.
        List<Consumer<Player>> getters = Arrays.asList(Pets::getPet, Pets::getSheep, Pets::getDog, Pets::getOcelot,
                Pets::getRabbit, Pets::getPig, Pets::getSnowman, Pets::getHorse, Pets::getVillager, Pets::getWither,
                Pets::getZombie, Pets::getEnderman, Pets::getEnderdragon);
        EntityType[] kinds = {EntityType.PIG, EntityType.SHEEP, EntityType.WOLF, EntityType.OCELOT, EntityType.RABBIT,
                EntityType.PIG, EntityType.SNOWMAN, EntityType.HORSE, EntityType.VILLAGER, EntityType.WITHER,
                EntityType.ZOMBIE, EntityType.ENDERMAN, EntityType.ENDER_DRAGON};
        CraftEntity old = null;
        for (int i = 0; i < kinds.length; i++) {
            getters.get(i).accept(alex);
            CraftEntity pet = pet();
            assertEquals(kinds[i], pet.getType());
            assertEquals("§6Alex's §aPet", pet.getCustomName());
            assertTrue(pet.isCustomNameVisible());
            // The world must hold only the new pet, and the one before it must be invalid, which
            // checks replacement for each pair in turn.
            assertEquals(Arrays.asList(pet), server.getWorld().getEntities());
            if (old != null) {
                assertFalse(old.isValid());
            }
            old = pet;
        }
    }

    @Test
    void removePetAndRenamePet() {
        Pets.getDog(alex);
        Pets.renamePet(alex, "§aRex");
        assertEquals("§aRex", pet().getCustomName());

        CraftEntity dog = pet();
        Pets.removePet(alex);
        assertFalse(dog.isValid());
        // removePet also drops the player's entry from Pets.pets, not only the entity.
        assertFalse(Pets.pets.containsKey(alex));
        assertTrue(server.getWorld().getEntities().isEmpty());
    }
}
