/*
 * Checks /help, team chat, mute, afk and the chat rules by running scripted commands and matching
 * the output lines, each prefixed by its receiver. P is the plugin's general message prefix that
 * most answers start with.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** /help, team chat, mute and unmute, afk, and the chat rules. */
class ChatTest extends PluginTest {

	static final String P = "§6LEssentials §8> §7";

	@Test
	void helpListsTheCommandsToHoldersOnly() {
		run("join Alice op", "join Bob");
		assertTrue(run("Alice /help").contains("[Alice] §7Benutze §e/bank §7um dir die letzte Aktivität anzusehen"));
		// assertEquals makes sure the refusal is the only line: Bob lacks the right, and the
		// console is told it must be a player.
		assertEquals("[Bob] " + P + "Du hast dazu keine Rechte\n", run("Bob /help"));
		assertEquals("[Console] " + P + "Dazu musst du ein Spieler sein\n", run("console /help"));
	}

	@Test
	void teamChatReachesHoldersOfTeamchatSee() {
		// The permission is granted before Bob joins. Carl lacks it and receives nothing.
		run("join Alice op", "perm Bob lessentials.teamchat.see", "join Bob", "join Carl");
		String out = run("Alice /teamchat hello all");
		assertTrue(out.contains("[Alice] §c§lTeamChat §8§l> §eAlice§7:  hello all"));
		assertTrue(out.contains("[Bob] §c§lTeamChat §8§l> §eAlice§7:  hello all"));
		assertFalse(out.contains("[Carl]"));
	}

	@Test
	void muteAndUnmuteWithoutMySQL() {
		run("join Alice op", "join Bob");
		String out = run("Alice /mute Bob spam");
		assertTrue(out.contains("[Bob] §c§lMute §8§l> §7Grund: §espam"));
		assertTrue(out.contains("[Alice] §c§lMute §8§l> §7Du hast §eBob §7gemuted!"));
		// Core.mute is the same set JoinListener fills on join for players the database marks as
		// muted.
		assertTrue(Core.mute.contains(server.player("Bob")));
		assertTrue(run("Alice /unmute Bob").contains("[Bob] §c§lMute §8§l> §7Du wurdest entmuted!"));
		assertFalse(Core.mute.contains(server.player("Bob")));
	}

	@Test
	void afkEndsOnMoving() {
		run("join Alice op");
		assertTrue(run("Alice /afk").contains("[Alice] " + P + "Hoffe das du wieder kommst"));
		assertTrue(Core.afk.contains(server.player("Alice")));
		assertTrue(run("Alice move 1 64 1").contains("[Alice] " + P + "Willkommen zurück"));
		assertFalse(Core.afk.contains(server.player("Alice")));
		// The first move ends afk through MoveListener. The second prints nothing, because the
		// greeting only follows a removal from Core.afk.
		assertEquals("", run("Alice move 2 64 2"));
	}

	@Test
	void chatColoursBlacklistAndCredit() {
		run("join Alice op", "join Bob");
		// Alice, an op, gets & turned into a colour code, while Bob's text stays as typed.
		assertTrue(run("Alice say &chi").contains("[Bob] <Alice> §chi"));
		assertTrue(run("Bob say &chi").contains("[Alice] <Bob> &chi"));
		String out = run("Bob say du hure");
		// A blacklisted word is answered only to the sender, and the message itself reaches
		// nobody.
		assertEquals("[Bob] " + P + "§7Dieses Wort ist auf der Blacklist\n", out);
		assertEquals("[Bob] " + P + "Das Plugin §eLEssentials §7ist von PluginDev#0000\n", run("Bob say #credit"));
	}
}
