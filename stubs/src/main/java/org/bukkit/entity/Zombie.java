// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends LivingEntity {
    
    private LivingEntity target;
    
    public Zombie(Location location) {
        super(location);
    }
    
    public LivingEntity getTarget() {
        return target;
    }
    
    /**
     * The target is only stored here; unlike Bukkit, nothing moves the zombie toward it.
     */
    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
