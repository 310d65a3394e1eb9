// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * A joined player. It has no permission until one is granted, and an op has all. What it is sent,
 * the sounds played to it and the menu it has open are printed and can be read.
 */
public class CraftPlayer extends CraftEntity implements Player {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final List<Sound> sounds = new CopyOnWriteArrayList<>();
    private boolean op;
    private InventoryView view;

    public CraftPlayer(CraftWorld world, Location location, String name) {
        super(world, location, EntityType.PLAYER);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        System.out.println("[" + name + "] hears " + sound);
    }

    public List<Sound> getSounds() {
        return sounds;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(inventory, this);
        System.out.println("[" + name + "] opens '" + inventory.getName() + "'");
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            System.out.println("[" + name + "] closes '" + view.getTopInventory().getName() + "'");
        }
        view = null;
    }

    /** The menu the player has open, or null. */
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public String label() {
        return name;
    }
}
