// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** An entity: where it is, its name, its passenger and its health. Its state can be read. */
public class CraftEntity implements Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private CraftWorld world;
    private final EntityType type;
    private Location location;
    private String customName;
    private boolean customNameVisible;
    private Entity passenger;
    private double health = 20;
    private boolean valid = true;

    public CraftEntity(CraftWorld world, Location location, EntityType type) {
        this.world = world;
        this.location = location.clone();
        this.type = type;
    }

    public int getEntityId() {
        return id;
    }

    public EntityType getType() {
        return type;
    }

    /** A copy in the entity's world, as Bukkit hands out. */
    @Override
    public Location getLocation() {
        return new Location(world, location.getX(), location.getY(), location.getZ());
    }

    @Override
    public World getWorld() {
        return world;
    }

    /** To a location of another world, the entity moves into that world's list; a player is in none. */
    @Override
    public boolean teleport(Location location) {
        if (location.getWorld() != null && location.getWorld() != world) {
            CraftWorld to = (CraftWorld) location.getWorld();
            if (world.removeEntity(this)) {
                to.addEntity(this);
            }
            world = to;
        }
        this.location = location.clone();
        return true;
    }

    @Override
    public void remove() {
        valid = false;
        world.removeEntity(this);
    }

    /** False once the entity has been removed or has died. */
    public boolean isValid() {
        return valid;
    }

    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomName(String name) {
        customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    public Entity getPassenger() {
        return passenger;
    }

    @Override
    public boolean setPassenger(Entity passenger) {
        this.passenger = passenger;
        return true;
    }

    public double getHealth() {
        return health;
    }

    /** Takes damage that no listener cancelled; at no health left, the entity dies. */
    public void damage(double amount) {
        health -= amount;
        if (health <= 0) {
            remove();
        }
    }

    /** How the console names this entity. */
    public String label() {
        return "#" + id + " " + type;
    }

    @Override
    public String toString() {
        return label() + (customName == null ? "" : " '" + customName + "'") + " at " + location + " health " + health
                + (passenger == null ? "" : ", carrying " + ((CraftEntity) passenger).label());
    }
}
