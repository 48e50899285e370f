/*
 * Checks the join and leave messages, the start money paid on a first join, and Core's list of
 * online players. Config values are changed between runs to test a custom join message and a
 * disabled leave message.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Join and leave. */
class JoinLeaveTest extends PluginTest {

	@Test
	void joinBroadcastsAndGivesStartMoney() {
		String out = run("join Alice");
		assertTrue(out.contains("[Console] §7[§a+§7] §7Alice"));
		assertTrue(out.contains("[Alice] §a§lBank §8§l- §7Du hast 1000€ auf deinem Konto erhalten."));
		assertEquals(1000, Economy.getMoney().getInt(server.player("Alice").getUniqueId() + ".money"));
		// The start money is paid only on the first join, so a rejoin gets no new credit.
		assertFalse(run("quit Alice", "join Alice").contains("Konto erhalten"));
	}

	private boolean listed(String name) {
		// Scans Core's player list by index and compares by identity with the test server's player
		// object.
		for (int i = 0; i < Core.getPlayers(); i++) {
			if (Core.getPlayer(i) == server.player(name)) {
				return true;
			}
		}
		return false;
	}

	@Test
	void leaveBroadcastsAndDropsThePlayer() throws Exception {
		run("join Bob", "join Carl");
		assertTrue(listed("Carl"));
		assertTrue(run("quit Carl").contains("[Bob] §7[§c-§7] §7Carl"));
		assertFalse(listed("Carl"));
		assertTrue(listed("Bob"));
		configure("customJoinMessage", "&eHallo %player.name%");
		// With allowLeaveMessage false, QuitListener broadcasts nothing, so Bob hears nothing of
		// Dora leaving.
		configure("allowLeaveMessage", false);
		assertTrue(run("join Dora").contains("[Bob] §eHallo Dora"));
		assertFalse(run("quit Dora").contains("[Bob]"));
	}
}
