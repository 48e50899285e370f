/*
 * Replaces the default leave message with an optional broadcast of customLeaveMessage, converting
 * colour codes before player placeholders. It then drops the player from Core's list and logs the
 * departure to Discord.
 */
package de.rennelio.essentials.listeners;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// The empty string suppresses the default leave message.
		e.setQuitMessage("");
		// With allowLeaveMessage false, no player sees anything when someone quits.
		if(Core.getConfig().getBoolean("allowLeaveMessage")) {
			Bukkit.broadcastMessage(Core.convertPlayerString(Core.convertString(Core.getConfig().getString("customLeaveMessage")), e.getPlayer()));
		}
		Core.removePlayer(e.getPlayer());
		try {
			Core.logDiscord("Leaving", e.getPlayer().getName() + " left");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

}
