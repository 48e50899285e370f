/*
 * Opens PayGui directly, clicks its slots and follows the static PayGui.selected list and the
 * balances read through Economy.getMoney(). Each choice is stored as the player's name plus a
 * suffix. Slot 16 leads to the player selection screen, where picking a player pays them.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import de.rennelio.essentials.commands.gui.huds.PayGui;
import de.rennelio.essentials.commands.gui.huds.UserSelection;

/** The bank screens (BankMenu, PayGui, UserSelection) and the salary. */
class BankScreenTest extends PluginTest {

	int money(String name) {
		return Economy.getMoney().getInt(server.player(name).getUniqueId() + ".money");
	}

	@Test
	void payScreenChoicesAndPaymentToAPlayer() {
		run("join Alice", "join Bob");
		// The list is static and outlives a single test, so it is emptied first.
		PayGui.selected.clear();
		server.player("Alice").openInventory(PayGui.setup(server.player("Alice")));
		// Per the asserts, a click made while a choice is held leaves the list empty rather than
		// holding two entries.
		run("Alice click 12");
		assertEquals(Arrays.asList("Alice-half"), PayGui.selected);
		run("Alice click 10");
		assertEquals(Collections.emptyList(), PayGui.selected);
		run("Alice click 14");
		assertEquals(Arrays.asList("Alice-full"), PayGui.selected);
		run("Alice click 14", "Alice click 12");
		assertEquals(Collections.emptyList(), PayGui.selected);
		run("Alice click 10");
		assertEquals(Arrays.asList("Alice-payLimit"), PayGui.selected);
		assertTrue(run("Alice click 16").contains("Alice opened inventory \"§a§lBank - Spieler Auswahl\""));
		assertEquals(3, UserSelection.selectionGUI.getItem(1).getDurability());
		// The payLimit choice moves 1000: Alice goes from 1000 to 0 and Bob from 1000 to 2000. The
		// choice is dropped after paying.
		assertTrue(run("Alice click 1").contains("[Bob] §a§lBank §8§l- §7Es wurden 1000€ von Alice überwiesen"));
		assertEquals(0, money("Alice"));
		assertEquals(2000, money("Bob"));
		assertEquals(Collections.emptyList(), PayGui.selected);
	}

	@Test
	void salaryAddsFiveHundredEvery36000Ticks() {
		run("join Alice");
		assertEquals(1000, money("Alice"));
		run("tick 1");
		assertEquals(1500, money("Alice"));
		// Join gives 1000 and the first tick pays 500. The next 35999 ticks pay nothing, and tick
		// 36000 after the first pays again.
		run("tick 35999");
		assertEquals(1500, money("Alice"));
		run("tick 1");
		assertEquals(2000, money("Alice"));
	}
}
