/*
 * Drives the admin features through scripted commands passed to run and searches the returned
 * output, where each line names its receiver in brackets, such as [Bob] or [server]. Admin mode
 * gates player reloads, admin chat and the menu. A reload from the console needs no mode.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /reload, /rl, admin mode, /adminchat, the admin menu and its clicks. */
class AdminTest extends PluginTest {

	private static final String A = "§c§lAdmin §8§l> §7";
	private static final String MENU = "opened inventory \"§c§lAdminGUI\"";
	private static final String RELOAD = "opened inventory \"§c§lAdminGUI §8§l> §a§lReload\"";

	/**
	 * Reports the first part not found together with the whole output, so a failing run shows what
	 * was printed.
	 */
	private void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), () -> "missing " + part + " in\n" + out);
		}
	}

	@Test
	void reloadFromConsoleBroadcastsAndAdminsGetTheMenu() {
		run("join Alice op", "join Bob op", "Alice /admin on");
		for (String label : new String[] {"reload", "rl"}) {
			String out = run("console /" + label);
			has(out, "[Bob] §b§lBROADCAST §8§l> §7Server ist am neuladen\n", "[server] whitelist reloaded\n[server] reload\n");
			// Fixes the order: the broadcast comes before the server reload, and the reload comes
			// before the done message.
			assertTrue(out.indexOf("neuladen") < out.indexOf("[server] reload") && out.indexOf("[server] reload") < out.indexOf("Server wurde neugeladen"), out);
		}
		// From a player, /rl only opens the reload screen. Bob is op but not in admin mode, so he
		// is refused, and no reload happens at all.
		String out = run("Alice /rl", "Bob /reload");
		has(out, "[server] Alice " + RELOAD, "[Bob] " + A + "Du bist nicht im §cAdminstrations §7Modus");
		assertFalse(out.contains("[server] reload"), out);
	}

	@Test
	void adminModeAdminChatAndMenuCommands() {
		run("join Alice op", "join Bob op");
		has(run("Alice /admin on"), "[Alice] " + A + "Du bist jetzt im §cAdminstrations §7Modus", "[Alice] " + A + "§eAlice §7ist dem Admin Modus beigetreten");
		String out = run("Alice /adminchat hallo welt", "Bob /adminchat x", "Bob /am");
		has(out, "[Alice] §c§lAdminChat §8§l> §eAlice§7:  hallo welt", "[Bob] §6LEssentials §8> §7Du bist nicht im", "[Bob] " + A + "Du bist nicht im");
		assertFalse(out.contains("[Bob] §c§lAdminChat") || out.contains("opened"), out);
		for (String label : new String[] {"adminmenu", "adminm", "amenu", "am"}) {
			has(run("Alice /" + label), "[server] Alice " + MENU, "[Alice] §c§LAdmin §8§l> §7Du hast das §cAdminstrations §7Menü geöffnet");
		}
		has(run("Alice /admin off", "Alice /am"), "[Alice] " + A + "Du bist jetzt nicht mehr im", "[Alice] " + A + "Du bist nicht im");
		// Leaving admin mode removes the name from the admin log, the same list MoveListener
		// checks to let a player keep flight in no-fly worlds.
		assertFalse(Core.getAdminLog().contains("Alice"));
	}

	@Test
	void adminMenuClicks() {
		run("join Alice op", "join Bob", "Alice /admin on", "Alice /am");
		// Slot meanings depend on the open screen. In the whitelist screen, 12 and 14 switch the
		// whitelist on and off and 9 returns to the menu. In the reload screen opened by 13, slot
		// 14 closes it and reloads.
		has(run("Alice click 15"), "[server] Alice opened inventory \"§c§lAdminGUI §8§l> §a§lWhitelist\"");
		has(run("Alice click 12"), "[server] whitelist on", "[Bob] §b§lBROADCAST §8§l> §7Whitelist aktiviert", "[Alice] " + A + "§eAlice §7hat die Whitelist §aaktiviert");
		has(run("Alice click 14"), "[server] whitelist off", "[Bob] §b§lBROADCAST §8§l> §7Whitelist deaktivert", "§7hat die Whitelist §cdeaktiviert");
		has(run("Alice click 9"), "[server] Alice " + MENU);
		has(run("Alice click 13"), "[server] Alice " + RELOAD);
		has(run("Alice click 14"), "[server] Alice closed inventory", "[Bob] §b§lBROADCAST §8§l> §7Server ist am am neuladen", "[server] reload", "Server wurde neugeladen");
		// Slot 12 of the reload screen kicks both online players with the reload reason before
		// reloading, so Bob, who never entered admin mode, ends up offline.
		has(run("Alice /am", "Alice click 13", "Alice click 12"), "[server] kicked Alice: §7Du wurdest Gekickt.\n§eGrund: §7Server Reloading",
				"[server] kicked Bob: §7Du wurdest Gekickt.\n§eGrund: §7Server Reloading", "[server] reload");
		assertFalse(server.player("Bob").isOnline());
		run("join Carl op", "Carl /admin on", "Carl /am");
		has(run("Carl click 11"), "[server] shutdown");
	}
}
