/*
 * Keeps one spawned entity per player as a named pet and makes it follow its owner. Each spawn
 * method despawns any existing pet, spawns a fixed entity type at the player's location, gives it
 * a visible name and records it in the shared static map. moveToPlayer and renamePet find the pet
 * through that map, and removePet drops the entry and removes the entity from the world.
 */
package me.choosen.petsapi.pets;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftCreature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Pets {
	
	/**
	 * Owner-to-pet table shared by every method here; a player has at most one entry, because each
	 * spawn method removes the old pet before putting the new one.
	 */
	public static HashMap<Player,Entity> pets = new HashMap<Player,Entity>();
	
	/*
	 * @param Player (Pet Owner)
	 * Spawns a pig pet for the player, replacing any existing pet
	 */
	@SuppressWarnings("deprecation")
	public static void getPet (Player p){
		// Despawning first matters, since put alone would overwrite the key and leave the old
		// entity in the world with nothing tracking it.
		if (pets.containsKey(p)) {
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG);
		// §6 and §a are Minecraft colour codes, so the owner part and the word Pet show in
		// different colours.
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	 /*
	  * @param Player (Pet Owner)
	  * Removes the player's pet entity from the world and the map
	  */
	public static void removePet(Player p){
		if(pets.containsKey(p)){
			// Map removal returns the mapped entity, which is then despawned; the guard keeps this
			// from running for a player without a pet.
			pets.remove(p).remove();
		}
	}
	
	/*
	 * @param Player (Pet Owner)
	 * Walks the pet towards its owner, teleporting it if too far away
	 */
	public static void moveToPlayer(Player p){
		// Expects p to have a pet, which the move listener checks in the map before calling.
		Entity e = pets.get(p);
		Location loc = p.getLocation();
		// The target spot sits 2 blocks back on both X and Z, so an owner at (10, 64, 10) gives
		// (8, 64, 8).
		loc.subtract(2.0, 0, 2.0);
		// Locations in two worlds have no distance, so an owner in another world is only reached
		// by the teleport below.
		boolean sameWorld = e.getWorld().equals(p.getWorld());
		// Beyond 5 blocks a creature is sent through its handle's navigation toward the offset
		// spot; at 7 blocks only this runs, while at 12 blocks this and the teleport both run, and
		// entities that are not creatures only ever teleport.
		if(sameWorld && p.getLocation().distance(e.getLocation()) > 5 && e instanceof CraftCreature){
			CraftCreature cc = (CraftCreature)e;
			cc.getHandle().getNavigation().a(loc.getX(), loc.getY(), loc.getZ(), 1.7);
			}
		// The teleport handles an owner in another world and any gap over 10 blocks, placing the
		// pet at the same offset spot.
		if(!sameWorld || p.getLocation().distance(e.getLocation()) > 10){
			e.teleport(p.getLocation().subtract(2.0, 0, 2.0));
		}
		
	}
	
	/*
	 * @param Player (Pet Owner)
	 * @param name new custom name of the pet
	 */
	public static void renamePet(Player p, String name){
		// Requires p to own a pet already, because the result of the map lookup is used directly.
		pets.get(p).setCustomName(name);
	}
	
	/**
	 * Each remaining method repeats getPet with a different EntityType; getPig spawns the same pig
	 * as getPet.
	 */
	@SuppressWarnings("deprecation")
	public static void getSheep(Player p){
		if(pets.containsKey(p)) {
			removePet(p);
		}
		
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	@SuppressWarnings("deprecation")
	public static void getDog(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.WOLF);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	
	@SuppressWarnings("deprecation")
	public static void getOcelot(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.OCELOT);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	@SuppressWarnings("deprecation")
	public static void getRabbit(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.RABBIT);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	@SuppressWarnings("deprecation")
	public static void getPig(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	@SuppressWarnings("deprecation")
	public static void getSnowman(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.SNOWMAN);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	@SuppressWarnings("deprecation")
	public static void getHorse(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.HORSE);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	@SuppressWarnings("deprecation")
	public static void getVillager(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	@SuppressWarnings("deprecation")
	public static void getWither(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.WITHER);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	@SuppressWarnings("deprecation")
	public static void getZombie(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	@SuppressWarnings("deprecation")
	public static void getEnderman(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDERMAN);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}
	@SuppressWarnings("deprecation")
	public static void getEnderdragon(Player p){
		if(pets.containsKey(p)){
			removePet(p);
		}
		Entity e = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
		e.setCustomName("§6"+p.getName()+"'s §aPet");
		e.setCustomNameVisible(true);
		pets.put(p, e);
	}

}
