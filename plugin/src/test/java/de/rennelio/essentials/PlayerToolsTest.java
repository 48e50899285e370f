/*
 * Checks the player tools through the output lines and the state printed by show: spawned mobs,
 * opened inventories, world time and weather, health, food, invulnerability and inventory slots.
 * The last test sends one batch of commands and counts the shared refusal lines, then checks that
 * nothing changed.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** /spawnmob, /enderchest, /invsee, the weather, /heal, /feed, /god, /give and the refusals shared by the commands (noPerm, pleaseUse, targetIsNotOnline, noPlayer). */
class PlayerToolsTest extends PluginTest {

	private static final String P = "§6LEssentials §8> §7";

	/**
	 * Asserts every part occurs in the output, and prints the whole output when one is missing.
	 */
	private void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), () -> "missing " + part + " in\n" + out);
		}
	}

	/**
	 * Counts the output lines addressed to one sender that end with the text. A refusal is counted
	 * once per command even when the same words appear in other players' lines.
	 */
	private static long count(String out, String who, String text) {
		return Arrays.stream(out.split("\n")).filter(l -> l.startsWith("[" + who + "] ") && l.endsWith(text)).count();
	}

	@Test
	void spawnMobSpawnsOnTheTargetBlock() {
		run("join Alice op", "block 0 60 0 STONE");
		// The mob appears one block above the stone at 0 60 0.
		has(run("Alice /spawnmob zombie"), "[server] spawned ZOMBIE at world 0 61 0");
		// A misspelt entity name prints only the usage line, so the whole output is compared.
		assertEquals("[Alice] " + P + "Bitte benutz: /spawnmob <entity>\n", run("Alice /spawnmob zombi"));
	}

	@Test
	void enderChestAndInvseeOpenTheInventories() {
		run("join Alice op", "join Bob");
		has(run("Alice /ec"), "[server] Alice opened inventory \"Enderchest of Alice\"", "[Alice] " + P + "Du hast deine EnderChest geöffnet");
		has(run("Alice /enderchest Bob"), "[server] Alice opened inventory \"Enderchest of Bob\"",
				"[Alice] " + P + "Du hast die EnderChest von Bob geöffnet", "[Bob] " + P + "Der Spieler Alice deine EnderChest");
		has(run("Alice /invsee Bob"), "[server] Alice opened inventory \"Inventory of Bob\"",
				"[Alice] " + P + "Du hast den Inventar von Bob geöffnet", "[Bob] " + P + "Der Spieler Alice dein Inventar");
	}

	@Test
	void nightStormAndSunChangeTheWorld() {
		run("join Alice op");
		has(run("Alice /night", "Alice /storm", "show Alice"), P + "Du hast auf Nacht gestellt",
				P + "Du hast das Wetter auf Sturm gewechselt", "time 13000, storm true, thundering false");
		// Thunder is set directly, so /sun has to clear both the storm and the thunder.
		server.world("world").setThundering(true);
		has(run("Alice /sun", "show Alice"), P + "Du hast das Wetter auf Sonnig gewechselt", "storm false, thundering false");
	}

	@Test
	void healFeedAndGod() {
		run("join Alice op", "join Bob");
		server.player("Bob").setHealth(3);
		server.player("Bob").setFoodLevel(2);
		has(run("Alice /heal Bob", "Alice /feed Bob", "show Bob"), "[Bob] " + P + "Du wurdest von §eAlice §7geheilt",
				"[Alice] " + P + "Du hast §eBob §7geheilt", "[Bob] " + P + "Du wurdest von §eAlice §7gefüttert",
				"[Alice] " + P + "Du hast §eBob §7gefüttert", "health: 20\n", "food: 20\n");
		server.player("Alice").setHealth(3);
		server.player("Alice").setFoodLevel(2);
		has(run("Alice /heal", "Alice /feed", "Alice /god", "show Alice"), P + "Du wurdest geheilt", P + "Du wurdest gefüttert",
				P + "Du bist nun im God Mode", "health: 20\n", "food: 20\n", "invulnerable: true");
		has(run("Alice /god", "show Alice"), P + "Du bist nun nicht mehr im God Mode", "invulnerable: false");
	}

	@Test
	void giveAddsTheItemOrReportsAnUnknownOne() {
		run("join Alice op");
		// The amount defaults to 1 and names are uppercased. The unknown item adds nothing, so
		// only slots 0 and 1 are filled.
		has(run("Alice /give stone 5", "Alice /give diamond", "Alice /give foo", "show Alice"),
				P + "Du hast das Item §eSTONE §7erhalten.", P + "Das Item §eFOO §7exisitert nicht",
				"inventory: 0 STONE x5; 1 DIAMOND x1\n");
	}

	@Test
	void refusalsForPermissionUsageOfflineTargetsAndTheConsole() {
		run("join Alice op", "join Bob", "perm Bob lessentials.heal.use", "perm Bob lessentials.enderchest.use");
		server.player("Alice").setHealth(3);
		String out = run("Bob /night", "Bob /heal Alice", "Bob /ec Alice", "show Alice");
		// Bob has the heal and enderchest use permissions but no night permission and no rights
		// over other players, so all three commands refuse.
		assertEquals(3, count(out, "Bob", "Du hast dazu keine Rechte"), out);
		// The world time, Alice's health and her open inventory all stay unchanged.
		has(out, "time 0,", "health: 3\n", "open inventory: none");
		assertFalse(out.contains("opened inventory"), out);
		has(run("Alice /tphere", "Alice /give"), "[Alice] " + P + "Bitte benutz: /tphere <spieler>", "[Alice] " + P + "Bitte benutz: /give");
		assertEquals(2, count(run("Alice /heal Zed", "Alice /invsee Zed"), "Alice", "Der Spieler ist nicht online"));
		// The console is refused for both commands because it is not a player.
		assertEquals(2, count(run("console /god", "console /ec"), "Console", "Dazu musst du ein Spieler sein"));
	}
}
