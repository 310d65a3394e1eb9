/*
 * Builds and handles one-row chest menus through which a player controls their own pet, for sheep,
 * dog, cat, rabbit, pig, horse, wither and enderman pets. Each species has a pair of handlers. A
 * right-click handler cancels the interaction, looks up the clicker's pet in Pets.pets and opens a
 * menu titled for that species. An inventory-click handler recognises that menu by its exact title
 * and the clicked button by its display name, then rides, shoulders, ages, dyes, renames or
 * retargets the pet. The listener keeps no state of its own; it reads Pets.pets and adds or
 * removes players in the per-species rename collections on Main. Every title and button name is
 * written out in both the builder and the handler, so the two copies must match, apart from letter
 * case, for a click to be recognised.
 */
package me.choosen.betterpets.listener;

import java.util.ArrayList;

import me.choosen.betterpets.betterpets.Main;
import me.choosen.petsapi.pets.Pets;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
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
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AnimalGuiListener implements Listener
{
	
	/**
	 * Opens the sheep overview when a player right-clicks a sheep. The menu works on the clicker's
	 * own pet from Pets.pets, not on the clicked sheep, which is only type-checked. If the player
	 * has no pet, or has a pet of another species, the cast to Sheep throws, the empty catch
	 * swallows the exception, and no menu opens.
	 */
	@EventHandler
	public void onClickSheep(PlayerInteractEntityEvent e)
	{
		Player p = e.getPlayer();
		if(e.getRightClicked() instanceof Sheep)
		{
			// The interaction is cancelled before the pet lookup. Right-clicking any sheep
			// therefore has its normal interaction suppressed, even when the try block below ends
			// early with no menu.
			e.setCancelled(true);
			try
			{
				Sheep sheep = ((Sheep)Pets.pets.get(p));
				// The adult check only decides whether slot 2 offers the egg "make baby" button or
				// the wheat "make adult" button. The other eight slots are identical in both
				// branches. Age is read only when the menu opens, and the click handler does not
				// read it again.
				if(sheep.isAdult())
				{
					// The holder is null and the title is fixed. The click handler recognises this
					// menu only by comparing this exact title string, so it must not be changed
					// here without changing the copy in onPlayerClickSheepItems and in the colour
					// menu's back button.
					Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nSheep - Overview");
					
					ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
					ItemMeta pet_ridemeta = pet_ride.getItemMeta();
					pet_ridemeta.setDisplayName("§aRide §esheep");
					pet_ride.setItemMeta(pet_ridemeta);
					
					ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
					ItemMeta pet_hatmeta = pet_hat.getItemMeta();
					pet_hatmeta.setDisplayName("§aTake§e sheep§7 on the §eshoulder");
					pet_hat.setItemMeta(pet_hatmeta);
					
					ItemStack pet_baby = new ItemStack(Material.EGG);
					ItemMeta pet_babymeta = pet_baby.getItemMeta();
					pet_babymeta.setDisplayName("§aMake sheep §ebaby");
					// The level-1 enchantment, added with its level restriction ignored and then
					// hidden by HIDE_ENCHANTS, gives the icon the enchanted glow with no
					// enchantment line. Each button carrying this glow and the Premium lore is one
					// whose click branch tests a permission.
					pet_babymeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_babymeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_babylore = new ArrayList<>();
					pet_babylore.add("§7- §6Premium");
					pet_babymeta.setLore(pet_babylore);
					pet_baby.setItemMeta(pet_babymeta);
					
					ItemStack pet_color = new ItemStack(Material.WOOL);
					ItemMeta pet_colormeta = pet_color.getItemMeta();
					pet_colormeta.setDisplayName("§aDye sheep");
					pet_color.setItemMeta(pet_colormeta);
					
					ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
					ItemMeta pet_renamemeta = pet_rename.getItemMeta();
					pet_renamemeta.setDisplayName("§aRename §esheep");
					pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_renamelore = new ArrayList<>();
					pet_renamelore.add("§7- §6Premium");
					pet_renamemeta.setLore(pet_renamelore);
					pet_rename.setItemMeta(pet_renamemeta);
					
					// The pane's damage value comes from DyeColor.ORANGE.getData(). Its display
					// name " " shows nothing on hover and matches none of the click handler's
					// button names, so clicking a pane falls through every branch and does
					// nothing.
					ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
					ItemMeta placeholdermeta = placeholder.getItemMeta();
					placeholdermeta.setDisplayName(" ");
					placeholder.setItemMeta(placeholdermeta);
					
					// Slot layout: ride at 0, age toggle at 2, dye at 4, rename at 6, shoulder at
					// 8, and the same filler pane in every odd slot. One ItemStack is placed in
					// four slots.
					inv.setItem(0, pet_ride);
					inv.setItem(1, placeholder);
					inv.setItem(2, pet_baby);
					inv.setItem(3, placeholder);
					inv.setItem(4, pet_color);
					inv.setItem(5, placeholder);
					inv.setItem(6, pet_rename);
					inv.setItem(7, placeholder);
					inv.setItem(8, pet_hat);
					
					// The sound is played after the menu opens. If any earlier builder step threw,
					// neither the menu nor the sound would reach the player.
					p.openInventory(inv);
					p.playSound(p.getLocation(), Sound.SHEEP_IDLE, 1, 3);
				}
				else
				{
					// Baby branch: the same menu as above, except that slot 2 holds the wheat
					// "Make sheep adult" button. The click handler tests that name separately from
					// the baby button.
					Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nSheep - Overview");
					
					ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
					ItemMeta pet_ridemeta = pet_ride.getItemMeta();
					pet_ridemeta.setDisplayName("§aRide §esheep");
					pet_ride.setItemMeta(pet_ridemeta);
					
					ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
					ItemMeta pet_hatmeta = pet_hat.getItemMeta();
					pet_hatmeta.setDisplayName("§aTake§e sheep§7 on the §eshoulder");
					pet_hat.setItemMeta(pet_hatmeta);
					
					ItemStack pet_adult = new ItemStack(Material.WHEAT);
					ItemMeta pet_adultmeta = pet_adult.getItemMeta();
					pet_adultmeta.setDisplayName("§aMake sheep §eadult");
					pet_adultmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_adultmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_adultlore = new ArrayList<>();
					pet_adultlore.add("§7- §6Premium");
					pet_adultmeta.setLore(pet_adultlore);
					pet_adult.setItemMeta(pet_adultmeta);
					
					ItemStack pet_color = new ItemStack(Material.WOOL);
					ItemMeta pet_colormeta = pet_color.getItemMeta();
					pet_colormeta.setDisplayName("§aDye sheep");
					pet_color.setItemMeta(pet_colormeta);
					
					ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
					ItemMeta pet_renamemeta = pet_rename.getItemMeta();
					pet_renamemeta.setDisplayName("§aRename §esheep");
					pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_renamelore = new ArrayList<>();
					pet_renamelore.add("§7- §6Premium");
					pet_renamemeta.setLore(pet_renamelore);
					pet_rename.setItemMeta(pet_renamemeta);
					
					ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
					ItemMeta placeholdermeta = placeholder.getItemMeta();
					placeholdermeta.setDisplayName(" ");
					placeholder.setItemMeta(placeholdermeta);
					
					inv.setItem(0, pet_ride);
					inv.setItem(1, placeholder);
					inv.setItem(2, pet_adult);
					inv.setItem(3, placeholder);
					inv.setItem(4, pet_color);
					inv.setItem(5, placeholder);
					inv.setItem(6, pet_rename);
					inv.setItem(7, placeholder);
					inv.setItem(8, pet_hat);
					
					p.openInventory(inv);
					p.playSound(p.getLocation(), Sound.SHEEP_IDLE, 1, 3);
				}
			}
			catch(Exception ex) { }
		}
	}
	
	/**
	 * Dispatches clicks in the sheep overview by the clicked item's display name. An empty slot or
	 * a nameless item makes getCurrentItem, getItemMeta or getDisplayName yield null. The
	 * resulting exception lands in the empty catch, so such clicks do nothing. The same happens
	 * when a branch casts a pet that is not a Sheep.
	 */
	@EventHandler
	public void onPlayerClickSheepItems(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		// Only the title identifies the menu. Because equalsIgnoreCase is used, a menu whose title
		// differs only in letter case would also be handled here.
		if(e.getInventory().getName().equalsIgnoreCase("§6§o§nSheep - Overview"))
		{
			try
			{
				// Ride: the pet from Pets.pets takes the player as its passenger. This branch
				// tests no permission and makes no cast, so it runs for any entity stored as the
				// player's pet.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRide §esheep"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					Pets.pets.get(p).setPassenger(p);
					p.closeInventory();
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake sheep §ebaby"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					// The baby and adult buttons share the betterpets.baby permission. Without it,
					// the player hears the villager refusal sound, receives the prefixed message,
					// and the menu closes with the pet unchanged.
					if(p.hasPermission("betterpets.baby"))
					{
						Sheep sheep = ((Sheep)Pets.pets.get(p));
						// setBaby is applied to whatever age the pet has now. The button shown was
						// chosen when the menu opened, so a pet that changed age meanwhile is
						// still set to baby.
						sheep.setBaby();
						p.closeInventory();
					}
					else
					{
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
						p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
						p.closeInventory();
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake sheep §eadult"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					if(p.hasPermission("betterpets.baby"))
					{
						Sheep sheep = ((Sheep)Pets.pets.get(p));
						sheep.setAdult();
						p.closeInventory();
					}
					else
					{
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
						p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
						p.closeInventory();
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDye sheep"))
				{
					// Dye: opens the colour menu in place of the overview rather than closing it.
					// No permission is tested here or in onPlayerClickColorSheep.
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nSheep§7 - §6§o§nColor");
					
					// Each clay block's damage value gives it the colour named in its display
					// name. The colour handler matches only the display name, so these values
					// affect appearance alone.
					ItemStack color_red = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
					ItemMeta color_redmeta = color_red.getItemMeta();
					color_redmeta.setDisplayName("§cRed");
					color_red.setItemMeta(color_redmeta);
					
					ItemStack color_orange = new ItemStack(Material.STAINED_CLAY, 1, (short)1);
					ItemMeta color_orangemeta = color_orange.getItemMeta();
					color_orangemeta.setDisplayName("§6Orange");
					color_orange.setItemMeta(color_orangemeta);
					
					ItemStack color_yellow = new ItemStack(Material.STAINED_CLAY, 1, (short)4);
					ItemMeta color_yellowmeta = color_yellow.getItemMeta();
					color_yellowmeta.setDisplayName("§eYellow");
					color_yellow.setItemMeta(color_yellowmeta);
					
					ItemStack color_blue = new ItemStack(Material.STAINED_CLAY, 1, (short)11);
					ItemMeta color_bluemeta = color_blue.getItemMeta();
					color_bluemeta.setDisplayName("§1Blue");
					color_blue.setItemMeta(color_bluemeta);
					
					ItemStack color_black = new ItemStack(Material.STAINED_CLAY, 1, (short)15);
					ItemMeta color_blackmeta = color_black.getItemMeta();
					color_blackmeta.setDisplayName("§0Black");
					color_black.setItemMeta(color_blackmeta);
					
					ItemStack color_aqua = new ItemStack(Material.STAINED_CLAY, 1, (short)3);
					ItemMeta color_aquameta = color_aqua.getItemMeta();
					color_aquameta.setDisplayName("§bAqua");
					color_aqua.setItemMeta(color_aquameta);
					
					ItemStack color_purple = new ItemStack(Material.STAINED_CLAY, 1, (short)10);
					ItemMeta color_purplemeta = color_purple.getItemMeta();
					color_purplemeta.setDisplayName("§5Purple");
					color_purple.setItemMeta(color_purplemeta);
					
					// The barrier in slot 8 leads back to the overview. Slot 7 is never filled and
					// stays empty.
					ItemStack back = new ItemStack(Material.BARRIER);
					ItemMeta backmeta = back.getItemMeta();
					backmeta.setDisplayName("§e§nBack");
					back.setItemMeta(backmeta);
					
					inv.setItem(0, color_red);
					inv.setItem(1, color_orange);
					inv.setItem(2, color_yellow);
					inv.setItem(3, color_blue);
					inv.setItem(4, color_black);
					inv.setItem(5, color_aqua);
					inv.setItem(6, color_purple);
					inv.setItem(8, back);
					
					p.openInventory(inv);
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRename §esheep"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					// Rename toggles the player's entry in Main.sheep_rename. A player not yet in
					// it is added, told that their next chat message becomes the sheep's name, and
					// the menu closes. A player already in it is removed with no message, and the
					// menu stays open.
					if(p.hasPermission("betterpets.rename"))
					{
						if(Main.sheep_rename.contains(p))
						{
							Main.sheep_rename.remove(p);
						}
						else
						{
							Main.sheep_rename.add(p);
							p.sendMessage(Main.petsprefix + "§7You can now §achange§7 the §ename§7 of your §esheep§7 with the help of the next §echat message§7.");
							p.closeInventory();
						}
					}
					else
					{
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
						p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
						p.closeInventory();
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTake§e sheep§7 on the §eshoulder"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					Sheep sheep = ((Sheep)Pets.pets.get(p));
					// Shoulder reverses the ride roles: here the player carries the pet as
					// passenger, whereas the ride branch makes the pet carry the player. No
					// permission is tested.
					p.setPassenger(sheep);
					p.closeInventory();
				}
			}
			catch(Exception ex) { }
		}
	}
	
	/**
	 * Handles the colour menu opened from the sheep overview's dye button. Each colour button sets
	 * the dye of the player's own sheep pet and closes the menu. The barrier rebuilds the overview
	 * for the pet's current age. Null items or names, or a pet that is not a Sheep, throw into the
	 * empty catch, so the click does nothing.
	 */
	@EventHandler
	public void onPlayerClickColorSheep(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase("§6§o§nSheep§7 - §6§o§nColor"))
		{
			try
			{
				// Buttons are tested in the order they sit in the menu. A display name matches at
				// most one branch because every colour name here differs.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cRed"))
				{
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 3);
					Sheep sheep = ((Sheep)Pets.pets.get(p));
					sheep.setColor(DyeColor.RED);
					p.closeInventory();
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Orange"))
				{
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 3);
					Sheep sheep = ((Sheep)Pets.pets.get(p));
					sheep.setColor(DyeColor.ORANGE);
					p.closeInventory();
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eYellow"))
				{
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 3);
					Sheep sheep = ((Sheep)Pets.pets.get(p));
					sheep.setColor(DyeColor.YELLOW);
					p.closeInventory();
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1Blue"))
				{
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 3);
					Sheep sheep = ((Sheep)Pets.pets.get(p));
					sheep.setColor(DyeColor.BLUE);
					p.closeInventory();
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§0Black"))
				{
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 3);
					Sheep sheep = ((Sheep)Pets.pets.get(p));
					sheep.setColor(DyeColor.BLACK);
					p.closeInventory();
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bAqua"))
				{
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 3);
					Sheep sheep = ((Sheep)Pets.pets.get(p));
					// The "Aqua" button applies DyeColor.LIGHT_BLUE. The display name and the dye
					// constant differ, so renaming the button does not change the colour, and the
					// reverse is also true.
					sheep.setColor(DyeColor.LIGHT_BLUE);
					p.closeInventory();
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Purple"))
				{
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 3);
					Sheep sheep = ((Sheep)Pets.pets.get(p));
					sheep.setColor(DyeColor.PURPLE);
					p.closeInventory();
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§nBack"))
				{
					// Back: rebuilds the sheep overview from scratch with the same title and
					// button names as onClickSheep, so onPlayerClickSheepItems recognises it
					// again. The pet is cast before the age check, so a non-sheep pet ends the
					// click in the catch with the colour menu still open.
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 3);
					Sheep sheep = ((Sheep)Pets.pets.get(p));
					// As in onClickSheep, age decides only whether slot 2 holds the egg or the
					// wheat button. The remaining slots are built identically in both branches.
					if(sheep.isAdult())
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nSheep - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §esheep");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e sheep§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_baby = new ItemStack(Material.EGG);
						ItemMeta pet_babymeta = pet_baby.getItemMeta();
						pet_babymeta.setDisplayName("§aMake sheep §ebaby");
						pet_babymeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_babymeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_babylore = new ArrayList<>();
						pet_babylore.add("§7- §6Premium");
						pet_babymeta.setLore(pet_babylore);
						pet_baby.setItemMeta(pet_babymeta);
						
						ItemStack pet_color = new ItemStack(Material.WOOL);
						ItemMeta pet_colormeta = pet_color.getItemMeta();
						pet_colormeta.setDisplayName("§aDye sheep");
						pet_color.setItemMeta(pet_colormeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §esheep");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_baby);
						inv.setItem(3, placeholder);
						inv.setItem(4, pet_color);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						// Opening the new inventory replaces the colour menu directly, without an
						// explicit close.
						p.openInventory(inv);
					}
					else
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nSheep - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §esheep");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e sheep§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_adult = new ItemStack(Material.WHEAT);
						ItemMeta pet_adultmeta = pet_adult.getItemMeta();
						pet_adultmeta.setDisplayName("§aMake sheep §eadult");
						pet_adultmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_adultmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_adultlore = new ArrayList<>();
						pet_adultlore.add("§7- §6Premium");
						pet_adultmeta.setLore(pet_adultlore);
						pet_adult.setItemMeta(pet_adultmeta);
						
						ItemStack pet_color = new ItemStack(Material.WOOL);
						ItemMeta pet_colormeta = pet_color.getItemMeta();
						pet_colormeta.setDisplayName("§aDye sheep");
						pet_color.setItemMeta(pet_colormeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §esheep");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_adult);
						inv.setItem(3, placeholder);
						inv.setItem(4, pet_color);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						// In this baby branch the sheep sound follows the menu, as it does when
						// the overview is opened by right-click.
						p.playSound(p.getLocation(), Sound.SHEEP_IDLE, 1, 3);
					}
				}
			}
			catch(Exception ex) { }
		}
	}
	
	/**
	 * Opens the dog overview when a wolf is right-clicked, acting on the clicker's own pet from
	 * Pets.pets. A missing pet, or one that is not a Wolf, makes the cast throw, and the menu
	 * stays shut. Slot 4 holds an "Angry dog" button where the sheep menu has its dye button.
	 */
	@EventHandler
	public void onClickDog(PlayerInteractEntityEvent e)
	{
		Player p = e.getPlayer();
		if(e.getRightClicked() instanceof Wolf)
		{
			e.setCancelled(true);
			try
			{
				Wolf wolf = ((Wolf)Pets.pets.get(p));
				// Age only swaps slot 2 between the egg "make baby" button and the wheat "make
				// adult" button. Both branches end with the same whine sound.
				if(wolf.isAdult())
				{
					Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nDog - Overview");
					
					ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
					ItemMeta pet_ridemeta = pet_ride.getItemMeta();
					pet_ridemeta.setDisplayName("§aRide §edog");
					pet_ride.setItemMeta(pet_ridemeta);
					
					ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
					ItemMeta pet_hatmeta = pet_hat.getItemMeta();
					pet_hatmeta.setDisplayName("§aTake§e dog§7 on the §eshoulder");
					pet_hat.setItemMeta(pet_hatmeta);
					
					ItemStack pet_baby = new ItemStack(Material.EGG);
					ItemMeta pet_babymeta = pet_baby.getItemMeta();
					pet_babymeta.setDisplayName("§aMake dog §ebaby");
					pet_babymeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_babymeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_babylore = new ArrayList<>();
					pet_babylore.add("§7- §6Premium");
					pet_babymeta.setLore(pet_babylore);
					pet_baby.setItemMeta(pet_babymeta);
					
					// The raw beef button in slot 4 is matched by name in onPlayerClickWolf.
					// Unlike the enderman menu, it is offered whatever the wolf is currently
					// targeting, and no button here clears the target.
					ItemStack pet_target = new ItemStack(Material.RAW_BEEF);
					ItemMeta pet_targetmeta = pet_target.getItemMeta();
					pet_targetmeta.setDisplayName("§cAngry dog");
					pet_targetmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_targetmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_targetlore = new ArrayList<>();
					pet_targetlore.add("§7- §6Premium");
					pet_targetmeta.setLore(pet_targetlore);
					pet_target.setItemMeta(pet_targetmeta);
					
					ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
					ItemMeta pet_renamemeta = pet_rename.getItemMeta();
					pet_renamemeta.setDisplayName("§aRename §edog");
					pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_renamelore = new ArrayList<>();
					pet_renamelore.add("§7- §6Premium");
					pet_renamemeta.setLore(pet_renamelore);
					pet_rename.setItemMeta(pet_renamemeta);
					
					ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
					ItemMeta placeholdermeta = placeholder.getItemMeta();
					placeholdermeta.setDisplayName(" ");
					placeholder.setItemMeta(placeholdermeta);
					
					inv.setItem(0, pet_ride);
					inv.setItem(1, placeholder);
					inv.setItem(2, pet_baby);
					inv.setItem(3, placeholder);
					inv.setItem(4, pet_target);
					inv.setItem(5, placeholder);
					inv.setItem(6, pet_rename);
					inv.setItem(7, placeholder);
					inv.setItem(8, pet_hat);
					
					p.openInventory(inv);
					p.playSound(p.getLocation(), Sound.WOLF_WHINE, 1, 3);
				}
				else
				{
					Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nDog - Overview");
					
					ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
					ItemMeta pet_ridemeta = pet_ride.getItemMeta();
					pet_ridemeta.setDisplayName("§aRide §edog");
					pet_ride.setItemMeta(pet_ridemeta);
					
					ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
					ItemMeta pet_hatmeta = pet_hat.getItemMeta();
					pet_hatmeta.setDisplayName("§aTake§e dog§7 on the §eshoulder");
					pet_hat.setItemMeta(pet_hatmeta);
					
					ItemStack pet_adult = new ItemStack(Material.WHEAT);
					ItemMeta pet_adultmeta = pet_adult.getItemMeta();
					pet_adultmeta.setDisplayName("§aMake dog §eadult");
					pet_adultmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_adultmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_adultlore = new ArrayList<>();
					pet_adultlore.add("§7- §6Premium");
					pet_adultmeta.setLore(pet_adultlore);
					pet_adult.setItemMeta(pet_adultmeta);
					
					ItemStack pet_target = new ItemStack(Material.RAW_BEEF);
					ItemMeta pet_targetmeta = pet_target.getItemMeta();
					pet_targetmeta.setDisplayName("§cAngry dog");
					pet_targetmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_targetmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_targetlore = new ArrayList<>();
					pet_targetlore.add("§7- §6Premium");
					pet_targetmeta.setLore(pet_targetlore);
					pet_target.setItemMeta(pet_targetmeta);
					
					ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
					ItemMeta pet_renamemeta = pet_rename.getItemMeta();
					pet_renamemeta.setDisplayName("§aRename §edog");
					pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_renamelore = new ArrayList<>();
					pet_renamelore.add("§7- §6Premium");
					pet_renamemeta.setLore(pet_renamelore);
					pet_rename.setItemMeta(pet_renamemeta);
					
					ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
					ItemMeta placeholdermeta = placeholder.getItemMeta();
					placeholdermeta.setDisplayName(" ");
					placeholder.setItemMeta(placeholdermeta);
					
					inv.setItem(0, pet_ride);
					inv.setItem(1, placeholder);
					inv.setItem(2, pet_adult);
					inv.setItem(3, placeholder);
					inv.setItem(4, pet_target);
					inv.setItem(5, placeholder);
					inv.setItem(6, pet_rename);
					inv.setItem(7, placeholder);
					inv.setItem(8, pet_hat);
					
					p.openInventory(inv);
					p.playSound(p.getLocation(), Sound.WOLF_WHINE, 1, 3);
				}
			}
			catch(Exception ex) { }
		}
	}
	
	/**
	 * Dispatches clicks in the dog overview by display name, in the same shape as the sheep
	 * handler. Ride and shoulder need no permission, baby and adult need betterpets.baby, angry
	 * needs betterpets.angry, and rename needs betterpets.rename. Null items or a non-wolf pet end
	 * in the empty catch.
	 */
	@EventHandler
	public void onPlayerClickWolf(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase("§6§o§nDog - Overview"))
		{
			try
			{
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRide §edog"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					// Ride uses the pet as a plain entity without a cast, so this branch works
					// even when the stored pet is not a Wolf.
					Pets.pets.get(p).setPassenger(p);
					p.closeInventory();
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake dog §ebaby"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					if(p.hasPermission("betterpets.baby"))
					{
						Wolf wolf = ((Wolf)Pets.pets.get(p));
						// setBaby and setAdult act on the stored pet directly. The overview is not
						// rebuilt, so the next right-click shows the button that matches the new
						// age.
						wolf.setBaby();
						p.closeInventory();
					}
					else
					{
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
						p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
						p.closeInventory();
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake dog §eadult"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					if(p.hasPermission("betterpets.baby"))
					{
						Wolf wolf = ((Wolf)Pets.pets.get(p));
						wolf.setAdult();
						p.closeInventory();
					}
					else
					{
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
						p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
						p.closeInventory();
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cAngry dog"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					if(p.hasPermission("betterpets.angry"))
					{
						// The cast runs before the loop, so a pet that is not a Wolf throws into
						// the catch without retargeting and the menu stays open.
						Wolf wolf = (Wolf) Pets.pets.get(p);
						// The owner is skipped, so the pet turns on another player, never on its owner.
						for(Player all : Bukkit.getOnlinePlayers())
						{
							if(all != p)
							{
								// setTarget is called once for each other online player, and each
								// call replaces the previous target. With players A (the owner), B
								// and C online in that order, the wolf ends up targeting C. If the
								// owner is the only player online, the target is left as it was.
								wolf.setTarget(all);
							}
						}
						p.closeInventory();
					}
					else
					{
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
						p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
						p.closeInventory();
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRename §edog"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					if(p.hasPermission("betterpets.rename"))
					{
						// The toggle works like the sheep rename but uses Main.wolf_rename. Each
						// species keeps its own collection of players waiting to rename, and a
						// player can sit in several of them at once.
						if(Main.wolf_rename.contains(p))
						{
							Main.wolf_rename.remove(p);
						}
						else
						{
							Main.wolf_rename.add(p);
							p.sendMessage(Main.petsprefix + "§7You can now §achange§7 the §ename§7 of your §edog§7 with the help of the next §echat message§7.");
							p.closeInventory();
						}
					}
					else
					{
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
						p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
						p.closeInventory();
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTake§e dog§7 on the §eshoulder"))
				{
					p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
					Wolf wolf = ((Wolf)Pets.pets.get(p));
					// Shoulder: the player carries the wolf. There is no permission check, as in
					// every species' shoulder branch.
					p.setPassenger(wolf);
					p.closeInventory();
				}
			}
			catch(Exception ex) { }
		}
	}
	
		/**
		 * Opens the cat overview when an ocelot is right-clicked. Slot 4 holds a "Sitting cat"
		 * carpet button. The pet lookup and the silent failure on a missing or non-ocelot pet are
		 * the same as for the other species.
		 */
		@EventHandler
		public void onClickCat(PlayerInteractEntityEvent e)
		{
			Player p = e.getPlayer();
			if(e.getRightClicked() instanceof Ocelot)
			{
				e.setCancelled(true);
				try
				{
					Ocelot ocelot = ((Ocelot)Pets.pets.get(p));
					// Age again swaps only slot 2 between the egg and wheat buttons. The sitting
					// button appears whatever the cat's current sitting state is.
					if(ocelot.isAdult())
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nCat - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §ecat");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e cat§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_baby = new ItemStack(Material.EGG);
						ItemMeta pet_babymeta = pet_baby.getItemMeta();
						pet_babymeta.setDisplayName("§aMake cat §ebaby");
						pet_babymeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_babymeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_babylore = new ArrayList<>();
						pet_babylore.add("§7- §6Premium");
						pet_babymeta.setLore(pet_babylore);
						pet_baby.setItemMeta(pet_babymeta);
						
						// The carpet's damage value only sets its look. The click handler matches
						// the display name "Sitting cat", not the item.
						ItemStack pet_sitting = new ItemStack(Material.CARPET, 1, (short)3);
						ItemMeta pet_sittingmeta = pet_sitting.getItemMeta();
						pet_sittingmeta.setDisplayName("§aSitting §ecat");
						pet_sittingmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_sittingmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_sittinglore = new ArrayList<>();
						pet_sittinglore.add("§7- §6Premium");
						pet_sittingmeta.setLore(pet_sittinglore);
						pet_sitting.setItemMeta(pet_sittingmeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §ecat");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_baby);
						inv.setItem(3, placeholder);
						inv.setItem(4, pet_sitting);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.CAT_MEOW, 1, 3);
					}
					else
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nCat - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §ecat");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e cat§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_adult = new ItemStack(Material.WHEAT);
						ItemMeta pet_adultmeta = pet_adult.getItemMeta();
						pet_adultmeta.setDisplayName("§aMake cat §eadult");
						pet_adultmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_adultmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_adultlore = new ArrayList<>();
						pet_adultlore.add("§7- §6Premium");
						pet_adultmeta.setLore(pet_adultlore);
						pet_adult.setItemMeta(pet_adultmeta);
						
						ItemStack pet_sitting = new ItemStack(Material.CARPET, 1, (short)3);
						ItemMeta pet_sittingmeta = pet_sitting.getItemMeta();
						pet_sittingmeta.setDisplayName("§aSitting §ecat");
						pet_sittingmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_sittingmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_sittinglore = new ArrayList<>();
						pet_sittinglore.add("§7- §6Premium");
						pet_sittingmeta.setLore(pet_sittinglore);
						pet_sitting.setItemMeta(pet_sittingmeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §ecat");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_adult);
						inv.setItem(3, placeholder);
						inv.setItem(4, pet_sitting);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.CAT_MEOW, 1, 3);
					}
				}
				catch(Exception ex) { }
			}
		}
		
		/**
		 * Dispatches clicks in the cat overview by display name. Sitting needs betterpets.sitdown,
		 * the age buttons need betterpets.baby, and rename needs betterpets.rename. Ride and
		 * shoulder are open to all. A non-ocelot pet or an empty slot ends in the catch.
		 */
		@EventHandler
		public void onPlayerClickOcelot(InventoryClickEvent e)
		{
			Player p = (Player)e.getWhoClicked();
			if(e.getInventory().getName().equalsIgnoreCase("§6§o§nCat - Overview"))
			{
				try
				{
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRide §ecat"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						// Ride uses the pet as an untyped entity, so unlike the other branches
						// here it does not depend on the pet being an Ocelot.
						Pets.pets.get(p).setPassenger(p);
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake cat §ebaby"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.baby"))
						{
							Ocelot ocelot = ((Ocelot)Pets.pets.get(p));
							ocelot.setBaby();
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake cat §eadult"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.baby"))
						{
							Ocelot ocelot = ((Ocelot)Pets.pets.get(p));
							ocelot.setAdult();
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSitting §ecat"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.sitdown"))
						{
							Ocelot ocelot = (Ocelot) Pets.pets.get(p);
							// This branch only ever sets sitting to true, and no button in this
							// menu sets it back to false. Pressing it on a cat that is already
							// sitting leaves it sitting and closes the menu.
							ocelot.setSitting(true);
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRename §ecat"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.rename"))
						{
							// A second press of the rename button, while the player is still
							// waiting to rename, removes them from Main.ocelot_rename and cancels
							// the pending rename without a message.
							if(Main.ocelot_rename.contains(p))
							{
								Main.ocelot_rename.remove(p);
							}
							else
							{
								Main.ocelot_rename.add(p);
								p.sendMessage(Main.petsprefix + "§7You can now §achange§7 the §ename§7 of your §ecat§7 with the help of the next §echat message§7.");
								p.closeInventory();
							}
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTake§e cat§7 on the §eshoulder"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						Ocelot ocelot = ((Ocelot)Pets.pets.get(p));
						// Shoulder makes the player carry the cat as passenger.
						p.setPassenger(ocelot);
						p.closeInventory();
					}
				}
				catch(Exception ex) { }
			}
		}

		/**
		 * Opens the rabbit overview. Rabbits have no species-specific button, so slot 4 is filler.
		 * Otherwise it uses the same pet lookup, age choice for slot 2 and silent failure as the
		 * other species.
		 */
		@EventHandler
		public void onClickRabbit(PlayerInteractEntityEvent e)
		{
			Player p = e.getPlayer();
			if(e.getRightClicked() instanceof Rabbit)
			{
				e.setCancelled(true);
				try
				{
					Rabbit rabbit = ((Rabbit)Pets.pets.get(p));
					if(rabbit.isAdult())
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nRabbit - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §erabbit");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e rabbit§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_baby = new ItemStack(Material.EGG);
						ItemMeta pet_babymeta = pet_baby.getItemMeta();
						pet_babymeta.setDisplayName("§aMake rabbit §ebaby");
						pet_babymeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_babymeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_babylore = new ArrayList<>();
						pet_babylore.add("§7- §6Premium");
						pet_babymeta.setLore(pet_babylore);
						pet_baby.setItemMeta(pet_babymeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §erabbit");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_baby);
						inv.setItem(3, placeholder);
						// Slot 4 also gets the pane, so slots 1, 3, 4, 5 and 7 all hold filler,
						// and only five slots carry buttons.
						inv.setItem(4, placeholder);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.BURP, 1, 3);
					}
					else
					{
						// Baby branch: slot 2 becomes the wheat "Make rabbit adult" button. The
						// remaining slots match the adult branch.
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nRabbit - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §erabbit");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e rabbit§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_adult = new ItemStack(Material.WHEAT);
						ItemMeta pet_adultmeta = pet_adult.getItemMeta();
						pet_adultmeta.setDisplayName("§aMake rabbit §eadult");
						pet_adultmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_adultmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_adultlore = new ArrayList<>();
						pet_adultlore.add("§7- §6Premium");
						pet_adultmeta.setLore(pet_adultlore);
						pet_adult.setItemMeta(pet_adultmeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §erabbit");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_adult);
						inv.setItem(3, placeholder);
						inv.setItem(4, placeholder);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.BURP, 1, 3);
					}
				}
				catch(Exception ex) { }
			}
		}
		
		/**
		 * Dispatches clicks in the rabbit overview. There are four named branches: ride, baby,
		 * adult, rename and shoulder, with the same permissions as the other species. A filler
		 * click matches nothing, and null items or a non-rabbit pet end in the empty catch.
		 */
		@EventHandler
		public void onPlayerClickRabbit(InventoryClickEvent e)
		{
			Player p = (Player)e.getWhoClicked();
			if(e.getInventory().getName().equalsIgnoreCase("§6§o§nRabbit - Overview"))
			{
				try
				{
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRide §erabbit"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						// Ride needs no cast, so it runs whatever entity type is stored as the
						// pet.
						Pets.pets.get(p).setPassenger(p);
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake rabbit §ebaby"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.baby"))
						{
							Rabbit rabbit = ((Rabbit)Pets.pets.get(p));
							rabbit.setBaby();
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake rabbit §eadult"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.baby"))
						{
							Rabbit rabbit = ((Rabbit)Pets.pets.get(p));
							rabbit.setAdult();
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRename §erabbit"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.rename"))
						{
							// The pending-rename state lives in Main.rabbit_rename. This handler
							// only adds or removes the player; it never reads the next chat
							// message itself.
							if(Main.rabbit_rename.contains(p))
							{
								Main.rabbit_rename.remove(p);
							}
							else
							{
								Main.rabbit_rename.add(p);
								p.sendMessage(Main.petsprefix + "§7You can now §achange§7 the §ename§7 of your §erabbit§7 with the help of the next §echat message§7.");
								p.closeInventory();
							}
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTake§e rabbit§7 on the §eshoulder"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						Rabbit rabbit = ((Rabbit)Pets.pets.get(p));
						// Shoulder puts the rabbit on the player as passenger.
						p.setPassenger(rabbit);
						p.closeInventory();
					}
				}
				catch(Exception ex) { }
			}
		}
	
		/**
		 * Opens the pig overview when a pig is right-clicked. Like the rabbit menu, slot 4 is
		 * filler, and slot 2 is the age toggle chosen by isAdult.
		 */
		@EventHandler
		public void onClickPig(PlayerInteractEntityEvent e)
		{
			Player p = e.getPlayer();
			if(e.getRightClicked() instanceof Pig)
			{
				e.setCancelled(true);
				try
				{
					// The cast both types the pet and rejects other species. A pet of another
					// type, or none, throws and the empty catch leaves the menu closed.
					Pig pig = ((Pig)Pets.pets.get(p));
					if(pig.isAdult())
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nPig - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §epig");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e pig§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_baby = new ItemStack(Material.EGG);
						ItemMeta pet_babymeta = pet_baby.getItemMeta();
						pet_babymeta.setDisplayName("§aMake pig §ebaby");
						pet_babymeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_babymeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_babylore = new ArrayList<>();
						pet_babylore.add("§7- §6Premium");
						pet_babymeta.setLore(pet_babylore);
						pet_baby.setItemMeta(pet_babymeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §epig");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_baby);
						inv.setItem(3, placeholder);
						inv.setItem(4, placeholder);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.PIG_IDLE, 1, 3);
					}
					else
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nPig - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §epig");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e pig§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_adult = new ItemStack(Material.WHEAT);
						ItemMeta pet_adultmeta = pet_adult.getItemMeta();
						pet_adultmeta.setDisplayName("§aMake pig §eadult");
						pet_adultmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_adultmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_adultlore = new ArrayList<>();
						pet_adultlore.add("§7- §6Premium");
						pet_adultmeta.setLore(pet_adultlore);
						pet_adult.setItemMeta(pet_adultmeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §epig");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_adult);
						inv.setItem(3, placeholder);
						inv.setItem(4, placeholder);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.PIG_IDLE, 1, 3);
					}
				}
				catch(Exception ex) { }
			}
		}
		
		/**
		 * Dispatches clicks in the pig overview. It has the same branches and permissions as the
		 * rabbit handler, except that riding also saddles the pig.
		 */
		@EventHandler
		public void onPlayerClickPig(InventoryClickEvent e)
		{
			Player p = (Player)e.getWhoClicked();
			if(e.getInventory().getName().equalsIgnoreCase("§6§o§nPig - Overview"))
			{
				try
				{
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRide §epig"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						// The pet is kept as an Entity so that setPassenger works before any cast.
						// The Pig cast and setSaddle come after the menu closes. If the pet is not
						// a pig, the player is already mounted and the menu already closed when
						// the ClassCastException reaches the catch.
						Entity entity = Pets.pets.get(p);
						entity.setPassenger(p);
						p.closeInventory();
						((Pig)entity).setSaddle(true);
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake pig §ebaby"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.baby"))
						{
							// The cast to Pig happens only inside the permission branch, so a
							// player without the permission gets the refusal message even when the
							// pet is of another species.
							Pig pig = ((Pig)Pets.pets.get(p));
							pig.setBaby();
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake pig §eadult"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.baby"))
						{
							Pig pig = ((Pig)Pets.pets.get(p));
							pig.setAdult();
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRename §epig"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.rename"))
						{
							// The toggle state for pigs lives in Main.pig_rename and is separate
							// from the other species' collections.
							if(Main.pig_rename.contains(p))
							{
								Main.pig_rename.remove(p);
							}
							else
							{
								Main.pig_rename.add(p);
								p.sendMessage(Main.petsprefix + "§7You can now §achange§7 the §ename§7 of your §epig§7 with the help of the next §echat message§7.");
								p.closeInventory();
							}
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTake§e pig§7 on the §eshoulder"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						Pig pig = ((Pig)Pets.pets.get(p));
						// Shoulder puts the pig on the player as passenger. No saddle is set on
						// this path.
						p.setPassenger(pig);
						p.closeInventory();
					}
				}
				catch(Exception ex) { }
			}
		}
	
		/**
		 * Opens the horse overview when a horse is right-clicked. It has the same five-button
		 * layout as the rabbit and pig menus, with slot 4 as filler and slot 2 chosen by age.
		 */
		@EventHandler
		public void onClickHorse(PlayerInteractEntityEvent e)
		{
			Player p = e.getPlayer();
			if(e.getRightClicked() instanceof Horse)
			{
				e.setCancelled(true);
				try
				{
					Horse horse = ((Horse)Pets.pets.get(p));
					// isAdult is read once here. The button offered in slot 2 reflects the horse's
					// age at the moment the menu opens.
					if(horse.isAdult())
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nHorse - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §ehorse");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e horse§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_baby = new ItemStack(Material.EGG);
						ItemMeta pet_babymeta = pet_baby.getItemMeta();
						pet_babymeta.setDisplayName("§aMake horse §ebaby");
						pet_babymeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_babymeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_babylore = new ArrayList<>();
						pet_babylore.add("§7- §6Premium");
						pet_babymeta.setLore(pet_babylore);
						pet_baby.setItemMeta(pet_babymeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §ehorse");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_baby);
						inv.setItem(3, placeholder);
						inv.setItem(4, placeholder);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.HORSE_BREATHE, 1, 3);
					}
					else
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nHorse - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §ehorse");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e horse§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_adult = new ItemStack(Material.WHEAT);
						ItemMeta pet_adultmeta = pet_adult.getItemMeta();
						pet_adultmeta.setDisplayName("§aMake horse §eadult");
						pet_adultmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_adultmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_adultlore = new ArrayList<>();
						pet_adultlore.add("§7- §6Premium");
						pet_adultmeta.setLore(pet_adultlore);
						pet_adult.setItemMeta(pet_adultmeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §ehorse");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_adult);
						inv.setItem(3, placeholder);
						inv.setItem(4, placeholder);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.HORSE_BREATHE, 1, 3);
					}
				}
				catch(Exception ex) { }
			}
		}
		
		/**
		 * Dispatches clicks in the horse overview: ride, baby, adult, rename and shoulder. Age
		 * changes need betterpets.baby and renaming needs betterpets.rename. Exceptions from empty
		 * slots or a non-horse pet are swallowed.
		 */
		@EventHandler
		public void onPlayerClickHorse(InventoryClickEvent e)
		{
			Player p = (Player)e.getWhoClicked();
			if(e.getInventory().getName().equalsIgnoreCase("§6§o§nHorse - Overview"))
			{
				try
				{
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRide §ehorse"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						// Ride mounts the player on the pet directly. No saddle is set for horses
						// here.
						Pets.pets.get(p).setPassenger(p);
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake horse §ebaby"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.baby"))
						{
							Horse horse = ((Horse)Pets.pets.get(p));
							horse.setBaby();
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMake horse §eadult"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.baby"))
						{
							Horse horse = ((Horse)Pets.pets.get(p));
							horse.setAdult();
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRename §ehorse"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.rename"))
						{
							// The toggle state for horses lives in Main.horse_rename. Adding the
							// player sends the chat prompt and closes the menu, while removing
							// them leaves the menu open.
							if(Main.horse_rename.contains(p))
							{
								Main.horse_rename.remove(p);
							}
							else
							{
								Main.horse_rename.add(p);
								p.sendMessage(Main.petsprefix + "§7You can now §achange§7 the §ename§7 of your §ehorse§7 with the help of the next §echat message§7.");
								p.closeInventory();
							}
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTake§e horse§7 on the §eshoulder"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						Horse horse = ((Horse)Pets.pets.get(p));
						// Shoulder makes the player carry the horse as passenger.
						p.setPassenger(horse);
						p.closeInventory();
					}
				}
				catch(Exception ex) { }
			}
		}
	
		/**
		 * Opens the wither overview when a wither is right-clicked. It offers only ride and
		 * rename, and does not check age. The cast to Wither is kept only for its type check: a
		 * pet of another species throws, and the menu is not opened.
		 */
		@EventHandler
		public void onClickWither(PlayerInteractEntityEvent e)
		{
			Player p = e.getPlayer();
			if(e.getRightClicked() instanceof Wither)
			{
				e.setCancelled(true);
				try
				{
					Wither wither = ((Wither)Pets.pets.get(p));
					Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nWither - Overview");
					
					ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
					ItemMeta pet_ridemeta = pet_ride.getItemMeta();
					pet_ridemeta.setDisplayName("§aRide §ewither");
					pet_ride.setItemMeta(pet_ridemeta);
					
					ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
					ItemMeta pet_renamemeta = pet_rename.getItemMeta();
					pet_renamemeta.setDisplayName("§aRename §ewither");
					pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ArrayList<String> pet_renamelore = new ArrayList<>();
					pet_renamelore.add("§7- §6Premium");
					pet_renamemeta.setLore(pet_renamelore);
					pet_rename.setItemMeta(pet_renamemeta);
					
					ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
					ItemMeta placeholdermeta = placeholder.getItemMeta();
					placeholdermeta.setDisplayName(" ");
					placeholder.setItemMeta(placeholdermeta);
					
					// Only slots 2 and 6 hold buttons. All seven other slots hold the same filler
					// pane, whose blank name matches no branch in onPlayerClickWither.
					inv.setItem(0, placeholder);
					inv.setItem(1, placeholder);
					inv.setItem(2, pet_ride);
					inv.setItem(3, placeholder);
					inv.setItem(4, placeholder);
					inv.setItem(5, placeholder);
					inv.setItem(6, pet_rename);
					inv.setItem(7, placeholder);
					inv.setItem(8, placeholder);
					
					p.openInventory(inv);
					p.playSound(p.getLocation(), Sound.WITHER_IDLE, 1, 3);
				}
				catch(Exception ex) { }
			}
		}
		
		/**
		 * Dispatches clicks in the wither overview. Ride needs no permission, and rename toggles
		 * Main.wither_rename under betterpets.rename. No branch here casts the pet, so only a null
		 * item, meta or name sends a click into the catch.
		 */
		@EventHandler
		public void onPlayerClickWither(InventoryClickEvent e)
		{
			Player p = (Player)e.getWhoClicked();
			if(e.getInventory().getName().equalsIgnoreCase("§6§o§nWither - Overview"))
			{
				try
				{
					
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRide §ewither"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						// Ride mounts the player on the pet as an untyped entity, with no cast.
						Pets.pets.get(p).setPassenger(p);
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRename §ewither"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.rename"))
						{
							// The toggle state for withers lives in Main.wither_rename. The
							// pattern matches the other species: add with a prompt and close, or
							// remove silently and stay open.
							if(Main.wither_rename.contains(p))
							{
								Main.wither_rename.remove(p);
							}
							else
							{
								Main.wither_rename.add(p);
								p.sendMessage(Main.petsprefix + "§7You can now §achange§7 the §ename§7 of your §ewither§7 with the help of the next §echat message§7.");
								p.closeInventory();
							}
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
				}
				catch(Exception ex) { }
			}
		}
	
		/**
		 * Opens the enderman overview when an enderman is right-clicked. Instead of an age toggle,
		 * slot 2 holds an angry or friendly button chosen by whether the pet currently has a
		 * target. Slot 4 is filler.
		 */
		@EventHandler
		public void onClickEnderman(PlayerInteractEntityEvent e)
		{
			Player p = e.getPlayer();
			if(e.getRightClicked() instanceof Enderman)
			{
				e.setCancelled(true);
				try
				{
					Enderman enderman = ((Enderman)Pets.pets.get(p));
					// A null target offers the raw beef "Angry enderman" button. Any current
					// target offers the cooked beef "Friendly enderman" button instead. Apart from
					// slot 2, both branches build identical menus.
					if(enderman.getTarget() == null)
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nEnderman - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §eenderman");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e enderman§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						ItemStack pet_target = new ItemStack(Material.RAW_BEEF);
						ItemMeta pet_targetmeta = pet_target.getItemMeta();
						pet_targetmeta.setDisplayName("§cAngry enderman");
						pet_targetmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_targetmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_targetlore = new ArrayList<>();
						pet_targetlore.add("§7- §6Premium");
						pet_targetmeta.setLore(pet_targetlore);
						pet_target.setItemMeta(pet_targetmeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §eenderman");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_target);
						inv.setItem(3, placeholder);
						inv.setItem(4, placeholder);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.ENDERMAN_HIT, 1, 3);
					}
					else
					{
						Inventory inv = Bukkit.createInventory(null, 9, "§6§o§nEnderman - Overview");
						
						ItemStack pet_ride = new ItemStack(Material.FISHING_ROD);
						ItemMeta pet_ridemeta = pet_ride.getItemMeta();
						pet_ridemeta.setDisplayName("§aRide §eenderman");
						pet_ride.setItemMeta(pet_ridemeta);
						
						ItemStack pet_hat = new ItemStack(Material.GOLD_HELMET);
						ItemMeta pet_hatmeta = pet_hat.getItemMeta();
						pet_hatmeta.setDisplayName("§aTake§e enderman§7 on the §eshoulder");
						pet_hat.setItemMeta(pet_hatmeta);
						
						// Cooked beef with the friendly name is the only button the click handler
						// answers by clearing the target.
						ItemStack pet_target = new ItemStack(Material.COOKED_BEEF);
						ItemMeta pet_targetmeta = pet_target.getItemMeta();
						pet_targetmeta.setDisplayName("§aFriendly enderman");
						pet_targetmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_targetmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_targetlore = new ArrayList<>();
						pet_targetlore.add("§7- §6Premium");
						pet_targetmeta.setLore(pet_targetlore);
						pet_target.setItemMeta(pet_targetmeta);
						
						ItemStack pet_rename = new ItemStack(Material.NAME_TAG);
						ItemMeta pet_renamemeta = pet_rename.getItemMeta();
						pet_renamemeta.setDisplayName("§aRename §eenderman");
						pet_renamemeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
						pet_renamemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						ArrayList<String> pet_renamelore = new ArrayList<>();
						pet_renamelore.add("§7- §6Premium");
						pet_renamemeta.setLore(pet_renamelore);
						pet_rename.setItemMeta(pet_renamemeta);
						
						ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
						ItemMeta placeholdermeta = placeholder.getItemMeta();
						placeholdermeta.setDisplayName(" ");
						placeholder.setItemMeta(placeholdermeta);
						
						inv.setItem(0, pet_ride);
						inv.setItem(1, placeholder);
						inv.setItem(2, pet_target);
						inv.setItem(3, placeholder);
						inv.setItem(4, placeholder);
						inv.setItem(5, placeholder);
						inv.setItem(6, pet_rename);
						inv.setItem(7, placeholder);
						inv.setItem(8, pet_hat);
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.ENDERMAN_HIT, 1, 3);
					}
				}
				catch(Exception ex) { }
			}
		}
		
		/**
		 * Dispatches clicks in the enderman overview. Angry and friendly both need
		 * betterpets.angry, rename needs betterpets.rename, and ride and shoulder need none. Empty
		 * slots or a non-enderman pet end in the empty catch.
		 */
		@EventHandler
		public void onPlayerClickEnderman(InventoryClickEvent e)
		{
			Player p = (Player)e.getWhoClicked();
			if(e.getInventory().getName().equalsIgnoreCase("§6§o§nEnderman - Overview"))
			{
				try
				{
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRide §eenderman"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						Pets.pets.get(p).setPassenger(p);
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cAngry enderman"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.angry"))
						{
							Enderman enderman = (Enderman) Pets.pets.get(p);
							// The owner is skipped, so the pet turns on another player, never on its owner.
							for(Player all : Bukkit.getOnlinePlayers())
							{
								if(all != p)
								{
									// Each call replaces the previous target, so the enderman
									// keeps only the last non-owner in getOnlinePlayers order. For
									// example, with the owner, B and C online, it ends up
									// targeting C. With no other player online, the target is
									// unchanged, and the next overview still shows the angry
									// button.
									enderman.setTarget(all);
								}
							}
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFriendly enderman"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.angry"))
						{
							Enderman enderman = (Enderman) Pets.pets.get(p);
							// Clearing the target makes getTarget return null. The next overview
							// opened by right-click then shows the angry button again.
							enderman.setTarget(null);
							p.closeInventory();
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRename §eenderman"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						if(p.hasPermission("betterpets.rename"))
						{
							// The toggle state for endermen lives in Main.enderman_rename,
							// separate from every other species' collection.
							if(Main.enderman_rename.contains(p))
							{
								Main.enderman_rename.remove(p);
							}
							else
							{
								Main.enderman_rename.add(p);
								p.sendMessage(Main.petsprefix + "§7You can now §achange§7 the §ename§7 of your §eenderman§7 with the help of the next §echat message§7.");
								p.closeInventory();
							}
						}
						else
						{
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 3);
							p.sendMessage(Main.petsprefix + "§cIm sorry, but you don't have permissions.");
							p.closeInventory();
						}
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTake§e enderman§7 on the §eshoulder"))
					{
						p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 1, 3);
						Enderman enderman = ((Enderman)Pets.pets.get(p));
						// Shoulder makes the player carry the enderman as passenger. Like every
						// shoulder branch, it is not permission-checked.
						p.setPassenger(enderman);
						p.closeInventory();
					}
				}
				catch(Exception ex) { }
			}
		}
	
}
