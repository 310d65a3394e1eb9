/*
 * Builds and opens the pet selection menu for /pets. A call with no arguments from a player
 * creates a fresh 27-slot chest titled "§7Pets", fills it with named spawn eggs, a remove button
 * and filler panes, and opens it; BlockedEvents then cancels clicks in it by matching that same
 * title. Console senders and calls with arguments only get a chat message.
 */
package me.choosen.betterpets.command;

import java.util.ArrayList;

import me.choosen.betterpets.betterpets.Main;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class COMMAND_pets implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

        if(args.length == 0) {
            if(cs instanceof Player) {

                Player p = (Player)cs;

                p.playSound(p.getLocation(), Sound.CLICK, 1, 3);

                // Null holder and a new inventory on every call give each player a separate copy.
                // The title is how listeners recognise this menu, so it must stay equal, ignoring
                // case, to the string in BlockedEvents.
                Inventory inv = Bukkit.createInventory(null, 27 , "§7Pets");


                // The short argument is the item's damage value, set together with the display
                // name shown to the player.
                ItemStack dog = new ItemStack(Material.MONSTER_EGG, 1, (short)95);
                ItemMeta dogmeta = dog.getItemMeta();
                dogmeta.setDisplayName("§aDog");
                dog.setItemMeta(dogmeta);

                ItemStack sheep = new ItemStack(Material.MONSTER_EGG, 1, (short)91);
                ItemMeta sheepmeta = sheep.getItemMeta();
                sheepmeta.setDisplayName("§aSheep");
                sheep.setItemMeta(sheepmeta);

                ItemStack ocelot = new ItemStack(Material.MONSTER_EGG, 1, (short)98);
                ItemMeta ocelotmeta = ocelot.getItemMeta();
                ocelotmeta.setDisplayName("§aCat");
                ocelot.setItemMeta(ocelotmeta);

                ItemStack rabbit = new ItemStack(Material.MONSTER_EGG, 1, (short)101);
                ItemMeta rabbitmeta = rabbit.getItemMeta();
                rabbitmeta.setDisplayName("§aRabbit");
                rabbit.setItemMeta(rabbitmeta);

                ItemStack pig = new ItemStack(Material.MONSTER_EGG, 1, (short)90);
                ItemMeta pigmeta = pig.getItemMeta();
                pigmeta.setDisplayName("§aPig");
                pig.setItemMeta(pigmeta);

                ItemStack horse = new ItemStack(Material.MONSTER_EGG, 1, (short)100);
                ItemMeta horsemeta = horse.getItemMeta();
                horsemeta.setDisplayName("§aHorse");
                horse.setItemMeta(horsemeta);


                // The lore line marks the two premium entries in the menu only; opening the menu
                // checks no permission.
                ItemStack wither = new ItemStack(Material.MONSTER_EGG, 1, (short)94);
                ItemMeta withermeta = wither.getItemMeta();
                withermeta.setDisplayName("§6Wither");
                ArrayList<String> wither_lore = new ArrayList<>();
                wither_lore.add("§7- §6Premium");
                withermeta.setLore(wither_lore);
                wither.setItemMeta(withermeta);

                ItemStack enderman = new ItemStack(Material.MONSTER_EGG, 1, (short)58);
                ItemMeta endermanmeta = enderman.getItemMeta();
                endermanmeta.setDisplayName("§6Enderman");
                ArrayList<String> enderman_lore = new ArrayList<>();
                enderman_lore.add("§7- §6Premium");
                endermanmeta.setLore(enderman_lore);
                enderman.setItemMeta(endermanmeta);

                ItemStack remove = new ItemStack(Material.BARRIER);
                ItemMeta removemeta = remove.getItemMeta();
                removemeta.setDisplayName("§7Remove all pets");
                remove.setItemMeta(removemeta);


                // Yellow pane named with a single space so hovering shows no visible name; the
                // same stack is passed to every filler slot.
                ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.YELLOW.getData());
                ItemMeta placeholdermeta = placeholder.getItemMeta();
                placeholdermeta.setDisplayName(" ");
                placeholder.setItemMeta(placeholdermeta);

                // Layout over three rows of nine: top row fillers (0-8), middle row the eight pets
                // with a filler in the centre slot 13, bottom row fillers with the remove button
                // centred at 22. Slot index is row*9+column, e.g. slot 22 is row 2, column 4.
                inv.setItem(0, placeholder);
                inv.setItem(1, placeholder);
                inv.setItem(2, placeholder);
                inv.setItem(3, placeholder);
                inv.setItem(4, placeholder);
                inv.setItem(5, placeholder);
                inv.setItem(6, placeholder);
                inv.setItem(7, placeholder);
                inv.setItem(8, placeholder);

                inv.setItem(9, dog);
                inv.setItem(10, sheep);
                inv.setItem(11, ocelot);
                inv.setItem(12, rabbit);
                inv.setItem(13, placeholder);
                inv.setItem(14, pig);
                inv.setItem(15, horse);
                inv.setItem(16, wither);
                inv.setItem(17, enderman);

                inv.setItem(18, placeholder);
                inv.setItem(19, placeholder);
                inv.setItem(20, placeholder);
                inv.setItem(21, placeholder);
                inv.setItem(22, remove);
                inv.setItem(23, placeholder);
                inv.setItem(24, placeholder);
                inv.setItem(25, placeholder);
                inv.setItem(26, placeholder);

                p.openInventory(inv);
                // Only this path reports success to Bukkit.
                return true;


            } else {

                cs.sendMessage(Main.petsprefix + "§7Im sorry, but only player can perform this command.");

            }
        } else {

            // Any argument, e.g. /pets dog, is rejected with a hint instead of being handled.
            cs.sendMessage(Main.petsprefix + "§7Please use §c/pets");

        }

        // The other paths return false, so Bukkit may also send the declared usage text after
        // these messages.
        return false;
    }
}
