/*
 * Plugin entry point that owns the three per-zombie task maps shared by Events, the managers and
 * Utils. onEnable sets the static instance first, because the other classes copy Main.plugin into
 * their own static fields on first use. It then saves the default config before anything reads
 * Configurations.
 */
package me.baks.hz;

import java.util.HashMap;

import org.bukkit.entity.LivingEntity;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {
    
    static Main plugin;
    
    HashMap<LivingEntity, BukkitRunnable> BLOCK_BREAK_RUNNABLE = new HashMap<LivingEntity, BukkitRunnable>();
    HashMap<LivingEntity, BukkitRunnable> BLOCK_PLACE_RUNNABLE = new HashMap<LivingEntity, BukkitRunnable>();
    HashMap<LivingEntity, BukkitRunnable> SUPER_JUMP_RUNNABLE = new HashMap<LivingEntity, BukkitRunnable>();
    
    @Override
    public void onEnable() {
        plugin = this;
        this.saveDefaultConfig();
        this.getServer().getPluginManager().registerEvents(new Events(), this);
        Utils.loadOtherZombies();
    }
    
}
