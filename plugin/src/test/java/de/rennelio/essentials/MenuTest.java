/*
 * Opens the player menu under its three labels and clicks its slots, checking which inventory
 * opens or which plot command line is dispatched. Plot commands appear as unknown commands because
 * nothing here registers them, which still proves the line that was sent.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import de.rennelio.essentials.commands.gui.huds.PlotGui;

/** The player menu, the plot homes screen and the plot menu. */
class MenuTest extends PluginTest {

	static final String MENU = "Alice opened inventory \"§a§lSpieler Menü\"";

	@Test
	void playerMenuAndItsClicks() {
		run("perm Alice lessentials.menu.use", "perm Alice plots.plot.1", "join Alice");
		for (String label : new String[] {"pmenu", "plotmenu", "pm"}) {
			assertTrue(run("Alice /" + label).contains(MENU));
		}
		assertTrue(run("Alice click 11").contains("[server] unknown command: p auto"));
		// The player menu is opened again before each click so that the click lands on it and not
		// on whatever the last click left open.
		run("Alice /pm");
		assertTrue(run("Alice click 13").contains("[server] unknown command: p delete"));
		run("Alice /pm");
		assertTrue(run("Alice click 15").contains("Alice opened inventory \"§6§lAlice's Plots\""));
		assertTrue(run("Alice click 9").contains("[server] unknown command: p h 1"));
		// Slot 10 on the plot homes screen reacts with no output at all.
		assertEquals("", run("Alice click 10"));
		assertTrue(run("Alice click 18").contains(MENU));

		// The plot menu is opened straight from its static inventory. Its slot 4 must open the
		// Plot Menü inventory without running any command.
		server.player("Alice").openInventory(PlotGui.plotGui);
		String out = run("Alice click 4");
		assertTrue(out.contains("Alice opened inventory \"§a§lPlot Menü\""));
		assertFalse(out.contains("unknown command"));
		assertTrue(run("Alice click 13").contains("[server] unknown command: p delete"));
		server.player("Alice").openInventory(PlotGui.plotGui);
		assertTrue(run("Alice click 18").contains(MENU));
	}
}
