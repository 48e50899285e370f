/*
 * Drives maintenance mode through console lines. An op turns it on, then each join is checked
 * against the maintenance join permission and the server-list ping is read; turning it off
 * restores the normal ping and lets anyone join again.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** /maintenance on|off, the join check and the server-list ping. */
class MaintenanceTest extends PluginTest {

	@Test
	void maintenanceKicksJoinersWithoutPermissionAndChangesThePing() {
		run("join Alice op");
		// Carl gets the join permission before he joins, so only Bob is kicked while Carl is let
		// in with a notice.
		String out = run("Alice /maintenance on", "join Bob", "perm Carl lessentials.maintenance.join", "join Carl", "ping");
		assertTrue(out.contains("[server] kicked Bob: Wir sind aktuell in §cWartung\n"));
		assertFalse(out.contains("kicked Carl"));
		assertTrue(out.contains("[Carl] §c§lWARTUNG §8§l> §7Der Server ist aktuell in §cWartung"));
		assertTrue(out.contains("§4§lWartung\" max players 0"));
		out = run("Alice /maintenance off", "ping", "join Dan");
		assertTrue(out.contains("Der Server ist nun nicht mehr im §cWartungs §7Modus"));
		assertTrue(out.contains("§a§lCityBuild\" max players 20"));
		assertFalse(out.contains("kicked"));
	}
}
