// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    
    private Server server;
    private File dataFolder;
    private FileConfiguration config;
    
    public abstract void onEnable();
    
    public void enable(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
        onEnable();
    }
    
    public Server getServer() {
        return server;
    }
    
    public FileConfiguration getConfig() {
        // A missing file throws here; Bukkit yields an empty config with the jar's config.yml as
        // defaults.
        if(config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }
    
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if(file.exists()) return;
        dataFolder.mkdirs();
        try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
}
