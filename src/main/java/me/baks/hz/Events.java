/*
 * Attaches the behaviour tasks to each zombie as it spawns and cancels them when it dies. On
 * spawn, the break task always starts, while the place and jump tasks start only when their
 * features are enabled. Each task goes into the matching Main map, keyed by the entity. On death
 * the same maps are checked and cleared, so the tasks stop at once rather than on their next
 * validity check.
 */
package me.baks.hz;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Events implements Listener {
    
    static Main plugin = Main.plugin;
    
    /**
     * ignoreCancelled skips spawns that were cancelled, so no task starts for a zombie that never
     * appears.
     */
    @EventHandler(ignoreCancelled = true)
    public void onEntitySpawn(CreatureSpawnEvent event) {
        LivingEntity entity = event.getEntity();
        if(!(entity instanceof Zombie)) return;
        
        // Create block break monitor;
        BukkitRunnable runable = new BlockBreakManager(entity);
        // The first run comes after 20 ticks, then the task repeats every SPEED ticks.
        runable.runTaskTimer(plugin, 20, Configurations.SPEED);
        plugin.BLOCK_BREAK_RUNNABLE.put(entity, runable);
        
        if(Configurations.BLOCK_PLACE) {
	        BukkitRunnable placeRunnable = new BlockPlaceManager(entity);
	        placeRunnable.runTaskTimer(plugin, 20, Configurations.BLOCK_PLACE_SPEED);
	        plugin.BLOCK_PLACE_RUNNABLE.put(entity, placeRunnable);
        }
        
        if(Configurations.SUPER_JUMP) {
	        BukkitRunnable jumpRunnable = new SuperJumpManager(entity);
	        jumpRunnable.runTaskTimer(plugin, 20, Configurations.JUMP_SPEED);
	        plugin.SUPER_JUMP_RUNNABLE.put(entity, jumpRunnable);
        }
    }
    
    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        // Cancels the zombie's tasks at death; each task also checks isValid and cancels itself on
        // its next run.
        LivingEntity entity = event.getEntity();
        if(!(entity instanceof Zombie)) return;
        
        // The containsKey guard matters because a task may already have removed its own entry
        // after finding the zombie invalid, and get would then return null.
        if(plugin.BLOCK_BREAK_RUNNABLE.containsKey(entity)) {
            plugin.BLOCK_BREAK_RUNNABLE.get(entity).cancel();
            plugin.BLOCK_BREAK_RUNNABLE.remove(entity);
        }
        
        if(Configurations.BLOCK_PLACE && plugin.BLOCK_PLACE_RUNNABLE.containsKey(entity)) {
            plugin.BLOCK_PLACE_RUNNABLE.get(entity).cancel();
            plugin.BLOCK_PLACE_RUNNABLE.remove(entity);
        }
        
        if(Configurations.SUPER_JUMP && plugin.SUPER_JUMP_RUNNABLE.containsKey(entity)) {
            plugin.SUPER_JUMP_RUNNABLE.get(entity).cancel();
            plugin.SUPER_JUMP_RUNNABLE.remove(entity);
        }
    }
    
}
