/*
 * Sets warps at chosen positions, lists them, teleports to them with /warp and /spawn, and reads
 * the names that tab completion offers for /warp.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** /setwarp, /warp, /warps, /spawn, and the names /warp completes. */
class WarpTest extends PluginTest {

	@Test
	void setListAndUseWarps() {
		run("join Alice op", "Alice /admin on", "Alice move 5 70 5");
		assertTrue(run("Alice /setwarp home").contains("[Alice] §6LEssentials §8> §7Warp §ehome §7wurde gesetzt"));
		run("Alice move -3 65 2", "Alice /setwarp spawn", "Alice move 1 64 1");
		// The listed names follow a leading separator.
		assertTrue(run("Alice /warps").contains("[Alice] §e§lWarp §8§l> §e, home, spawn\n"));
		String out = run("Alice /warp home");
		assertTrue(out.contains("[server] teleported Alice to world 5 70 5"));
		assertTrue(out.contains("[Alice] §e§lWarp §8§l> §7Du wurdest zum §ehome§7 teleportiert"));
		// /spawn teleports to the warp named spawn.
		assertTrue(run("Alice /spawn").contains("[server] teleported Alice to world -3 65 2"));
	}

	@Test
	void tabCompletesWarpNames() {
		run("join Alice op", "Alice /admin on", "Alice /setwarp home", "Alice /setwarp mine");
		assertTrue(run("Alice tab /warp ").contains("[server] completions: home, mine\n"));
	}
}
