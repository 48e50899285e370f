// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** The loaded plug-ins and their event handlers; an event goes to every handler of its type in order. */
public class PluginManager {

    private final Server server;
    private final List<Plugin> plugins = new ArrayList<Plugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /** Registers the listener's @EventHandler methods (one event parameter each). */
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<Method>();
        for (Method method : listener.getClass().getMethods()) {
            methods.add(method);
        }
        for (Method method : listener.getClass().getDeclaredMethods()) {
            methods.add(method);
        }
        for (Method method : methods) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /** Calls each handler of the event's type; what a handler throws is printed and the next one runs. */
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<Handler>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event) && handlers.contains(handler)
                    && !(event.isCancelled() && handler.method.getAnnotation(EventHandler.class).ignoreCancelled())) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    server.reportError(e.getCause());
                } catch (IllegalAccessException e) {
                    server.reportError(e);
                }
            }
        }
    }

    /** The loaded plug-in of that name, or null. */
    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equalsIgnoreCase(name)) {
                return plugin;
            }
        }
        return null;
    }

    /** Host side: adds the plug-in and enables it; an error while enabling is printed. */
    public void enablePlugin(JavaPlugin plugin) {
        if (!plugins.contains(plugin)) {
            plugins.add(plugin);
        }
        try {
            plugin.setEnabled(true);
        } catch (Throwable e) {
            server.reportError(e);
        }
    }

    /** Host side: disables every plug-in (onDisable), dropping its handlers and tasks. */
    public void disablePlugins() {
        for (Plugin plugin : plugins) {
            if (plugin.isEnabled() && plugin instanceof JavaPlugin) {
                try {
                    ((JavaPlugin) plugin).setEnabled(false);
                } catch (Throwable e) {
                    server.reportError(e);
                }
            }
            for (Handler handler : new ArrayList<Handler>(handlers)) {
                if (handler.plugin == plugin) {
                    handlers.remove(handler);
                }
            }
            server.getScheduler().cancelTasks(plugin);
        }
    }

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }
}
