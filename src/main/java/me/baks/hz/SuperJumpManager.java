/*
 * Per-zombie repeating task that, while the zombie has a target, randomly launches it toward a
 * point JUMP_HEIGHT above that target, and removes itself from Main's jump map once the zombie is
 * no longer valid.
 */
package me.baks.hz;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class SuperJumpManager extends BukkitRunnable {
	
	static Main plugin = Main.plugin;
	private LivingEntity entity;
    
    public SuperJumpManager(LivingEntity entity) {
        this.entity = entity;
    }
	
	@Override
	public void run() {
		Zombie zombie = (Zombie)entity;
        
		if(!zombie.isValid()) {
			plugin.SUPER_JUMP_RUNNABLE.get(entity).cancel();
			plugin.SUPER_JUMP_RUNNABLE.remove(entity);
			return;
		}
		
		if(zombie.getTarget() == null) {
			return;
		}
		LivingEntity target = zombie.getTarget();
		
		int random = Utils.getRandomValue(100);
		
		if(Configurations.JUMP_CHANCES >= random) {
			// The difference to the raised point is normalized to length 1 and scaled by
			// JUMP_STRENGTH: a target 3 blocks east at equal height, with JUMP_HEIGHT 4, gives
			// (3,4,0), then (0.6,0.8,0), and with strength 1.5 a velocity of (0.9,1.2,0).
			Vector targetVector = target.getLocation().add(0, Configurations.JUMP_HEIGHT, 0).toVector();
			Vector zombieVector = zombie.getLocation().toVector();
			Vector difference = targetVector.subtract(zombieVector);
			Vector direction = difference.normalize();
			Vector velocity = direction.multiply(Configurations.JUMP_STRENGTH);
			zombie.setVelocity(velocity);
		}
	}

}
