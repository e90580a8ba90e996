// Stand-in for the Bukkit server API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityDeathEvent extends EntityEvent {
    
    public EntityDeathEvent(LivingEntity entity) {
        super(entity);
    }
}
