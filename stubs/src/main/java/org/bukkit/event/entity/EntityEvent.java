// Stand-in for the Bukkit server API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/**
 * Bukkit's holds an Entity, not a LivingEntity.
 */
public class EntityEvent {
    
    private final LivingEntity entity;
    
    public EntityEvent(LivingEntity entity) {
        this.entity = entity;
    }
    
    public LivingEntity getEntity() {
        return entity;
    }
}
