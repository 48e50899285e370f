// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/**
 * Runs tasks on server ticks, which the host advances. A repeating task first runs after delay ticks
 * (delay 0: on the next tick), then every period ticks. A one-off task runs on the next tick; one
 * handed over to run asynchronously does too, on the host's thread in place of a worker thread, so
 * the caller has returned before it runs.
 */
public class BukkitScheduler {

    private final Server server;
    private final List<Task> tasks = new ArrayList<Task>();
    private long currentTick;
    private int nextId = 1;

    public BukkitScheduler(Server server) {
        this.server = server;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }

    public int runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 1, 0);
    }

    public int runTaskAsynchronously(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 1, 0);
    }

    /** Period 0: runs once. */
    private int schedule(Plugin plugin, Runnable task, long delay, long period) {
        Task scheduled = new Task(nextId++, plugin, task, currentTick + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled.id;
    }

    public void cancelTask(int taskId) {
        for (Task task : new ArrayList<Task>(tasks)) {
            if (task.id == taskId) {
                tasks.remove(task);
            }
        }
    }

    public void cancelTasks(Plugin plugin) {
        for (Task task : new ArrayList<Task>(tasks)) {
            if (task.plugin == plugin) {
                tasks.remove(task);
            }
        }
    }

    /** Host side: one tick; due tasks run, what they throw is printed. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<Task>(tasks)) {
            if (task.nextRun <= currentTick && tasks.contains(task)) {
                task.nextRun = currentTick + task.period;
                if (task.period == 0) {
                    tasks.remove(task);
                }
                try {
                    task.runnable.run();
                } catch (Throwable e) {
                    server.reportError(e);
                }
            }
        }
    }

    private static final class Task {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        long nextRun;
        final long period;

        Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }
}
