// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
    
    private final World world;
    private double x, y, z;
    /**
     * Stored as a unit vector, not Bukkit's yaw and pitch; +z matches their zero values.
     */
    private Vector direction = new Vector(0, 0, 1);
    
    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }
    
    public Block getBlock() {
        return world.getBlockAt((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
    }
    
    public World getWorld() {
        return world;
    }
    
    public Location setDirection(Vector vector) {
        direction = vector.clone().normalize();
        return this;
    }
    
    public Vector getDirection() {
        return direction.clone();
    }
    
    public Vector toVector() {
        return new Vector(x, y, z);
    }
    
    public Location clone() {
        Location copy = new Location(world, x, y, z);
        copy.direction = direction;
        return copy;
    }
}
