/*
 * Covers money kept in money.yml: setting a balance, paying, the last-activity view, and the cases
 * where a payment is refused. Balances are read back through Economy.getMoney() under the player's
 * UUID.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Money in file mode (money.yml): /setmoney, /pay, /bank, and the refusals of a payment. */
class EconomyTest extends PluginTest {

	private static final String B = "§a§lBank §8§l- §7";

	private void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), () -> "missing " + part + " in\n" + out);
		}
	}

	private int money(String name) {
		return Economy.getMoney().getInt(server.player(name).getUniqueId() + ".money");
	}

	@Test
	void setMoneyPayAndBank() {
		run("join Alice op", "join Bob", "perm Bob lessentials.pay.use");
		// Bob gets both the new balance and the account line, and Alice gets a confirmation.
		has(run("Alice /setmoney Bob 5000"), "[Bob] " + B + "Dein Guthaben beträgt nun §e5000€", "[Bob] " + B + "Dein Konto hat 5000€",
				"[Alice] " + B + "Du hast §eBob §7sein Konto auf §e5000€ §7gesetzt");
		assertEquals(5000, money("Bob"));
		has(run("Bob /pay Alice 1500"), "[Bob] " + B + "Es wurden 1500€ zu Alice überwiesen", "[Alice] " + B + "Es wurden 1500€ von Bob überwiesen");
		// Bob pays 1500 out of 5000 and keeps 3500. Alice started with 1000 and ends with 2500.
		assertEquals(3500, money("Bob"));
		assertEquals(2500, money("Alice"));
		// The last activity shows the amount with a dot as thousands separator, so 1500 appears as
		// 1.500.
		has(run("Alice /bank"), "[Alice] §6LEssentials §8> §7" + B + "Letzte Aktivität: §e§eBob §a1.500€ §7-> §eAlice");
	}

	@Test
	void paymentsRefusedWithoutFundsBelow1000OrToOneself() {
		run("join Alice op", "join Bob");
		// Three refusals: 5000 is more than Alice's 1000, 500 is under the 1000 minimum, and she
		// cannot pay herself. Both balances stay at 1000.
		has(run("Alice /pay Bob 5000", "Alice /pay Bob 500", "Alice /pay Alice 1000"), "[Alice] " + B + "Dein Konto hat nicht genug Geld\n",
				"[Alice] " + B + "Du kannst erst ab §e1000€ §7überweisen", "[Alice] " + B + "Du kannst dein Geld nicht zu dir selbst überweisen");
		assertEquals(1000, money("Alice"));
		assertEquals(1000, money("Bob"));
		// A non-numeric amount gets the usage line of the command instead of a payment.
		has(run("Alice /pay Bob abc", "Alice /setmoney Bob abc"), "[Alice] §6LEssentials §8> §7Bitte benutz: /pay <name> <money>",
				"[Alice] §6LEssentials §8> §7Bitte benutz: /setmoney <name> <money>");
	}
}
