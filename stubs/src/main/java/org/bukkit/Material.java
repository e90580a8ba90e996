// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), GLASS(20), WOOL(35), OBSIDIAN(49);
    
    private final int id;
    
    Material(int id) {
        this.id = id;
    }
    
    public int getId() {
        return id;
    }
}
