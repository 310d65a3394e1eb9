/*
 * Each time a player moves and has an entry in the pet map, this listener pulls that player's pet
 * toward them.
 */
package me.choosen.petsapi.events;

import me.choosen.petsapi.pets.Pets;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Events implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(Pets.pets.containsKey(e.getPlayer())){
			Pets.moveToPlayer(e.getPlayer());
		}
	}

}
