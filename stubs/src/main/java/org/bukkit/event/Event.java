// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.event;

/** Something that happened on the server; listeners get it through their @EventHandler methods. */
public abstract class Event {
}
