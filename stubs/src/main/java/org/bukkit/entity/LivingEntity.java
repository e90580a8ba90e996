// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

/**
 * Placed in its location's world when made; its location's direction is where it faces.
 */
public class LivingEntity {
    
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    
    public LivingEntity(Location location) {
        this.location = location.clone();
        location.getWorld().getLivingEntities().add(this);
    }
    
    /**
     * Along the line of sight from the eyes (one and a half blocks above the feet), the first block
     * within max blocks that is not see-through (null: only air is), else the last one looked at.
     */
    public Block getTargetBlock(Set<Material> transparent, int max) {
        BlockIterator blocks = new BlockIterator(getLocation().add(0, 1.5, 0));
        Block block = blocks.next();
        for(int i = 0; i < max && (transparent == null ? block.getType() == Material.AIR : transparent.contains(block.getType())); i++) {
            block = blocks.next();
        }
        return block;
    }
    
    /** False once removed, dead or unloaded: out of its world's entities. */
    public boolean isValid() {
        return location.getWorld().getLivingEntities().contains(this);
    }
    
    public void remove() {
        location.getWorld().getLivingEntities().remove(this);
    }
    
    public Location getLocation() {
        return location.clone();
    }
    
    public void teleport(Location location) {
        this.location = location.clone();
    }
    
    public Vector getVelocity() {
        return velocity.clone();
    }
    
    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }
}
