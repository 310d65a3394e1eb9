// Stand-in for the Minecraft server's own entity code, not the real one: a plain host for BetterPets.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

/** Walks its entity in a straight line to the target that a(x, y, z, speed) sets, a step each tick. */
public class NavigationAbstract {
    /** Blocks walked in one tick at speed 1. */
    private static final double BLOCKS_PER_TICK = 0.25;

    private final Entity entity;
    private Location target;
    private double speed;

    public NavigationAbstract(Entity entity) {
        this.entity = entity;
    }

    /** Sets the path's end; true when a path was found, which on this flat world it always is. */
    public boolean a(double x, double y, double z, double speed) {
        this.target = new Location(entity.getWorld(), x, y, z);
        this.speed = speed;
        return true;
    }

    /** The end of the current path, or null when the entity has arrived or has none. */
    public Location getTarget() {
        return target == null ? null : target.clone();
    }

    public void tick() {
        if (target == null) {
            return;
        }
        Location at = entity.getLocation();
        double left = at.distance(target);
        double step = BLOCKS_PER_TICK * speed;
        if (left <= step) {
            entity.teleport(target);
            target = null;
        } else {
            double f = step / left;
            entity.teleport(new Location(at.getX() + (target.getX() - at.getX()) * f,
                    at.getY() + (target.getY() - at.getY()) * f, at.getZ() + (target.getZ() - at.getZ()) * f));
        }
    }
}
