/*
 * Shared helpers for the zombie tasks: attaching tasks to zombies already present at enable, a
 * random roll, a block's configured durability, whether a block is listed, and measuring a
 * zombie's sand pillar. getDurability and checkAllowBlock parse Configurations.BLOCKS the same way
 * and compare the parsed numeric id, plus data when given, to the block.
 */
package me.baks.hz;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

public class Utils {
    
    static Main plugin = Main.plugin;
    
    /**
     * Gives zombies that exist before the plugin enables the same tasks Events adds at spawn,
     * since no spawn event fires for them, so this loop must stay in step with onEntitySpawn.
     */
    static void loadOtherZombies() {
        for(World world: plugin.getServer().getWorlds()) {
            for(LivingEntity entity: world.getLivingEntities()) {
                if(entity instanceof Zombie) {
                    // Create block break monitor;
                    BukkitRunnable runable = new BlockBreakManager(entity);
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
            }
        }
        System.out.println("[HardZombies] All zombies loaded! Plugin enabled!");
    }
    
    static Integer getRandomValue(int n) {
    	// Truncating the product gives a whole number from 0 to n-1, so n of 100 yields 0 through
    	// 99.
    	return (int)(Math.random() * n);
    }
    
    /**
     * Returns the durability of the first BLOCKS entry matching the block, or DEFAULT_DURABILITY
     * when nothing matches or the entry has no value of its own. For "4:2;60", splitting on ';'
     * gives "4:2" and "60", so durability is 60, id 4 and data 2, and only a block with both
     * matches; "1" matches id 1 with any data. A part that is not an integer makes parseInt throw
     * NumberFormatException out of this method.
     */
    static int getDurability(Block block) {
        for(String string: Configurations.BLOCKS) {
            int durability = 0;
            int id = 0;
            int data = 0;
            if(string.contains(";")) {
            	String[] split = string.split(";");
            	durability = Integer.parseInt(split[1]);
            	if(string.contains(":")) {
            		String[] idAndData = split[0].split(":");
            		id = Integer.parseInt(idAndData[0]);
            		data = Integer.parseInt(idAndData[1]);
            	} else {
            		id = Integer.parseInt(split[0]);
            	}
            } else {
            	durability = Configurations.DEFAULT_DURABILITY;
            	if(string.contains(":")) {
            		String[] split = string.split(":");
            		id = Integer.parseInt(split[0]);
            		data = Integer.parseInt(split[1]);
            	} else {
                	id = Integer.parseInt(string);
                }
            }
            
            if(string.contains(":")) {
            	if(id == block.getType().getId() && data == block.getData()) {
            		return durability;
            	}
            } else {
	            if(id == block.getType().getId()) {
	                return durability;
	            }
            }
        }
        return Configurations.DEFAULT_DURABILITY;
    }
    
    /**
     * Parses entries the same way as getDurability but ignores the durability part, returning true
     * on the first match; an empty list returns false, so with BREAK_ONLY_LIST on, no block is
     * broken.
     */
    static boolean checkAllowBlock(Block block) {
    	for(String string: Configurations.BLOCKS) {
    		int id = 0;
            int data = 0;
            if(string.contains(";")) {
            	String[] split = string.split(";");
            	if(string.contains(":")) {
            		String[] idAndData = split[0].split(":");
            		id = Integer.parseInt(idAndData[0]);
            		data = Integer.parseInt(idAndData[1]);
            	} else {
            		id = Integer.parseInt(split[0]);
            	}
            } else {
            	if(string.contains(":")) {
            		String[] split = string.split(":");
            		id = Integer.parseInt(split[0]);
            		data = Integer.parseInt(split[1]);
            	} else {
                	id = Integer.parseInt(string);
                }
            }
            
        	if(string.contains(":")) {
            	if(id == block.getType().getId() && data == block.getData()) {
            		return true;
            	}
            } else {
	            if(id == block.getType().getId()) {
	                return true;
	            }
            }
    	}
    	return false;
    }
    
    /**
     * Walks straight down from the block under the entity, counting consecutive sand blocks until
     * the first block of another type. The count is checked before it grows, so true needs
     * MAX_HEIGHT + 1 sand blocks: with MAX_HEIGHT 3, sand blocks one to three raise i to 3, and
     * the fourth returns true.
     */
    static boolean checkStolb(LivingEntity entity) {
		
        Location loc = entity.getLocation();
        loc.add(0, -1, 0);
	    // The downward direction vector sets the location's pitch so the iterator travels straight
	    // down.
	    loc.setDirection(new Vector(0, -1, 0));
	    BlockIterator bit = new BlockIterator(loc);
	    Block block;
	    int i = 0;
	    while (bit.hasNext()) {
	       block = bit.next();
	       if(block.getType() == Material.SAND) {
	       		if(i >= Configurations.MAX_HEIGHT) {
	       			return true;
	       		}
	       		i++;
	       } else {
	       		break;
	       }
	    }
		return false;
	}
}
