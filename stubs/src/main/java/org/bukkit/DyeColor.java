// Stand-in for the Minecraft server (Bukkit 1.8.8 API), not the real one: only what BetterPets calls.
package org.bukkit;

/** Each colour with its wool data value. */
public enum DyeColor {
    WHITE(0), ORANGE(1), LIGHT_BLUE(3), YELLOW(4), PURPLE(10), BLUE(11), RED(14), BLACK(15);

    private final byte data;

    DyeColor(int data) {
        this.data = (byte) data;
    }

    public byte getData() {
        return data;
    }
}
