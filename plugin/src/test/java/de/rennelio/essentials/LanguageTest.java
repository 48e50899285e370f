/*
 * Switches language.selected to each language and runs the same commands. It checks that the
 * answers come from that language's texts and that no error is logged.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Each selectable language answers in its own texts. */
class LanguageTest extends PluginTest {

	@Test
	void eachLanguageAnswersInItsOwnTexts() throws Exception {
		// Each row holds the language code followed by the expected texts for /day, the chat
		// clear, the maintenance kick, the warp set, the warp teleport and the reason label of a
		// mute.
		String[][] languages = {
				{"de", "Du hast auf Tag gestellt", "Der Chat wurde von §e§kAlice §7gecleart", "Wir sind aktuell in §cWartung",
						"wurde gesetzt", "zum §ewde§7 teleportiert", "Grund"},
				{"us", "You have set to day", "The chat has been §e§kAlice §7cleared", "We are currently in §cMaintenance",
						"was set", "to §ewus§7 teleported", "reason"},
				{"uk", "Ви встановили день", "Чат було §e§kAlice §7очищено", "Наразі ми перебуваємо на §cMaintenance",
						"was set", "звук §ewuk§7 телепортовано", "причина"},
				{"fr", "Tu as réglé sur jour", "Le chat a été désactivé par §e§kAlice §7gecleart",
						"Nous sommes actuellement en §cmaintenance", "a été mis", "devenu §ewfr§7 téléporté", "raison"}};
		// Maintenance is on before the loop, so each new player K plus code lacks maintenance.join
		// and is kicked with that language's kickMsg, as in JoinListener.
		run("join Alice op", "join Bob", "Alice /admin on", "Alice /maintenance on");
		for (String[] l : languages) {
			configure("language.selected", l[0]);
			// A fresh player and warp name per language keep the join new and prevent the warp
			// from already existing.
			String out = run("Alice /day", "Alice /cc anonym", "join K" + l[0], "Alice /setwarp w" + l[0],
					"Alice /warp w" + l[0], "Alice /mute Bob x", "Alice /unmute Bob");
			assertFalse(out.contains("[server] error"), l[0]);
			assertTrue(out.contains("[Alice] §6LEssentials §8> §7" + l[1]), l[0]);
			assertTrue(out.contains("[Bob] §6LEssentials §8> §7" + l[2]), l[0]);
			assertTrue(out.contains("[server] kicked K" + l[0] + ": " + l[3] + "\n"), l[0]);
			assertTrue(out.contains(" §ew" + l[0] + " §7" + l[4]), l[0]);
			assertTrue(out.contains(l[5]), l[0]);
			assertTrue(out.contains("[Bob] §c§lMute §8§l> §7" + l[6] + ": §ex"), l[0]);
		}
	}
}
