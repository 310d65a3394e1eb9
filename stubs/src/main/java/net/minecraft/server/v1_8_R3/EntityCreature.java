// Stand-in for the Minecraft server's own entity code, not the real one: a plain host for BetterPets.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Entity;

/** The server side of a creature: here, only its navigation. */
public class EntityCreature {
    private final NavigationAbstract navigation;

    public EntityCreature(Entity bukkitEntity) {
        navigation = new NavigationAbstract(bukkitEntity);
    }

    public NavigationAbstract getNavigation() {
        return navigation;
    }
}
