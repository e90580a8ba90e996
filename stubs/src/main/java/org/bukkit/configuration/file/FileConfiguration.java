// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file read once; a missing key reads as false, 0, 0.0 or an empty list.
 */
public class FileConfiguration {
    
    private final Map<?, ?> root;
    
    public FileConfiguration(File file) {
        try(InputStream in = new FileInputStream(file)) {
            Map<?, ?> map = new Yaml().load(in);
            root = map == null ? Collections.emptyMap() : map;
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    private Object get(String path) {
        Object value = root;
        for(String key: path.split("\\.")) {
            // Keys are matched as strings, so a key that YAML reads as a number or boolean is
            // missed; Bukkit turns each key into a string.
            value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
        }
        return value;
    }
    
    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }
    
    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean)value : def;
    }
    
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number)value).intValue() : 0;
    }
    
    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number)value).doubleValue() : 0;
    }
    
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object value = get(path);
        if(value instanceof List) for(Object element: (List<?>)value) list.add(String.valueOf(element));
        return list;
    }
}
