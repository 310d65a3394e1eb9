// Stand-in for the Minecraft server (Bukkit 1.8.8 API), not the real one: only what BetterPets calls.
package org.bukkit;

/** A point in a world. Entities hand out copies, so changing one moves nothing. */
public class Location implements Cloneable {
    private final World world;
    private double x;
    private double y;
    private double z;

    /** A point with no world: an entity teleported to it stays in its own world. */
    public Location(double x, double y, double z) {
        this(null, x, y, z);
    }

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Location subtract(double x, double y, double z) {
        this.x -= x;
        this.y -= y;
        this.z -= z;
        return this;
    }

    /** As in Bukkit, points in two different worlds have no distance. */
    public double distance(Location o) {
        if (world != o.world) {
            throw new IllegalArgumentException("Cannot measure distance between two worlds");
        }
        return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
    }
}
