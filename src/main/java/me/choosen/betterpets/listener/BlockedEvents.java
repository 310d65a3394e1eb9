/*
 * Protects the plugin's menus and pet types through three independent Bukkit event handlers.
 * Clicks are cancelled in any inventory whose title matches one of the menu titles, so items
 * cannot be moved; damage to every entity of the eight pet types is cancelled; and when a player
 * quits, their mark in the matching Main list is removed and their Pets.pets entry has remove()
 * called.
 */
package me.choosen.betterpets.listener;

import me.choosen.betterpets.betterpets.Main;
import me.choosen.petsapi.pets.Pets;

import org.bukkit.entity.Enderman;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class BlockedEvents implements Listener {

    @EventHandler
    public void onPlayerClickMenus(InventoryClickEvent e) {

        // Titles are compared ignoring case but including formatting codes, so a menu opened
        // elsewhere must use exactly these code sequences to be covered; any other inventory is
        // left alone. Cancelling only stops the item from moving; handlers registered without
        // ignoreCancelled still receive the click.
        if(e.getInventory().getName().equalsIgnoreCase("§7Pets")) {

            e.setCancelled(true);

        } else if (e.getInventory().getName().equalsIgnoreCase("§6§o§nSheep - Overview")) {

            e.setCancelled(true);

        } else if (e.getInventory().getName().equalsIgnoreCase("§6§o§nDog - Overview")) {

            e.setCancelled(true);

        } else if (e.getInventory().getName().equalsIgnoreCase("§6§o§nCat - Overview")) {

            e.setCancelled(true);

        } else if (e.getInventory().getName().equalsIgnoreCase("§6§o§nRabbit - Overview")) {

            e.setCancelled(true);

        } else if (e.getInventory().getName().equalsIgnoreCase("§6§o§nPig - Overview")) {

            e.setCancelled(true);

        } else if (e.getInventory().getName().equalsIgnoreCase("§6§o§nHorse - Overview")) {

            e.setCancelled(true);

        } else if (e.getInventory().getName().equalsIgnoreCase("§6§o§nWither - Overview")) {

            e.setCancelled(true);

        } else if (e.getInventory().getName().equalsIgnoreCase("§6§o§nEnderman - Overview")) {

            e.setCancelled(true);

        } else if (e.getInventory().getName().equalsIgnoreCase("§6§o§nSheep§7 - §6§o§nColor")) {

            e.setCancelled(true);

        }
    }

    // Damage that an earlier handler cancelled, such as another plugin's protection, never reaches
    // this handler, so that cancellation stands.
    @EventHandler(ignoreCancelled = true)
    public void onDamageEntity(EntityDamageEvent e) {

        // Checks the entity type alone, not ownership, so every wolf, sheep, ocelot, rabbit, pig,
        // horse, wither and enderman on the server takes no damage, pet or not.
        if (e.getEntity() instanceof Wolf) {

            e.setCancelled(true);

        } else if (e.getEntity() instanceof Sheep) {

            e.setCancelled(true);

        } else if (e.getEntity() instanceof Ocelot) {

            e.setCancelled(true);

        } else if (e.getEntity() instanceof Rabbit) {

            e.setCancelled(true);

        } else if (e.getEntity() instanceof Pig) {

            e.setCancelled(true);

        } else if (e.getEntity() instanceof Horse) {

            e.setCancelled(true);

        } else if (e.getEntity() instanceof Wither) {

            e.setCancelled(true);

        } else if (e.getEntity() instanceof Enderman) {

            e.setCancelled(true);

        } else {

            // Other entities are left uncancelled.
            e.setCancelled(false);

        }

    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {

        Player p = e.getPlayer();

        // The else-if chain clears only the first list holding the player, in the order dog,
        // sheep, ocelot, rabbit, pig, horse, wither, enderman; a player in two lists stays in the
        // later one.
        if(Main.dog.contains(p)) {
            Main.dog.remove(p);
            // Pets.pets is looked up by the quitting player and remove() is called on the result,
            // while the Player is still valid during the quit event.
            Pets.pets.get(p).remove();

        } else if(Main.sheep.contains(p)) {
            Main.sheep.remove(p);
            Pets.pets.get(p).remove();

        } else if(Main.ocelot.contains(p)) {
            Main.ocelot.remove(p);
            Pets.pets.get(p).remove();

        } else if(Main.rabbit.contains(p)) {
            Main.rabbit.remove(p);
            Pets.pets.get(p).remove();

        } else if(Main.pig.contains(p)) {
            Main.pig.remove(p);
            Pets.pets.get(p).remove();

        } else if(Main.horse.contains(p)) {
            Main.horse.remove(p);
            Pets.pets.get(p).remove();

        } else if(Main.wither.contains(p)) {
            Main.wither.remove(p);
            Pets.pets.get(p).remove();

        } else if(Main.enderman.contains(p)) {
            Main.enderman.remove(p);
            Pets.pets.get(p).remove();

        }
    }
}
