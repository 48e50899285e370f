/*
 * Points the plug-in's MySQL access at a fresh in-memory H2 database in MySQL mode for each test,
 * built from schema.sql, and checks the coin, ban and mute rows that the data classes and the
 * commands leave behind. Players are keyed by offline UUID strings, while accounts such as
 * companies use plain names. JUnit runs this setup after the base class has started the server,
 * and the connection is closed after each test.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.rennelio.essentials.mysql.BanData;
import de.rennelio.essentials.mysql.CoinData;
import de.rennelio.essentials.mysql.MuteData;
import de.rennelio.essentials.mysql.MySQL;

/** Coins, bans and mutes in MySQL (an H2 database in MySQL mode, past the licence check). */
class MySQLTest extends PluginTest {

	/**
	 * This counter gives each test its own database name, so no rows carry over from one test to
	 * the next.
	 */
	static int n;
	Connection db;

	@BeforeEach
	void database() throws Exception {
		db = DriverManager.getConnection("jdbc:h2:mem:t" + n++ + ";MODE=MySQL;DATABASE_TO_LOWER=TRUE");
		db.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
		// The anonymous subclass skips any real connection: it reports itself as connected and
		// hands out the H2 connection.
		Core.mysql = new MySQL("localhost", "test", 3306, "u", "p", false) {
			@Override
			public boolean hasConnection() {
				return true;
			}

			@Override
			public Connection getConnection() {
				return db;
			}
		};
		// Enabling MySQL in config.yml makes the commands read and write the database.
		configure("mysql.enable", true);
	}

	@AfterEach
	void close() throws Exception {
		db.close();
	}

	static String id(String name) {
		// Rows for players are keyed by this UUID, so the tests look them up with id(name) rather
		// than by name.
		return Server.offlineId(name).toString();
	}

	@Test
	void dataClassesInsertThenUpdateOneRow() throws Exception {
		CoinData.setCoins("a", 5);
		CoinData.setCoins("a", 7);
		assertEquals(7, CoinData.getCoins("a"));
		// A missing row reads as zero coins.
		assertEquals(0, CoinData.getCoins("none"));
		BanData.setBanned("b", 1, "spam", "Op");
		assertEquals(1, BanData.getBanned("b"));
		assertEquals("spam", BanData.getReason("b"));
		assertEquals("Op", BanData.getWho("b"));
		BanData.setBanned("b", 0, "Mod");
		// The three-argument setBanned empties the reason but still records who acted.
		assertEquals(0, BanData.getBanned("b"));
		assertEquals("", BanData.getReason("b"));
		assertEquals("Mod", BanData.getWho("b"));
		MuteData.setMuted("m", 1, "caps");
		assertEquals("1 caps", MuteData.getMuted("m") + " " + MuteData.getReason("m"));
		MuteData.setMuted("m", 0, "");
		assertEquals(0, MuteData.getMuted("m"));
	}

	@Test
	void banWritesRowAndKicksUnbanClears() throws Exception {
		String out = run("join Op op", "join Bob", "Op /ban Bob spam");
		assertTrue(out.contains("[server] kicked Bob:"));
		assertEquals(1, BanData.getBanned(id("Bob")));
		assertEquals("spam Op", BanData.getReason(id("Bob")) + " " + BanData.getWho(id("Bob")));
		run("Op /unban Bob");
		assertEquals(0, BanData.getBanned(id("Bob")));
		// Dropping the table makes the next ban write fail. The command must then report that
		// failure and neither kick nor announce the ban.
		db.createStatement().execute("DROP TABLE bans");
		String failed = run("join Cid", "Op /ban Cid spam");
		assertTrue(failed.contains("[Op] §c§lBan §8§l> §7Der Spieler kann nicht gebannt werden!"), failed);
		assertFalse(failed.contains("kicked Cid") || failed.contains("wurde gebannt"), failed);
	}

	@Test
	void muteRefusesChatUntilUnmute() throws Exception {
		run("join Op op", "join Max", "Op /mute Max caps");
		assertEquals("1 caps", MuteData.getMuted(id("Max")) + " " + MuteData.getReason(id("Max")));
		String out = run("Max say hi");
		assertTrue(out.contains("[Max] §c§lMute §8§l> §7Grund: §ecaps"));
		assertFalse(out.contains("<Max> hi"));
		run("Op /unmute Max");
		assertEquals(0, MuteData.getMuted(id("Max")));
		assertTrue(run("Max say hi").contains("<Max> hi"));
	}

	@Test
	void payToDatabaseAccount() throws Exception {
		CoinData.setCoins("Firma1", 0);
		run("join Ann op");
		CoinData.setCoins(id("Ann"), 5000);
		// Ann holds 5000. A payment of 500 is below the 1000 minimum and 9000 is more than she
		// has. Paying 2000 leaves her 3000 and credits Firma1 with 2000.
		assertTrue(run("Ann /pay Firma1 500").contains("Du kannst erst ab §e1000€ §7überweisen"));
		assertTrue(run("Ann /pay Firma1 9000").contains("Dein Konto hat nicht genug Geld"));
		run("Ann /pay Firma1 2000");
		assertEquals(2000, CoinData.getCoins("Firma1"));
		assertEquals(3000, CoinData.getCoins(id("Ann")));
		run("join Bob");
		Economy.payMoney(1000, server.player("Ann"), "Bob");
		// Bob got 1000 on joining, so the payment of 1000 makes 2000. The account is stored under
		// his id, not his name, so isInDatabase("Bob") is false.
		assertEquals(2000, CoinData.getCoins(id("Bob")));
		assertFalse(CoinData.isInDatabase("Bob"));
	}

	@Test
	void firmaCallsWriteCoins() throws Exception {
		run("join Fred op");
		Economy.createBank("Firma2");
		// A new bank starts with 1000.
		assertEquals(1000, CoinData.getCoins("Firma2"));
		Economy.setMoney(4200, "Firma2", server.player("Fred"));
		assertEquals(4200, CoinData.getCoins("Firma2"));
	}

	@Test
	void oresEarnCoins() throws Exception {
		run("join Eve");
		CoinData.setCoins(id("Eve"), 0);
		boolean paid = false;
		// The payout does not come on every break, so the ore is placed and broken again up to 300
		// times until the line appears. The balance of 5 then shows that exactly one payout was
		// made.
		for (int i = 0; i < 300 && !paid; i++) {
			paid = run("block 3 60 3 DIAMOND_ORE", "Eve break 3 60 3").contains("Fürs Arbeiten hast du 5€ §7erhalten");
		}
		assertTrue(paid);
		assertEquals(5, CoinData.getCoins(id("Eve")));
	}

	@Test
	void joinCreditsStartMoneyOnce() throws Exception {
		// The first join credits 1000 start money. After the balance is set to 300, rejoining
		// keeps 300, so the credit is not given twice.
		run("join Joe");
		assertEquals(1000, CoinData.getCoins(id("Joe")));
		CoinData.setCoins(id("Joe"), 300);
		run("quit Joe", "join Joe");
		assertEquals(300, CoinData.getCoins(id("Joe")));
	}
}
