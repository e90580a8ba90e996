/*
 * Runs the plug-in's Main on the stub Bukkit server. Events go in through the PluginManager and
 * time passes as server ticks. Results are read from block types, the world's recorded sounds and
 * drops, entity heights and velocities, and Main's three per-entity task maps. The plug-in and the
 * static Configurations are shared by every test, so reset puts the block-rule and pillar values
 * back before each one.
 */
package me.baks.hz;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The plug-in is enabled once on the stand-in server (Configurations is read once per run); each
 * test has a world of its own and sets the Configurations values it rests on.
 */
public class HardZombiesTest {
    
    static Server server = new Server();
    static Main plugin = new Main();
    static File folder;
    /**
     * Made before enable, so it checks that enabling hands tasks to zombies that already exist.
     */
    static Zombie present;
    World world = new World();
    
    @BeforeClass
    public static void enable() throws Exception {
        World world = new World();
        server.getWorlds().add(world);
        present = new Zombie(new Location(world, 0.5, 1, 0.5));
        // A new temporary folder has no config.yml, so finding one afterwards shows that enable
        // wrote it.
        folder = Files.createTempDirectory("plugin").toFile();
        plugin.enable(server, folder);
    }
    
    @Before
    public void reset() {
        Configurations.BREAK_ONLY_LIST = true;
        Configurations.IF_TARGET = true;
        Configurations.DROP_BLOCK = true;
        // Entries take the forms id, id:data, id;durability and id:data;durability. For example,
        // 5:2 admits only wood with data 2, and 4;40 gives cobblestone durability 40.
        Configurations.BLOCKS = Arrays.asList("3", "5:2", "4;40", "35:14;60");
        Configurations.DEFAULT_DURABILITY = 0;
        // At 100 the pillar tests can expect sand after one run.
        Configurations.BLOCK_PLACE_CHANCES = 100;
        Configurations.MAX_HEIGHT = 1;
    }
    
    static void tick(int ticks) {
        for(int i = 0; i < ticks; i++) server.tick();
    }
    
    /** A zombie at (0.5, 1, 0.5) facing +z, with a target, given to the plug-in as a spawn. */
    Zombie spawn() throws Exception {
        Zombie zombie = new Zombie(new Location(world, 0.5, 1, 0.5));
        zombie.setTarget(new LivingEntity(new Location(world, 0.5, 1, 9.5)));
        server.getPluginManager().callEvent(new CreatureSpawnEvent(zombie));
        return zombie;
    }
    
    /**
     * Gathers what Main keeps for the entity in its break, place and jump maps. Three means all
     * three were started; none means none are kept.
     */
    static List<BukkitRunnable> tasks(LivingEntity entity) {
        List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
        for(HashMap<LivingEntity, BukkitRunnable> map: Arrays.asList(plugin.BLOCK_BREAK_RUNNABLE, plugin.BLOCK_PLACE_RUNNABLE, plugin.SUPER_JUMP_RUNNABLE)) {
            if(map.containsKey(entity)) tasks.add(map.get(entity));
        }
        return tasks;
    }
    
    /** Puts the block in sight of a new zombie in a new world and says if it is gone after the runs. */
    boolean breaks(Material type, boolean target, int runs) throws Exception {
        // A fresh world keeps blocks, drops and sounds from earlier calls out, and spawn puts the
        // zombie in it. With eyes at y 2.5 facing +z, the sight line passes (0,2,0) and (0,2,1),
        // then reaches this block, the first that is not air.
        world = new World();
        Block block = world.getBlockAt(0, 2, 2);
        block.setType(type);
        Zombie zombie = spawn();
        if(!target) zombie.setTarget(null);
        tick(20 * runs);
        return block.getType() == Material.AIR;
    }
    
    double height(LivingEntity entity) {
        return entity.getLocation().toVector().getY();
    }
    
    @Test
    public void enableWritesConfigAndGivesPresentZombiesTasks() {
        assertTrue(new File(folder, "config.yml").isFile());
        assertEquals(3, tasks(present).size());
        assertTrue(server.tasks.containsAll(tasks(present)));
    }
    
    @Test
    public void settingsComeFromTheDataFolderConfig() {
        assertEquals(plugin.getConfig().getInt("Configurations.BlockBreak.Speed"), Configurations.SPEED);
        assertEquals(plugin.getConfig().getInt("Configurations.BlockBreak.DistanceBreak"), Configurations.DISTANCE);
        assertTrue(Configurations.SPEED > 0 && Configurations.BLOCK_PLACE && Configurations.SUPER_JUMP);
    }
    
    @Test
    public void spawnGivesZombiesTasksAndOtherCreaturesNone() throws Exception {
        Zombie zombie = spawn();
        LivingEntity other = new LivingEntity(new Location(world, 3, 1, 3));
        server.getPluginManager().callEvent(new CreatureSpawnEvent(other));
        assertEquals(3, tasks(zombie).size());
        assertTrue(server.tasks.containsAll(tasks(zombie)));
        assertTrue(tasks(other).isEmpty());
        CreatureSpawnEvent cancelled = new CreatureSpawnEvent(new Zombie(new Location(world, 3, 1, 3)));
        cancelled.setCancelled(true);
        server.getPluginManager().callEvent(cancelled);
        assertTrue(tasks(cancelled.getEntity()).isEmpty());
    }
    
    @Test
    public void breakTakesTheBlockInSightWithDropAndSound() throws Exception {
        // Dirt is listed and the default durability is 0, so one run breaks it. The recorded drop
        // shows that breakNaturally without a tool was used, since only that call records one.
        assertTrue(breaks(Material.DIRT, true, 1));
        assertEquals(Arrays.asList(Material.DIRT), world.drops);
        assertEquals(Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD, world.sounds.get(0));
    }
    
    @Test
    public void blockEntriesMatchIdAndDataAndGiveDurability() {
        Configurations.DEFAULT_DURABILITY = 50;
        // Each row is type, data, allowed, durability. Dirt with data 7 matches the bare id 3.
        // Wood with data 1 misses 5:2 and keeps the default 50. Red wool matches 35:14;60.
        Object[][] cases = {{Material.DIRT, 7, true, 50}, {Material.WOOD, 2, true, 50}, {Material.WOOD, 1, false, 50},
            {Material.COBBLESTONE, 0, true, 40}, {Material.WOOL, 14, true, 60}, {Material.WOOL, 1, false, 50}, {Material.STONE, 0, false, 50}};
        for(Object[] c: cases) {
            // One block is reused. setType resets data to 0, so setData must come after it.
            Block block = world.getBlockAt(0, 0, 0);
            block.setType((Material)c[0]);
            block.setData(((Integer)c[1]).byteValue());
            assertEquals(Arrays.toString(c), c[2], Utils.checkAllowBlock(block));
            assertEquals(Arrays.toString(c), c[3], Utils.getDurability(block));
        }
    }
    
    @Test
    public void breakRulesListTargetDropAndDurability() throws Exception {
        // Stone is refused while only listed blocks may break; next, dirt is kept because the
        // zombie has no target.
        assertFalse(breaks(Material.STONE, true, 1));
        assertFalse(breaks(Material.DIRT, false, 1));
        Configurations.BREAK_ONLY_LIST = false;
        Configurations.IF_TARGET = false;
        Configurations.DROP_BLOCK = false;
        // With all three rules off, stone breaks without a target and nothing drops.
        assertTrue(breaks(Material.STONE, false, 1));
        assertTrue(world.drops.isEmpty());
        Configurations.DEFAULT_DURABILITY = 100;
        // Durability 100 is not worn through in 50 runs, so the attack sound is heard and the
        // break sound is not.
        assertFalse(breaks(Material.STONE, false, 50));
        assertFalse(world.sounds.contains(Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD));
        assertTrue(world.sounds.contains(Sound.ENTITY_ZOMBIE_ATTACK_DOOR_WOOD));
    }
    
    @Test
    public void pillarPlacesSandAndLiftsTheZombie() throws Exception {
        Zombie zombie = spawn();
        tick(20);
        // Sand goes into the zombie's own feet block, and the zombie stands on it at y 2.
        assertEquals(Material.SAND, world.getBlockAt(0, 1, 0).getType());
        assertEquals(2, height(zombie), 0);
        assertTrue(world.sounds.contains(Sound.BLOCK_PISTON_EXTEND));
    }
    
    @Test
    public void pillarStopsPastHeightAndNeedsThreeAir() throws Exception {
        Zombie zombie = spawn();
        tick(20 + 10 * 5);
        assertEquals(3, height(zombie), 0);
        // Stone at y 1, 2 or 3 over the spawn column (the feet, the head or the block above) must
        // stop the pillar, leaving the zombie at y 1.
        for(int above = 0; above < 3; above++) {
            world = new World();
            world.getBlockAt(0, 1 + above, 0).setType(Material.STONE);
            Zombie blocked = spawn();
            tick(20);
            assertEquals(1, height(blocked), 0);
        }
    }
    
    @Test
    public void superJumpAimsAboveTheTarget() throws Exception {
        Configurations.BLOCK_PLACE_CHANCES = -1;
        Configurations.JUMP_CHANCES = 100;
        Configurations.JUMP_HEIGHT = 3;
        Configurations.JUMP_STRENGTH = 2;
        Zombie zombie = spawn();
        tick(20);
        Vector velocity = zombie.getVelocity();
        assertEquals(0, velocity.getX(), 1e-9);
        // The target offset (0, 0, 9) plus JUMP_HEIGHT 3 on y gives (0, 3, 9), of length √90.
        // Scaled to length JUMP_STRENGTH 2, that is about (0, 0.632, 1.897).
        assertEquals(2 * 3 / Math.sqrt(90), velocity.getY(), 1e-9);
        assertEquals(2 * 9 / Math.sqrt(90), velocity.getZ(), 1e-9);
    }
    
    @Test
    public void deathCancelsTasksAndDeadOrUnloadedZombiesTasksCancelThemselves() throws Exception {
        Zombie killed = spawn(), died = spawn(), unloaded = spawn();
        List<BukkitRunnable> tasks = tasks(killed);
        tasks.addAll(tasks(died));
        tasks.addAll(tasks(unloaded));
        killed.remove();
        // The death event alone must clear the killed zombie's tasks at once, before any tick.
        server.getPluginManager().callEvent(new EntityDeathEvent(killed));
        assertTrue(tasks(killed).isEmpty());
        // These two get no event. Removal and leaving the entity list both make isValid false, and
        // within 20 ticks their own runs must cancel them.
        died.remove();
        world.getLivingEntities().remove(unloaded);
        tick(20);
        assertTrue(tasks(died).isEmpty() && tasks(unloaded).isEmpty());
        for(BukkitRunnable task: tasks) assertTrue(task.isCancelled() && !server.tasks.contains(task));
    }
}
