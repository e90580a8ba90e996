// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

/** Unset blocks are air; the sounds played and the kinds dropped are kept for the host. */
public class World {
    
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final List<LivingEntity> entities = new ArrayList<LivingEntity>();
    public final List<Sound> sounds = new ArrayList<Sound>();
    public final List<Material> drops = new ArrayList<Material>();
    
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
    }
    
    public List<LivingEntity> getLivingEntities() {
        return entities;
    }
    
    public void playSound(Location loc, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }
}
