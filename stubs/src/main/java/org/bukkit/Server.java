// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    
    private final PluginManager pluginManager = new PluginManager();
    private final List<World> worlds = new ArrayList<World>();
    public final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
    
    public PluginManager getPluginManager() {
        return pluginManager;
    }
    
    public List<World> getWorlds() {
        return worlds;
    }
    
    /**
     * Runs each due task; a task cancelled during the tick is not run and is then dropped.
     */
    public void tick() {
        for(BukkitRunnable task: new ArrayList<BukkitRunnable>(tasks)) task.tick();
        tasks.removeIf(BukkitRunnable::isCancelled);
    }
    
    /** Loads the jar's plugin.yml main class and enables it with the data folder plugins/<name>/. */
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try(InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).newInstance();
        plugin.enable(this, new File("plugins", (String)description.get("name")));
        return plugin;
    }
}
