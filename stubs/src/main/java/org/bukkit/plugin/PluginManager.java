// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    
    private final List<Listener> listeners = new ArrayList<Listener>();
    
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }
    
    public void callEvent(Object event) throws Exception {
        for(Listener listener: listeners) {
            for(Method method: listener.getClass().getMethods()) {
                EventHandler handler = method.getAnnotation(EventHandler.class);
                // Only public handlers run, and their exceptions reach the caller; Bukkit also
                // runs non-public ones and logs failures.
                if(handler != null && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)
                    && !(handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable)event).isCancelled())) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
