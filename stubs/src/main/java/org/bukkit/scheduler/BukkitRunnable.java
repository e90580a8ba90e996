// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    
    private long wait, period;
    private boolean cancelled;
    
    /**
     * First run after delay ticks of the plug-in's server, then every period ticks (at least one).
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        wait = delay;
        this.period = Math.max(1, period);
        plugin.getServer().tasks.add(this);
    }
    
    public void cancel() {
        cancelled = true;
    }
    
    public boolean isCancelled() {
        return cancelled;
    }
    
    public void tick() {
        if(!cancelled && --wait <= 0) {
            wait = period;
            run();
        }
    }
}
