/*
 * Answers /betterpets with a framed banner naming the plugin and its author, for any sender,
 * console included.
 */
package me.choosen.betterpets.command;

import me.choosen.betterpets.betterpets.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class COMMAND_betterpets implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

        // Tests the registered command name, not the typed label, so aliases also show the banner;
        // any other command routed here sends nothing.
        if(cmd.getName().equalsIgnoreCase("betterpets")) {
            cs.sendMessage("");
            cs.sendMessage("§7====================================================");
            cs.sendMessage(Main.petsprefix + "§eThis Server is using §eBetterPets§7 by §aExampleDev§7!");
            cs.sendMessage("§7====================================================");
            cs.sendMessage("");
        }
        // Returning true tells Bukkit the command ran, so it sends no usage text after the banner.
        return true;
    }
}
