// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;

public class CraftPig extends CraftAgeable implements Pig {
    private boolean saddled;

    public CraftPig(CraftWorld world, Location location) {
        super(world, location, EntityType.PIG);
    }

    public boolean hasSaddle() {
        return saddled;
    }

    @Override
    public void setSaddle(boolean saddled) {
        this.saddled = saddled;
    }

    @Override
    public String toString() {
        return super.toString() + (saddled ? ", saddled" : "");
    }
}
