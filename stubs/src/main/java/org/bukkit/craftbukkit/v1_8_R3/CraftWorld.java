// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEnderman;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftHorse;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftOcelot;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPig;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftRabbit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftSheep;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftWither;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftWolf;
import org.bukkit.entity.EntityType;

/** A flat world that holds the spawned entities. Players are kept by the server. */
public class CraftWorld implements World {
    private final List<CraftEntity> entities = new ArrayList<>();

    /** Each kind is spawned as its own interface; all but the ender dragon are creatures. */
    @Override
    public CraftEntity spawnEntity(Location location, EntityType type) {
        CraftEntity entity;
        switch (type) {
            case SHEEP: entity = new CraftSheep(this, location); break;
            case WOLF: entity = new CraftWolf(this, location); break;
            case OCELOT: entity = new CraftOcelot(this, location); break;
            case RABBIT: entity = new CraftRabbit(this, location); break;
            case PIG: entity = new CraftPig(this, location); break;
            case HORSE: entity = new CraftHorse(this, location); break;
            case WITHER: entity = new CraftWither(this, location); break;
            case ENDERMAN: entity = new CraftEnderman(this, location); break;
            case ENDER_DRAGON: entity = new CraftEntity(this, location, type); break;
            case PLAYER: throw new IllegalArgumentException("Players join, they are not spawned");
            default: entity = new CraftCreature(this, location, type);
        }
        addEntity(entity);
        return entity;
    }

    public void addEntity(CraftEntity entity) {
        entities.add(entity);
    }

    public boolean removeEntity(CraftEntity entity) {
        return entities.remove(entity);
    }

    public List<CraftEntity> getEntities() {
        return new ArrayList<>(entities);
    }

    public CraftEntity getEntity(int id) {
        for (CraftEntity entity : entities) {
            if (entity.getEntityId() == id) {
                return entity;
            }
        }
        throw new IllegalArgumentException("No entity #" + id);
    }

    /** One tick: each creature walks a step along its path. */
    public void tick() {
        for (CraftEntity entity : getEntities()) {
            if (entity instanceof CraftCreature) {
                ((CraftCreature) entity).getHandle().getNavigation().tick();
            }
        }
    }
}
