/*
 * Per-zombie repeating task that looks at the block the zombie faces and, on a random roll against
 * that block's durability, either breaks it or plays a failed-hit sound. Events or Utils create
 * one instance per zombie and store it in Main's break map, and the task removes itself from that
 * map once the zombie is no longer valid.
 */
package me.baks.hz;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockBreakManager extends BukkitRunnable {
    
    static Main plugin = Main.plugin;
    private LivingEntity entity;
    
    public BlockBreakManager(LivingEntity entity) {
        this.entity = entity;
    }
    
    @Override
    public void run() {
        Zombie zombie = (Zombie)entity;
        // Looks along the zombie's line of sight up to DISTANCE blocks; when nothing solid is in
        // reach, the returned block is air, which the check below skips.
        Block block = zombie.getTargetBlock(null, Configurations.DISTANCE);
        // A dead, removed or unloaded zombie cancels its own task and drops its map entry.
        if(!zombie.isValid()) {
            plugin.BLOCK_BREAK_RUNNABLE.get(entity).cancel();
            plugin.BLOCK_BREAK_RUNNABLE.remove(entity);
        	return;
        }
        if(block.getType() == Material.AIR) return;
        
        if(Configurations.BREAK_ONLY_LIST) {
        	if(!Utils.checkAllowBlock(block)) {
        		return;
        	}
        }
        
        if(Configurations.IF_TARGET) {
        	if(zombie.getTarget() == null) {
        		return;
        	}
        }
        
        // Rolls 0–99, and the block breaks when the roll is at least its durability: durability 30
        // breaks on 70 of 100 rolls, 0 always breaks, and 100 or more never does.
        int random = Utils.getRandomValue(100);
        
        if(random >= Utils.getDurability(block)) {
    		if(Configurations.DROP_BLOCK) {
    			block.breakNaturally();
    			block.getLocation().getWorld().playSound(block.getLocation(), Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD, 1.0F, 1.0F);
    		} else {
    			block.breakNaturally(new ItemStack(Material.AIR));
    			block.getLocation().getWorld().playSound(block.getLocation(), Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD, 1.0F, 1.0F);
    		}
    	} else {
    		// A failed roll leaves the block in place and only plays the door-attack sound.
    		block.getLocation().getWorld().playSound(block.getLocation(), Sound.ENTITY_ZOMBIE_ATTACK_DOOR_WOOD, 1.0F, 1.0F);
    	}
        
    }
    
}
