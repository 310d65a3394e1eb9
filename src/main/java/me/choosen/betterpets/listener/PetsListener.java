/*
 * Runs the pet selection menu. When a player clicks in an inventory titled §7Pets, the clicked
 * item's display name, compared ignoring case, picks the action. A pet button toggles that kind:
 * if the player is already in the kind's list in Main, the entity held in Pets.pets is removed;
 * otherwise the player leaves every list, joins this one, and Pets is asked for the new pet. The
 * Wither and Enderman buttons first need a permission, and the remove-all button clears whichever
 * list holds the player. The lists in Main thus record each player's current kind, and every
 * handled click closes the inventory.
 */
package me.choosen.betterpets.listener;

import me.choosen.betterpets.betterpets.Main;
import me.choosen.petsapi.pets.Pets;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PetsListener implements Listener {

	@EventHandler
	public void onPlayerClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		
		// Only the title is checked, with equalsIgnoreCase, so any inventory with the same title
		// text, letter case aside, gets this handling.
		if (e.getInventory().getName().equalsIgnoreCase("§7Pets")) {
			// A click on an empty slot, or on an item without meta or a display name, hits a null
			// in the getCurrentItem().getItemMeta().getDisplayName() chain and throws. The empty
			// catch below drops it, so such clicks do nothing.
			try {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDog")) {
					// The sound plays before the toggle, so spawning and removal give the same
					// feedback.
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 3.0F);
					// Being in Main.dog means the current pet is a dog, so this click removes it:
					// the player leaves the list and the entity from Pets.pets is removed.
					if (Main.dog.contains(p)) {
						Main.dog.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.closeInventory();
					} else {
						// Clears every other kind first, so after this click only the dog list
						// names the player.
						leavePetLists(p);
						Main.dog.add(p);
						// The return value is not kept here; removal, renaming and the remove-all
						// button later reach the pet through Pets.pets.get(p).
						Pets.getDog(p);
						p.sendMessage(Main.petsprefix + "§7Your pet, the §6§ndog§7, §afollows§7 you now.");
						p.closeInventory();
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSheep")) {
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 3.0F);
					if (Main.sheep.contains(p)) {
						Main.sheep.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.closeInventory();
					} else {
						leavePetLists(p);
						Main.sheep.add(p);
						Pets.getSheep(p);
						p.sendMessage(Main.petsprefix + "§7Your pet, the §6§nsheep§7, §afollows§7 you now.");
						p.closeInventory();
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCat")) {
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 3.0F);
					if (Main.ocelot.contains(p)) {
						Main.ocelot.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.closeInventory();
					} else {
						leavePetLists(p);
						Main.ocelot.add(p);
						Pets.getOcelot(p);
						p.sendMessage(Main.petsprefix + "§7Your pet, the §6§ncat§7, §afollows§7 you now.");
						p.closeInventory();
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRabbit")) {
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 3.0F);
					if (Main.rabbit.contains(p)) {
						Main.rabbit.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.closeInventory();
					} else {
						leavePetLists(p);
						Main.rabbit.add(p);
						Pets.getRabbit(p);
						p.sendMessage(Main.petsprefix + "§7Your pet, the §6§nrabbit§7, §afollows§7 you now.");
						p.closeInventory();
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aPig")) {
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 3.0F);
					if (Main.pig.contains(p)) {
						Main.pig.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.closeInventory();
					} else {
						leavePetLists(p);
						Main.pig.add(p);
						Pets.getPig(p);
						p.sendMessage(Main.petsprefix + "§7Your pet, the §6§npig§7, §afollows§7 you now.");
						p.closeInventory();
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aHorse")) {
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 3.0F);
					if (Main.horse.contains(p)) {
						Main.horse.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.closeInventory();
					} else {
						leavePetLists(p);
						Main.horse.add(p);
						Pets.getHorse(p);
						p.sendMessage(Main.petsprefix + "§7Your pet, the §6§nhorse§7, §afollows§7 you now.");
						p.closeInventory();
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Wither")) {
					if (p.hasPermission("betterpets.wither")) {
						if (Main.wither.contains(p)) {
							Main.wither.remove(p);
							Pets.pets.get(p).remove();
							p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
							p.closeInventory();
						} else {
							leavePetLists(p);
							Main.wither.add(p);
							Pets.getWither(p);
							p.sendMessage(Main.petsprefix + "§7Your pet, the §6§nwither§7, §afollows§7 you now.");
							p.closeInventory();
							// Unlike the free pets, the sound plays only when spawning and comes
							// after the inventory closes; removing a wither plays no sound.
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 3.0F);
						}
					} else {
						p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1.0F, 3.0F);
						p.closeInventory();
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Enderman")) {
					if (p.hasPermission("betterpets.enderman")) {
						if (Main.enderman.contains(p)) {
							Main.enderman.remove(p);
							Pets.pets.get(p).remove();
							p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
							p.closeInventory();
						} else {
							leavePetLists(p);
							Main.enderman.add(p);
							Pets.getEnderman(p);
							p.sendMessage(Main.petsprefix + "§7Your pet, the §6§nenderman§7, §afollows§7 you now.");
							p.closeInventory();
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 3.0F);
						}
					} else {
						p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1.0F, 3.0F);
						p.closeInventory();
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Remove all pets")) {
					if (Main.dog.contains(p)) {
						Main.dog.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.playSound(p.getLocation(), Sound.WOLF_DEATH, 1.0F, 3.0F);
						p.closeInventory();
					} else if (Main.sheep.contains(p)) {
						Main.sheep.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.playSound(p.getLocation(), Sound.SHEEP_IDLE, 1.0F, 3.0F);
						p.closeInventory();
					} else if (Main.ocelot.contains(p)) {
						Main.ocelot.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.playSound(p.getLocation(), Sound.CAT_PURREOW, 1.0F, 3.0F);
						p.closeInventory();
					} else if (Main.rabbit.contains(p)) {
						Main.rabbit.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.playSound(p.getLocation(), Sound.DONKEY_HIT, 1.0F, 3.0F);
						p.closeInventory();
					} else if (Main.pig.contains(p)) {
						Main.pig.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.playSound(p.getLocation(), Sound.PIG_DEATH, 1.0F, 3.0F);
						p.closeInventory();
					} else if (Main.horse.contains(p)) {
						Main.horse.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.playSound(p.getLocation(), Sound.HORSE_DEATH, 1.0F, 3.0F);
						p.closeInventory();
					} else if (Main.wither.contains(p)) {
						Main.wither.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.playSound(p.getLocation(), Sound.WITHER_DEATH, 1.0F, 3.0F);
						p.closeInventory();
					} else if (Main.enderman.contains(p)) {
						Main.enderman.remove(p);
						Pets.pets.get(p).remove();
						p.sendMessage(Main.petsprefix + "§7You have §cremoved§7 your pets.");
						p.playSound(p.getLocation(), Sound.ENDERMAN_DEATH, 1.0F, 3.0F);
						p.closeInventory();
					} else {
						p.sendMessage(Main.petsprefix + "§7Im sorry, but you currently have §cno§a active§e pets§7.");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1.0F, 3.0F);
						p.closeInventory();
					}
				}
			} catch (Exception ex) {
			}
		}
	}	

	/**
	 * A player has one pet, so the kind picked before leaves its list when another is spawned.
	 * Otherwise that list would still name the player, and picking the old kind again would
	 * remove the new pet instead of spawning.
	 */
	private static void leavePetLists(Player p) {
		// Every list is cleared of the player, not just the one holding the current pet, so
		// callers need not know which kind was active.
		Main.dog.remove(p);
		Main.sheep.remove(p);
		Main.ocelot.remove(p);
		Main.rabbit.remove(p);
		Main.pig.remove(p);
		Main.horse.remove(p);
		Main.wither.remove(p);
		Main.enderman.remove(p);
	}
}
