// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.EntityType;

/** A creature that is spawned adult and can be made a baby. */
public class CraftAgeable extends CraftCreature implements Ageable {
    private boolean adult = true;

    public CraftAgeable(CraftWorld world, Location location, EntityType type) {
        super(world, location, type);
    }

    @Override
    public boolean isAdult() {
        return adult;
    }

    @Override
    public void setBaby() {
        adult = false;
    }

    @Override
    public void setAdult() {
        adult = true;
    }

    @Override
    public String toString() {
        return super.toString() + (adult ? ", adult" : ", baby");
    }
}
