/*
 * Lets a player name their pet by typing the name in chat, with one handler per pet kind and all
 * eight running on every chat line. Each handler checks whether the player is in that kind's
 * rename list in Main and, if so, cancels the chat event so the line is not broadcast. It then
 * schedules a task 20 ticks later. If the player was listed when the line was sent and is still
 * listed when the task runs, the task sets the text as the custom name of the player's entity in
 * Pets.pets, confirms with a message and sound, and takes the player off the list.
 */
package me.choosen.betterpets.listener;

import me.choosen.betterpets.betterpets.Main;
import me.choosen.petsapi.pets.Pets;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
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
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
	
	/**
	 * Id of the delayed task most recently scheduled by the sheep handler. It is overwritten on
	 * every chat line from any player and is read inside the task to cancel by id.
	 */
	int sched_sheep;
	/**
	 * Same role as sched_sheep for the wolf handler; each field below does the same for the kind
	 * in its name.
	 */
	int sched_wolf;
	int sched_ocelot;
	int sched_rabbit;
	int sched_pig;
	int sched_horse;
	int sched_enderman;
	int sched_wither;
	
	@EventHandler
	public void onRenameSheepPetChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		// Converted here, before scheduling, so the task captures the finished name; with '&' as
		// the marker, typing &cRex gives a red Rex.
		final String coloredmsg = ChatColor.translateAlternateColorCodes('&', e.getMessage());
		
		// Read once when the line arrives and held final, so the task can capture it and sees the
		// state at send time rather than at run time.
		final boolean renaming = Main.sheep_rename.contains(p);
		if (renaming) {
			// Cancelling keeps the typed name out of public chat; players who are not renaming
			// chat as usual.
			e.setCancelled(true);
		}
		
		// The chat event may fire off the main thread, so the entity is changed in a sync task,
		// which Bukkit runs on the server thread. The delay of 20 ticks is about one second at the
		// normal 20 ticks per second. A task is scheduled for every chat line, whether or not the
		// player is renaming.
		this.sched_sheep = Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				// Membership is checked when the message was sent and again when the task runs,
				// so a line sent before the rename button was clicked names nothing.
				if (renaming && Main.sheep_rename.contains(p)) {
					// Takes the player's pet from the shared Pets.pets map and relies on it being
					// a Sheep; a pet of another kind would make the cast throw inside the task.
					Sheep sheep = (Sheep) Pets.pets.get(p);
					sheep.setCustomName(coloredmsg);
					p.sendMessage(Main.petsprefix + "§7Your §esheep is now §acalled: §e§n" + coloredmsg);
					p.playSound(p.getLocation(), Sound.SHEEP_IDLE, 1.0F, 2.0F);
					// Stops the task whose id was last stored for sheep, which may be one
					// scheduled by a later chat line. The player is removed next, so any other
					// pending task for this player finds no entry and does nothing.
					Bukkit.getScheduler().cancelTask(sched_sheep);
					// Leaving the list ends rename mode: the next chat line is neither cancelled
					// nor used as a name.
					Main.sheep_rename.remove(p);
				} else {
					// Either the player was not renaming when the line was sent or left the list
					// before the delay ran out, so nothing changes.
					return;
				}	
			}			
		}, 20);
	}
	
	/**
	 * Same steps as the sheep handler, against wolf_rename; the name goes on the player's Wolf and
	 * the confirmation calls it a dog.
	 */
	@EventHandler
	public void onRenameWolfPetChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		final String coloredmsg = ChatColor.translateAlternateColorCodes('&', e.getMessage());
		
		final boolean renaming = Main.wolf_rename.contains(p);
		if (renaming) {
			e.setCancelled(true);
		}
		
		this.sched_wolf = Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if (renaming && Main.wolf_rename.contains(p)) {
					Wolf wolf = (Wolf) Pets.pets.get(p);
					wolf.setCustomName(coloredmsg);
					p.sendMessage(Main.petsprefix + "§7Your §edog is now §acalled: §e§n" + coloredmsg);
					p.playSound(p.getLocation(), Sound.WOLF_GROWL, 1.0F, 2.0F);
					Bukkit.getScheduler().cancelTask(sched_wolf);
					Main.wolf_rename.remove(p);
				} else {
					return;
				}	
			}			
		}, 20);
	}
	
	/**
	 * Same steps against ocelot_rename; the entity is cast to Ocelot and the message calls it a
	 * cat.
	 */
	@EventHandler
	public void onRenameOcelotPetChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		final String coloredmsg = ChatColor.translateAlternateColorCodes('&', e.getMessage());
		
		final boolean renaming = Main.ocelot_rename.contains(p);
		if (renaming) {
			e.setCancelled(true);
		}
		
		this.sched_ocelot = Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if (renaming && Main.ocelot_rename.contains(p)) {
					Ocelot ocelot = (Ocelot) Pets.pets.get(p);
					ocelot.setCustomName(coloredmsg);
					p.sendMessage(Main.petsprefix + "§7Your §ecat is now §acalled: §e§n" + coloredmsg);
					p.playSound(p.getLocation(), Sound.CAT_MEOW, 1.0F, 2.0F);
					Bukkit.getScheduler().cancelTask(sched_ocelot);
					Main.ocelot_rename.remove(p);
				} else {
					return;
				}	
			}			
		}, 20);
	}
	
	/**
	 * Same steps against rabbit_rename, casting the pet to Rabbit.
	 */
	@EventHandler
	public void onRenameRabbitPetChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		final String coloredmsg = ChatColor.translateAlternateColorCodes('&', e.getMessage());
		
		final boolean renaming = Main.rabbit_rename.contains(p);
		if (renaming) {
			e.setCancelled(true);
		}
		
		this.sched_rabbit = Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if (renaming && Main.rabbit_rename.contains(p)) {
					Rabbit rabbit = (Rabbit)Pets.pets.get(p);
					rabbit.setCustomName(coloredmsg);
					p.sendMessage(Main.petsprefix + "§7Your §erabbit is now §acalled: §e§n" + coloredmsg);
					p.playSound(p.getLocation(), Sound.EAT, 1.0F, 2.0F);
					Bukkit.getScheduler().cancelTask(sched_rabbit);
					Main.rabbit_rename.remove(p);
				} else {
					return;
				}	
			}			
		}, 20);
	}
	
	/**
	 * Same steps against pig_rename, casting the pet to Pig.
	 */
	@EventHandler
	public void onRenamePigPetChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		final String coloredmsg = ChatColor.translateAlternateColorCodes('&', e.getMessage());
		
		final boolean renaming = Main.pig_rename.contains(p);
		if (renaming) {
			e.setCancelled(true);
		}
		
		this.sched_pig = Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if (renaming && Main.pig_rename.contains(p)) {
					Pig pig = (Pig)Pets.pets.get(p);
					pig.setCustomName(coloredmsg);
					p.sendMessage(Main.petsprefix + "§7Your §epig is now §acalled: §e§n" + coloredmsg);
					p.playSound(p.getLocation(), Sound.PIG_IDLE, 1.0F, 2.0F);
					Bukkit.getScheduler().cancelTask(sched_pig);
					Main.pig_rename.remove(p);
				} else {
					return;
				}	
			}			
		}, 20);
	}
	
	/**
	 * Same steps against horse_rename, casting the pet to Horse.
	 */
	@EventHandler
	public void onRenameHorsePetChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		final String coloredmsg = ChatColor.translateAlternateColorCodes('&', e.getMessage());
		
		final boolean renaming = Main.horse_rename.contains(p);
		if (renaming) {
			e.setCancelled(true);
		}
		
		this.sched_horse = Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if (renaming && Main.horse_rename.contains(p)) {
					Horse horse = (Horse)Pets.pets.get(p);
					horse.setCustomName(coloredmsg);
					p.sendMessage(Main.petsprefix + "§7Your §ehorse is now §acalled: §e§n" + coloredmsg);
					p.playSound(p.getLocation(), Sound.HORSE_GALLOP, 1.0F, 2.0F);
					Bukkit.getScheduler().cancelTask(sched_horse);
					Main.horse_rename.remove(p);
				} else {
					return;
				}	
			}			
		}, 20);
	}
	
	/**
	 * Same steps against wither_rename, casting the pet to Wither.
	 */
	@EventHandler
	public void onRenameWitherPetChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		final String coloredmsg = ChatColor.translateAlternateColorCodes('&', e.getMessage());
		
		final boolean renaming = Main.wither_rename.contains(p);
		if (renaming) {
			e.setCancelled(true);
		}
		
		this.sched_wither = Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if (renaming && Main.wither_rename.contains(p)) {
					Wither wither = (Wither)Pets.pets.get(p);
					wither.setCustomName(coloredmsg);
					p.sendMessage(Main.petsprefix + "§7Your §ewither is now §acalled: §e§n" + coloredmsg);
					p.playSound(p.getLocation(), Sound.WITHER_SPAWN, 1.0F, 2.0F);
					Bukkit.getScheduler().cancelTask(sched_wither);
					Main.wither_rename.remove(p);
				} else {
					return;
				}	
			}			
		}, 20);
	}
	
	/**
	 * Same steps against enderman_rename, casting the pet to Enderman.
	 */
	@EventHandler
	public void onRenameEndermanPetChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		final String coloredmsg = ChatColor.translateAlternateColorCodes('&', e.getMessage());
		
		final boolean renaming = Main.enderman_rename.contains(p);
		if (renaming) {
			e.setCancelled(true);
		}
		
		this.sched_enderman = Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if (renaming && Main.enderman_rename.contains(p)) {
					Enderman enderman = (Enderman)Pets.pets.get(p);
					enderman.setCustomName(coloredmsg);
					p.sendMessage(Main.petsprefix + "§7Your §eenderman is now §acalled: §e§n" + coloredmsg);
					p.playSound(p.getLocation(), Sound.ENDERMAN_SCREAM, 1.0F, 2.0F);
					Bukkit.getScheduler().cancelTask(sched_enderman);
					Main.enderman_rename.remove(p);
				} else {
					return;
				}	
			}			
		}, 20);
	}
}
