// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), not the real one: a plain host for BetterPets.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Counts ticks. Tasks may be scheduled from any thread; they run on the thread that calls tick. */
public class CraftScheduler implements BukkitScheduler {
    private final Map<Integer, Task> tasks = new TreeMap<>();
    private int nextId = 1;
    private long currentTick;

    @Override
    public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.put(nextId, new Task(task, currentTick + Math.max(1, delay)));
        return nextId++;
    }

    @Override
    public synchronized void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** One tick: runs, in the order scheduled, each task whose delay has passed. */
    public void tick() {
        List<Runnable> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            for (Iterator<Task> it = tasks.values().iterator(); it.hasNext();) {
                Task task = it.next();
                if (task.runAt <= currentTick) {
                    due.add(task.runnable);
                    it.remove();
                }
            }
        }
        for (Runnable runnable : due) {
            try {
                runnable.run();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }

    private static final class Task {
        private final Runnable runnable;
        private final long runAt;

        private Task(Runnable runnable, long runAt) {
            this.runnable = runnable;
            this.runAt = runAt;
        }
    }
}
