/*
 * Moves players with /tphere, /tpall and /tpa, following a request from sending to acceptance. It
 * then runs an event from start through joining to its end, where the creator's admin mode and a
 * scheduler tick decide when the broadcasts appear.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /tphere, /tpall, /tpa and /tpaccept, and /event. */
class TeleportTest extends PluginTest {

	private static final String P = "§6LEssentials §8> §7";

	/**
	 * Asserts every part occurs in the output, and prints the whole output when one is missing.
	 */
	private void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), () -> "missing " + part + " in\n" + out);
		}
	}

	@Test
	void tphereTpallAndTpaMovePlayers() {
		run("join Alice op", "join Bob", "join Carl", "Alice move 5 70 5");
		has(run("Alice /tphere Bob"), "[server] teleported Bob to world 5 70 5",
				"[Bob] " + P + "Du wurdest zum §eAlice §7teleportiert", "[Alice] " + P + "Du hast §eBob §7zu dir teleportiert");
		run("Alice move 9 70 9");
		// Bob and Carl are moved, so the count reads 2; Alice herself is not counted.
		has(run("Alice /tpall"), "teleported Bob to world 9 70 9", "teleported Carl to world 9 70 9",
				"[Carl] " + P + "Es wurden alle zu §eAlice §7teleportiert", "[Alice] " + P + "Du hast §e2 §7Spieler zu dir teleportiert");
		run("Carl move 1 80 1");
		has(run("Bob /tpa Carl"), "[Carl] §C§LTPA §8§l> §7Du hast eine Anfrage von §eBob", "[Carl] §7Benutze: §e/tpaccept",
				"[Bob] §c§LTPA §8§L> §7Du hast §eCarl §7gesendet");
		has(run("Carl /tpaccept"), "[server] teleported Bob to world 1 80 1",
				"[Bob] §c§LTPA §8§l> §7Du hast dich zu §eCarl §7teleportiert", "[Carl] §c§lTPA §8§l> §7Bob hat sich zu dir teleportiert");
		// Once the request is used up, /tpaccept prints nothing, even for a player who never got a
		// request.
		assertEquals("", run("Carl /tpaccept", "Alice /tpaccept"));
	}

	@Test
	void eventStartedByAnAdminTakesPlayersToItsPlace() {
		run("join Alice op", "join Bob", "perm Bob lessentials.event.use", "Alice /admin on", "Alice move 10 70 10");
		has(run("Bob /event party on"), "[Bob] §c§lEVENT §8§l> §7Dafür musst du ein §cAdminstrator");
		// The start broadcast is missing from the command's own output and only appears after one
		// tick.
		assertFalse(run("Alice /event party on").contains("BROADCAST"));
		has(run("tick 1"), "[Bob] §b§lBROADCAST §8§l> §7§eAlice §7hat ein §cparty-Event gestartet", "[Alice] §c§lEVENT §8§l> §7Event §8#§e");
		has(run("Bob /event"), "[server] teleported Bob to world 10 70 10",
				"[Bob] §c§lEVENT §8§l> §7Du wurdest zum §cpartyEvent §7von §7 §eAlice§7 teleportiert");
		// Only the creator of the event may end it.
		has(run("Bob /event off"), "[Bob] §c§lEVENT §8§l> §7Du musst dafür der ersteller des Events sein");
		assertFalse(run("Alice /event off").contains("BROADCAST"));
		has(run("tick 1"), "[Bob] §b§lBROADCAST §8§l> §7Das §cparty-Event §7 wurde beendet");
		// After the end, /event finds no open event.
		has(run("Bob /event"), "[Bob] §c§lEVENT §8§l> §7Es ist aktuell kein Event offen");
	}
}
