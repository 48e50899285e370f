/*
 * Runs the moderation commands and checks the exact lines that sender, target, console and admins
 * each receive. Kick and ban end in a server kick, and /msg records each side's last partner in
 * the message-recent store. /sudo replays a command as the target, the chat clear floods chat with
 * blank lines, and /setgroup dispatches a permissions command line.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /kick, /ban and /unban without MySQL, /msg, /sudo, /chatclear, /cc and /setgroup. */
class ModerationTest extends PluginTest {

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
	void kickBanAndUnban() {
		run("join Alice op", "join Bob", "join Carl");
		has(run("Alice /kick Bob böse"), "[server] kicked Bob: §7Du wurdest Gekickt.\n§eGrund: §7böse\n§eVon: §7Alice§c",
				"[Alice] " + P + "Du hast §eBob§7 gekickt.", "[Alice] " + P + "§eGrund: §7böse");
		assertFalse(server.player("Bob").isOnline());
		has(run("Alice /ban Carl weg"), "[Alice] §c§lBan §8§l> §7Der Spieler §eCarl §7wurde gebannt.", "[Alice] §c§lBan §8§l> §7Grund: §eweg",
				"[server] kicked Carl: §7Du wurdest §cpermanent §7gebannt.\n§eGrund: §7weg\n§eVon: §7Alice");
		run("join Dave", "perm Dave lessentials.unban.use");
		has(run("Dave /unban Carl"), "[Dave] §c§lBan §8§l> §7Der Spieler §eCarl §7wurde entbannt.");
	}

	@Test
	void msgReachesBothAndAdminsGetACopy() {
		run("join Alice", "join Bob", "join Carl op", "perm Bob lessentials.msg.use", "Carl /admin on");
		String line = " §e§lBob §7§l-> §b§lAlice§7 hi du\n";
		String out = run("Bob /msg Alice hi du");
		has(out, "[Bob] §c§lMSG", "[Alice] §c§lMSG", "[Carl] §c§lAdmin §8§l> §aBob §7schreibt zu §cAlice §7'§e hi du§7'");
		// Splitting on the message line with limit -1 gives three pieces only when the line occurs
		// exactly twice, once for Bob and once for Alice. Carl's admin copy is worded differently
		// and so is not counted.
		assertEquals(3, out.split(line, -1).length, out);
		assertFalse(out.contains("[Alice] §c§lAdmin"), out);
		// Both directions are stored, so each player's last partner is the other one.
		assertEquals("Alice", Core.getMsgRecent().getString("lastmsg.Bob"));
		assertEquals("Bob", Core.getMsgRecent().getString("lastmsg.Alice"));
	}

	@Test
	void sudoRunsTheCommandAsTheTarget() {
		run("join Alice op", "join Bob", "perm Bob lessentials.msg.use");
		String out = run("Alice /sudo Bob msg Alice hallo");
		has(out, "[Bob] §c§lMSG §7- §a§l §e§lBob §7§l-> §b§lAlice§7 hallo");
		// The (?s) flag lets the dots span lines, while [^\n]* keeps Alice's prefix and the
		// confirmation on a single line.
		assertTrue(out.matches("(?s).*\\[Alice] [^\n]*Der Spieler hat den Befehl ausgeführt\n.*"), out);
	}

	@Test
	void chatClearPublicAndAnonym() {
		run("join Alice op", "join Bob", "join Carl op", "perm Bob lessentials.chatclear.use");
		String out = run("Bob /chatclear public");
		// 501 pieces means Alice received exactly 500 blank lines.
		assertEquals(501, out.split("\\[Alice] §f§r§l\n", -1).length, out);
		// endsWith shows that the console notice is printed last, after the whole flood.
		assertTrue(out.endsWith("[Console] " + P + "Der Chat wurde von §eBob §7gecleart\n"), out);
		// Bob holds the chat-clear permission but is no op, and the anonym mode still refuses him.
		has(run("Bob /cc anonym"), "[Bob] " + P + "Dafür musst du ein §cAdminstrator §7sein.");
		out = run("Alice /cc anonym");
		has(out, "[Bob] " + P + "Der Chat wurde von §e§kAlice §7gecleart", "[Carl] " + P + "§eAlice §7hat den Chat gecleart.");
		// Bob sees Alice's name only in the anonym form, never the plain notice that op Carl gets.
		assertFalse(out.contains("[Bob] " + P + "§eAlice"), out);
	}

	@Test
	void setGroupRunsThePermissionsCommand() {
		run("join Alice op", "join Bob");
		// The group name is lowercased in the lp line. That command is unknown here, yet both
		// players are still told.
		has(run("Alice /setgroup Bob Admin"), "[server] unknown command: lp user Bob parent set admin",
				"[Bob] " + P + "Du hast von §eAlice §7den Rang §cadmin§7 bekommen", "[Alice] " + P + "Du hast §eBob §7den Rang §cadmin §7gegeben");
	}
}
