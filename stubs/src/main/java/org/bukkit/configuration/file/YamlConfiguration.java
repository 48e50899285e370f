// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.representer.Representer;

/** A configuration read from and written to a YAML file through SnakeYAML. */
public class YamlConfiguration extends MemorySection {

    /** The file's configuration; empty when the file is missing (or unreadable, with a note on stderr). */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                config.load(file);
            } catch (IOException | RuntimeException e) {
                // Load failures are only printed to stderr here, where Bukkit logs them through
                // its logger.
                System.err.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    public void load(File file) throws IOException {
        loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) {
        // Malformed YAML escapes as SnakeYAML's runtime exception and a non-map top level as
        // IllegalArgumentException; Bukkit's loadFromString throws its checked
        // InvalidConfigurationException for both.
        Object loaded = yaml().load(contents);
        map.clear();
        if (loaded instanceof Map) {
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) loaded).entrySet()) {
                map.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
            }
        } else if (loaded != null) {
            throw new IllegalArgumentException("Top level is not a Map.");
        }
    }

    public String saveToString() {
        String dump = yaml().dump(toYaml(map));
        return dump.equals("{}\n") ? "" : dump;
    }

    /** Writes the file, creating its parent folders. */
    public void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    private static Yaml yaml() {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumper.setIndent(2);
        dumper.setAllowUnicode(true);
        LoaderOptions loader = new LoaderOptions();
        return new Yaml(new SafeConstructor(loader), new Representer(dumper), dumper, loader);
    }

    @SuppressWarnings("unchecked")
    private static Object toYaml(Object value) {
        if (value instanceof ConfigurationSerializable) {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, ConfigurationSerialization.getAlias(value.getClass()));
            data.putAll(((ConfigurationSerializable) value).serialize());
            return toYaml(data);
        }
        if (value instanceof Map) {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                data.put(String.valueOf(entry.getKey()), toYaml(entry.getValue()));
            }
            return data;
        }
        if (value instanceof List) {
            List<Object> data = new ArrayList<Object>();
            for (Object item : (List<Object>) value) {
                data.add(toYaml(item));
            }
            return data;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Object fromYaml(Object value) {
        if (value instanceof Map) {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                data.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
            }
            if (data.containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY)) {
                return ConfigurationSerialization.deserializeObject(data);
            }
            return data;
        }
        if (value instanceof List) {
            List<Object> data = new ArrayList<Object>();
            for (Object item : (List<Object>) value) {
                data.add(fromYaml(item));
            }
            return data;
        }
        return value;
    }
}
