/*
 * Checks each command by its output lines and by the player or world state it leaves: game mode,
 * flight and the fly set held by Core, vanish visibility, teleport, weather, balances and
 * broadcasts. The permission, usage, offline-target and console refusals are counted over one
 * batch of command lines, so each count fixes how many of the commands refused.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

/** /gamemode, /fly, /vanish, /tp, /thunder, /helloworld, /washere, /money and /broadcast (/acceptGift is in ItemsTest). */
class NewCommandsTest extends PluginTest {

	private static final String P = "§6LEssentials §8> §7";

	/**
	 * Counts the occurrences of a text. The quoted split with limit -1 keeps trailing empty
	 * pieces, so n hits give n+1 pieces; for example "xAyAz" split on "A" gives three pieces,
	 * which counts as 2.
	 */
	private static int count(String out, String part) {
		return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void gamemodeSetsOwnAndOthersMode() {
		String out = run("join Alice op", "join Bob", "Alice /gamemode 1", "Alice /gm spectator Bob");
		assertTrue(out.contains("[Alice] " + P + "Du bist jetzt im §eCREATIVE"));
		assertTrue(out.contains("[Bob] " + P + "Du bist jetzt im §eSPECTATOR §7durch §eAlice"));
		assertEquals(GameMode.CREATIVE, server.player("Alice").getGameMode());
		assertEquals(GameMode.SPECTATOR, server.player("Bob").getGameMode());
	}

	@Test
	void gamemodeNeedsTheModesAndTheTargetsPermission() {
		run("join Gina", "join Hank", "perm Gina lessentials.gamemode.use", "perm Gina lessentials.gamemode.adventure");
		String out = run("Gina /gm 2", "perm Gina lessentials.gamemode.self", "Gina /gm 2", "Gina /gm 1", "Gina /gm adventure Hank");
		// There are three refusals. The first /gm 2 comes before the self permission, /gm 1 is
		// refused because only the adventure permission is granted, and changing Hank's mode needs
		// the others permission. The second /gm 2 succeeds.
		assertEquals(3, count(out, "Du hast dazu keine Rechte"));
		assertEquals(GameMode.ADVENTURE, server.player("Gina").getGameMode());
		assertEquals(GameMode.SURVIVAL, server.player("Hank").getGameMode());
		run("perm Gina lessentials.gamemode.others", "Gina /gm 2 Hank");
		assertEquals(GameMode.ADVENTURE, server.player("Hank").getGameMode());
	}

	@Test
	void flyTogglesFlight() {
		String out = run("join Alice op", "join Bob", "Alice /fly", "Alice /fly Bob");
		assertTrue(out.contains("[Alice] " + P + "Du kannst jetzt Fliegen"));
		assertTrue(out.contains("[Bob] " + P + "Du kannst jetzt Fliegen"));
		assertTrue(server.player("Bob").getAllowFlight());
		assertTrue(Core.getInFly().contains(server.player("Alice")));
		assertTrue(run("Alice /fly").contains("[Alice] " + P + "Du kannst jetzt nicht mehr Fliegen"));
		assertFalse(server.player("Alice").getAllowFlight());
		assertFalse(Core.getInFly().contains(server.player("Alice")));
	}

	@Test
	void noFlyWorldsAllowOnlyAdmins() {
		// Jack flies before he moves, while Iris enters world test1, where flight is refused.
		run("join Iris op", "join Jack op", "Jack /fly", "Iris move 0 64 0 test1");
		assertTrue(run("Iris /fly").contains("[Iris] " + P + "Du kannst hier nicht Fliegen"));
		assertFalse(server.player("Iris").getAllowFlight());
		// Admin mode lifts the world restriction for Iris.
		assertTrue(run("Iris /admin on", "Iris /fly").contains(P + "Du kannst jetzt Fliegen"));
		// Only the move within test2 triggers the check. Jack loses flight and leaves the fly set,
		// while Iris keeps flying in admin mode.
		assertTrue(run("Jack move 0 64 0 test2", "Jack move 1 64 0", "Iris move 1 64 0").contains("[Jack] " + P + "Du kannst hier nicht Fliegen"));
		assertFalse(server.player("Jack").getAllowFlight());
		assertFalse(Core.getInFly().contains(server.player("Jack")));
		assertTrue(server.player("Iris").getAllowFlight());
	}

	@Test
	void vanishHidesFromPlayersWithoutVanishSee() throws Exception {
		String out = run("join Alice op", "join Bob", "join Carl op", "Alice /vanish", "join Dan", "show Alice");
		// Bob and Dan are hidden from, including Dan, who joined after the vanish. Carl, an op,
		// still sees Alice.
		assertTrue(out.contains("hidden from: Bob, Dan\n"));
		// With join messages off, a new join still hides the vanished player from Eve.
		configure("allowJoinMessage", false);
		assertTrue(run("join Eve", "show Alice").contains("hidden from: Bob, Dan, Eve\n"));
		// /v toggles the same state and shows Alice to everyone again.
		assertTrue(run("Alice /v", "show Alice").contains("hidden from: nobody"));
	}

	@Test
	void tpTeleportsToThePlayer() {
		String out = run("join Alice op", "join Bob", "Bob move 5 70 5", "Alice /tp Bob", "Alice /tp Alice");
		assertTrue(out.contains("[server] teleported Alice to world 5 70 5"));
		assertTrue(out.contains("[Bob] " + P + "§eAlice §7hat sich zu dir teleportiert"));
		// A teleport to oneself is refused.
		assertTrue(out.contains("[Alice] " + P + "Du kannst dich nicht zu dir selbst teleportieren"));
	}

	@Test
	void thunderSetsAThunderstorm() {
		String out = run("join Alice op", "Alice /thunder", "show Alice");
		assertTrue(out.contains("[Alice] " + P + "Du hast das Wetter auf Gewitter gewechselt"));
		assertTrue(out.contains("storm true, thundering true"));
	}

	@Test
	void moneyShowsOwnAndOthersBalance() {
		String out = run("join Alice op", "join Bob", "Alice /money", "Alice /money Bob");
		assertTrue(out.contains("[Alice] §a§lBank §8§l- §7Dein Konto hat 1000€"));
		assertTrue(out.contains("[Alice] §a§lBank §8§l- §7Bob's Konto hat 1000€"));
	}

	@Test
	void broadcastReachesEveryone() {
		String out = run("join Alice op", "join Bob", "Alice /broadcast Hallo &aalle");
		assertTrue(out.contains("[Bob] §b§lBROADCAST §8§l> §7Hallo §aalle"));
		assertTrue(out.contains("[Console] §b§lBROADCAST §8§l> §7Hallo §aalle"));
	}

	@Test
	void memeCommands() {
		String out = run("join Alice", "join Bob", "Alice /helloworld", "Alice /washere");
		assertTrue(out.contains("[Alice] Hello World!"));
		assertTrue(out.contains("[Bob] §eAlice §7was here"));
	}

	@Test
	void errorPaths() {
		run("join Alice op", "join Kim");
		String out = run("Kim /gamemode 1", "Kim /fly", "Kim /vanish", "Kim /tp Alice", "Kim /thunder", "Kim /money",
				"Kim /acceptGift", "Kim /broadcast x", "perm Kim lessentials.fly.use", "Kim /fly Alice");
		// Eight commands refuse at once. With only the fly use permission, /fly on another player
		// is refused as well, which makes nine.
		assertEquals(9, count(out, "[Kim] " + P + "Du hast dazu keine Rechte"));
		out = run("Alice /gm", "Alice /gm 7", "Alice /fly a b", "Alice /tp", "Alice /thunder x", "Alice /money a b", "Alice /broadcast");
		// Each of the seven lines has a wrong argument count or an unknown mode, so each one
		// prints its usage line.
		assertEquals(7, count(out, "[Alice] " + P + "Bitte benutz: /"));
		out = run("Alice /gm 1 Zed", "Alice /fly Zed", "Alice /tp Zed");
		assertEquals(3, count(out, "[Alice] " + P + "Der Spieler ist nicht online"));
		// A console sender cannot use /fly.
		assertTrue(run("console /fly").contains("[Console] " + P + "Dazu musst du ein Spieler sein"));
	}
}
