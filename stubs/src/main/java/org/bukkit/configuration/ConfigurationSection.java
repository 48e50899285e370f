// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/** Values under dotted paths ("a.b.c" = key c in section b in section a). */
public interface ConfigurationSection {

    Set<String> getKeys(boolean deep);

    boolean contains(String path);

    /** The value; a nested map that is no serialized object comes back as a section. */
    Object get(String path);

    /** Sets the value; null removes the path. */
    void set(String path, Object value);

    String getString(String path);

    int getInt(String path);

    boolean getBoolean(String path);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);
}
