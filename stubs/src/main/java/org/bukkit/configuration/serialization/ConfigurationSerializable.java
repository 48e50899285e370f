// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.configuration.serialization;

import java.util.Map;

/**
 * An object a configuration saves as a map. The class also needs a static deserialize(Map) method;
 * the saved map carries the class name under the "==" key.
 */
public interface ConfigurationSerializable {

    Map<String, Object> serialize();
}
