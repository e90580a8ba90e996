// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Sound {
    ENTITY_ZOMBIE_BREAK_DOOR_WOOD, ENTITY_ZOMBIE_ATTACK_DOOR_WOOD, BLOCK_PISTON_EXTEND
}
