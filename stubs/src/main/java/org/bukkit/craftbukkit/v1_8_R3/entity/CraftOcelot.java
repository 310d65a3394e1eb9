// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ocelot;

public class CraftOcelot extends CraftAgeable implements Ocelot {
    private boolean sitting;

    public CraftOcelot(CraftWorld world, Location location) {
        super(world, location, EntityType.OCELOT);
    }

    public boolean isSitting() {
        return sitting;
    }

    @Override
    public void setSitting(boolean sitting) {
        this.sitting = sitting;
    }

    @Override
    public String toString() {
        return super.toString() + (sitting ? ", sitting" : ", standing");
    }
}
