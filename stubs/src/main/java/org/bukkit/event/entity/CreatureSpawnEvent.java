// Stand-in for the Bukkit server API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

public class CreatureSpawnEvent extends EntityEvent implements Cancellable {
    
    private boolean cancelled;
    
    /**
     * Bukkit's constructor also takes a spawn reason.
     */
    public CreatureSpawnEvent(LivingEntity entity) {
        super(entity);
    }
    
    public boolean isCancelled() {
        return cancelled;
    }
    
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
