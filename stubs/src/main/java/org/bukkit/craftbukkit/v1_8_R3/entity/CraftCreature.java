// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityCreature;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Creature;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/** A creature: it has a target and a navigation that walks it as the server ticks. */
public class CraftCreature extends CraftEntity implements Creature {
    private final EntityCreature handle = new EntityCreature(this);
    private LivingEntity target;

    public CraftCreature(CraftWorld world, Location location, EntityType type) {
        super(world, location, type);
    }

    public EntityCreature getHandle() {
        return handle;
    }

    @Override
    public LivingEntity getTarget() {
        return target;
    }

    @Override
    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return super.toString() + (target == null ? "" : ", targets " + ((CraftEntity) target).label());
    }
}
