/*
 * Per-zombie repeating task that, while the zombie has a target, randomly builds it upward one
 * block at a time by putting sand where it stands and lifting it on top. It stops adding blocks
 * once Utils.checkStolb finds the sand column below tall enough, and it removes itself from Main's
 * place map when the zombie is no longer valid.
 */
package me.baks.hz;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockPlaceManager extends BukkitRunnable {
	
	static Main plugin = Main.plugin;
	private LivingEntity entity;
    
    public BlockPlaceManager(LivingEntity entity) {
        this.entity = entity;
    }
    
    @Override
    public void run() {
    	Zombie zombie = (Zombie)entity;
        
		if(!zombie.isValid()) {
			plugin.BLOCK_PLACE_RUNNABLE.get(entity).cancel();
			plugin.BLOCK_PLACE_RUNNABLE.remove(entity);
			return;
		}
		
		if(zombie.getTarget() == null) {
			return;
		}
		
		if(Utils.checkStolb(zombie)) return;
		
		int random = Utils.getRandomValue(100);
		
		// Chances is compared inclusively against a 0–99 roll, so a value of 10 places a block on
		// 11 of 100 rolls.
		if(Configurations.BLOCK_PLACE_CHANCES >= random) {
			// Air is needed at the feet and in the two blocks above, so the sand fits and the
			// zombie still has headroom after the one-block teleport.
			if(zombie.getLocation().getBlock().getType() == Material.AIR) {
				if(zombie.getLocation().add(0, 1, 0).getBlock().getType() == Material.AIR) {
					if(zombie.getLocation().add(0, 2, 0).getBlock().getType() == Material.AIR) {
						zombie.getLocation().getBlock().setType(Material.SAND);
						zombie.teleport(zombie.getLocation().add(0, 1, 0));
						zombie.getLocation().getWorld().playSound(zombie.getLocation(), Sound.BLOCK_PISTON_EXTEND, 1.0F, 1.0F);
					}
				}
			}
		}
		
    }
    
}
