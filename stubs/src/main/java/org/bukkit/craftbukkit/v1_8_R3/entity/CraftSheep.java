// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Sheep;

public class CraftSheep extends CraftAgeable implements Sheep {
    private DyeColor color = DyeColor.WHITE;

    public CraftSheep(CraftWorld world, Location location) {
        super(world, location, EntityType.SHEEP);
    }

    public DyeColor getColor() {
        return color;
    }

    @Override
    public void setColor(DyeColor color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return super.toString() + ", " + color + " wool";
    }
}
