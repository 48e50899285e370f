// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** What plugin.yml says: name, main class, version and the commands (name to their settings). */
public class PluginDescriptionFile {

    private final String name;
    private final String main;
    private final String version;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();

    /**
     * Bad input throws IllegalArgumentException in this stub, whereas Bukkit's constructor throws
     * the checked InvalidDescriptionException.
     */
    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        if (!(loaded instanceof Map)) {
            throw new IllegalArgumentException("plugin.yml is not a map");
        }
        Map<String, Object> yaml = (Map<String, Object>) loaded;
        name = required(yaml, "name");
        main = required(yaml, "main");
        version = required(yaml, "version");
        Object declared = yaml.get("commands");
        if (declared instanceof Map) {
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) declared).entrySet()) {
                Map<String, Object> settings = new LinkedHashMap<String, Object>();
                if (entry.getValue() instanceof Map) {
                    for (Map.Entry<Object, Object> setting : ((Map<Object, Object>) entry.getValue()).entrySet()) {
                        settings.put(String.valueOf(setting.getKey()), setting.getValue());
                    }
                }
                commands.put(String.valueOf(entry.getKey()), settings);
            }
        }
    }

    private static String required(Map<String, Object> yaml, String key) {
        Object value = yaml.get(key);
        if (value == null) {
            throw new IllegalArgumentException("plugin.yml has no " + key);
        }
        return value.toString();
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
