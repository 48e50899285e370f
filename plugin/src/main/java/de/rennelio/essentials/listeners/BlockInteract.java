package de.rennelio.essentials.listeners;

import org.bukkit.event.Listener;

/**
 * Registered by Core; it handles no event yet.
 */
public class BlockInteract implements Listener {

}
