// Example for the stand-in server API: plays the game server's part for the plug-in jar given as argument.
package example;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Acts as the server for the plug-in jar named by the first argument: builds a stone floor, a wall
 * and two zombies, runs 600 ticks while printing each new sound and drop, kills the second zombie
 * at tick 400, then reports the wall, the sand under each zombie and its velocity.
 */
public class Start {
    
    static int sounds, drops;
    
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        World world = new World();
        server.getWorlds().add(world);
        for(int x = -2; x <= 8; x++) for(int z = -2; z <= 8; z++) world.getBlockAt(x, 0, z).setType(Material.STONE);
        // In the world before the plug-in is enabled, facing a wall at eye level: dirt and red wool
        // are listed in config.yml, obsidian is not. The glass above keeps it from building.
        Zombie first = new Zombie(new Location(world, 0.5, 1, 0.5));
        world.getBlockAt(0, 2, 1).setType(Material.DIRT);
        world.getBlockAt(0, 2, 2).setType(Material.WOOL);
        world.getBlockAt(0, 2, 2).setData((byte)14);
        world.getBlockAt(0, 2, 3).setType(Material.OBSIDIAN);
        world.getBlockAt(0, 3, 0).setType(Material.GLASS);
        
        server.load(new File(args[0]));
        Zombie second = new Zombie(new Location(world, 6.5, 1, 0.5));
        server.getPluginManager().callEvent(new CreatureSpawnEvent(second));
        LivingEntity player = new LivingEntity(new Location(world, 3.5, 1, 6.5));
        first.setTarget(player);
        second.setTarget(player);
        System.out.println("Tasks running: " + server.tasks.size());
        run(server, world, 1, 400);
        second.remove();
        server.getPluginManager().callEvent(new EntityDeathEvent(second));
        System.out.println("Tick 400: second zombie killed");
        run(server, world, 401, 600);
        
        System.out.println("Blocks in front of the first zombie: " + world.getBlockAt(0, 2, 1).getType() + ", " + world.getBlockAt(0, 2, 2).getType() + ", " + world.getBlockAt(0, 2, 3).getType());
        describe("First", first);
        describe("Second", second);
        System.out.println("Tasks running: " + server.tasks.size());
    }
    
    static void run(Server server, World world, int from, int to) {
        for(int tick = from; tick <= to; tick++) {
            server.tick();
            for(; sounds < world.sounds.size(); sounds++) System.out.println("Tick " + tick + ": sound " + world.sounds.get(sounds));
            for(; drops < world.drops.size(); drops++) System.out.println("Tick " + tick + ": dropped " + world.drops.get(drops));
        }
    }
    
    static void describe(String name, Zombie zombie) {
        Location below = zombie.getLocation();
        int sand = 0;
        while(below.add(0, -1, 0).getBlock().getType() == Material.SAND) sand++;
        System.out.println(name + " zombie: feet at " + zombie.getLocation().toVector() + ", sand under it: " + sand + ", last jump velocity: " + zombie.getVelocity());
    }
}
