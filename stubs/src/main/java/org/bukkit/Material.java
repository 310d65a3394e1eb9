// Stand-in for the Minecraft server (Bukkit 1.8.8 API), not the real one: only what BetterPets calls.
package org.bukkit;

public enum Material {
    MONSTER_EGG, BARRIER, STAINED_GLASS_PANE, FISHING_ROD, GOLD_HELMET, EGG, WHEAT, WOOL, NAME_TAG, STAINED_CLAY,
    RAW_BEEF, COOKED_BEEF, CARPET
}
