// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.configuration.serialization;

import java.lang.reflect.Method;
import java.util.Map;

/** Turns a map with a "==" class marker back into the object (through its static deserialize(Map)). */
public final class ConfigurationSerialization {

    public static final String SERIALIZED_TYPE_KEY = "==";

    private ConfigurationSerialization() {
    }

    public static String getAlias(Class<?> type) {
        return type.getName();
    }

    public static Object deserializeObject(Map<String, Object> args) {
        String alias = String.valueOf(args.get(SERIALIZED_TYPE_KEY));
        try {
            Class<?> type = Class.forName(alias, true, ConfigurationSerialization.class.getClassLoader());
            if (!ConfigurationSerializable.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException("Specified class is not serializable ('" + alias + "')");
            }
            Method deserialize = type.getMethod("deserialize", Map.class);
            return deserialize.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot deserialize '" + alias + "'", e);
        }
    }
}
