// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.ConsoleCommandSender;

/** The server console: prints what it is sent, and keeps it to be read. It has every permission. */
public class CraftConsoleSender implements ConsoleCommandSender {
    private final List<String> messages = new CopyOnWriteArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    public List<String> getMessages() {
        return messages;
    }
}
