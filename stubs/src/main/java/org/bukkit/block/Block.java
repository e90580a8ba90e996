// Stand-in for the Bukkit server API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
    
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private byte data;
    
    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    public Material getType() {
        return type;
    }
    
    public byte getData() {
        return data;
    }
    
    public Location getLocation() {
        return new Location(world, x, y, z);
    }
    
    public void setType(Material type) {
        this.type = type;
        data = 0;
    }
    
    public void setData(byte data) {
        this.data = data;
    }
    
    /**
     * Records the block's own kind; Bukkit drops the block's usual items, so stone gives
     * cobblestone.
     */
    public void breakNaturally() {
        if(type != Material.AIR) world.drops.add(type);
        setType(Material.AIR);
    }
    
    /**
     * Tools are not modelled: nothing drops.
     */
    public void breakNaturally(ItemStack tool) {
        setType(Material.AIR);
    }
}
