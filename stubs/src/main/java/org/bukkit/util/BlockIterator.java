// Stand-in for the Bukkit server API.
package org.bukkit.util;

import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * Walks the blocks a ray passes, the start block first, without end (a grid traversal).
 */
public class BlockIterator implements Iterator<Block> {
    
    private final World world;
    private final int[] block = new int[3], step = new int[3];
    private final double[] next = new double[3], delta = new double[3];
    private boolean started;
    
    public BlockIterator(Location loc) {
        world = loc.getWorld();
        Vector p = loc.toVector(), d = loc.getDirection();
        double[] start = {p.getX(), p.getY(), p.getZ()}, dir = {d.getX(), d.getY(), d.getZ()};
        for(int i = 0; i < 3; i++) {
            block[i] = (int)Math.floor(start[i]);
            step[i] = dir[i] > 0 ? 1 : -1;
            delta[i] = Math.abs(1 / dir[i]);
            next[i] = dir[i] == 0 ? Double.POSITIVE_INFINITY : (dir[i] > 0 ? block[i] + 1 - start[i] : start[i] - block[i]) * delta[i];
        }
    }
    
    public boolean hasNext() {
        return true;
    }
    
    public Block next() {
        if(started) {
            int i = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            block[i] += step[i];
            next[i] += delta[i];
        }
        started = true;
        return world.getBlockAt(block[0], block[1], block[2]);
    }
}
