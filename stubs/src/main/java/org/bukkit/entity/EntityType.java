// Stand-in for the Minecraft server (Bukkit 1.8.8 API), not the real one: only what BetterPets calls.
package org.bukkit.entity;

public enum EntityType {
    PIG, SHEEP, WOLF, OCELOT, RABBIT, SNOWMAN, HORSE, VILLAGER, WITHER, ZOMBIE, ENDERMAN, ENDER_DRAGON, PLAYER
}
