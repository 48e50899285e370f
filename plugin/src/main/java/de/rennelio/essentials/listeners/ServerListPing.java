/*
 * Sets the server-list player cap and two-line message on each ping, with a zero cap and a Wartung
 * line whenever Core.isWartung() is true.
 */
package de.rennelio.essentials.listeners;

import de.rennelio.essentials.Core;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPing implements Listener {

	@EventHandler
	public void onPing(ServerListPingEvent e) {
		if (Core.isWartung()) {
			e.setMaxPlayers(0);
			// Leading spaces pad each line so it sits roughly centred in the client's server list;
			// the "\n" splits the text into two lines.
			e.setMotd("                  §f§lSAMPLE§6§lNet.example§r" + "\n"
					+ "               §a§lCityBuild §8x §4§lWartung");
		} else {
			e.setMaxPlayers(Core.defaultMaxPlayers);
			e.setMotd("                  §f§lSAMPLE§6§lNet.example§r" + "\n"
					+ "                        §a§lCityBuild");
		}

	}

}
