/*
 * Checks what enabling the plug-in leaves behind: config.yml defaults, the blacklist lists and one
 * message from each language file. It also checks that every label in the list resolves to a
 * command, and that /day changes only the world the player stands in.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import de.rennelio.essentials.file.FileWriter;

/** Start and /day. */
class StartTest extends PluginTest {

	/**
	 * Space-separated command labels, aliases included.
	 */
	private static final String LABELS = "gamemode fly vanish v tp spawnmob enderchest ec kick day night sun storm"
			+ " helloworld thunder msg reload sudo rl money setmoney pay status bank tpall heal chatclear feed help"
			+ " tphere admin setgroup event give gift sign rename tpa tpaccept adminmenu adminm amenu am acceptGift"
			+ " warp setwarp broadcast adminchat teamchat warps mute unmute ban unban maintenance pmenu plotmenu pm"
			+ " afk invsee god cenchant trash craft enchant spawn ai cc gm washere";

	/**
	 * Reads one key from a language file in the languages folder of the plug-in's data directory.
	 */
	private String text(String file, String key) {
		return new FileWriter(dataFile("languages").getPath(), file).getString(key);
	}

	@Test
	void enablingWritesConfigBlacklistAndLanguageFiles() {
		FileWriter config = Core.getConfig();
		assertEquals("&6LEssentials &8> &7", config.getString("prefix"));
		assertEquals("lessentials.fly.use", config.getString("permissions.fly.use"));
		assertEquals("lessentials.gamemode.others", config.getString("permissions.gamemode.others"));
		assertEquals("lessentials.chatcolor", config.getString("permissions.chatcolor"));
		assertFalse(config.getBoolean("mysql.enable"));
		assertEquals("localhost", config.getString("mysql.host"));
		assertEquals(3306, config.getInt("mysql.port"));
		assertFalse(config.getBoolean("discord.enableWebhook"));
		assertEquals("de", config.getString("language.selected"));
		FileWriter blacklist = Core.getBlacklistWords();
		assertTrue(blacklist.getStringList("blacklist.message").contains("hure"));
		assertTrue(blacklist.getStringList("blacklist.sudo").contains("op"));
		assertTrue(blacklist.getStringList("blacklist.cmds").contains("plugins"));
		assertEquals("Du hast dazu keine Rechte", text("messages_de.json", "noPerm"));
		assertEquals("You don't have permissions to do this", text("messages_us.json", "noPerm"));
		assertEquals("У вас немає дозволів для цього", text("messages_uk.json", "noPerm"));
		assertEquals("Vous n'avez pas les droits pour le faire", text("messages_fr.json", "noPerm"));
	}

	@Test
	void everyRegisteredLabelIsACommand() {
		run("join Alice op");
		for (String label : LABELS.split(" ")) {
			// Only registration is checked; a label may still refuse or print its usage. The label
			// serves as the failure message.
			assertFalse(run("Alice /" + label).contains("unknown command"), label);
		}
	}

	@Test
	void daySetsTheTimeOfThePlayersWorld() {
		String out = run("join Alice op", "Alice move 0 64 0 other", "Alice /day");
		assertTrue(out.contains("[Alice] §6LEssentials §8> §7Du hast auf Tag gestellt"));
		// /day sets time 1200 in the player's world, and the default world stays at 0.
		assertEquals(1200, server.world("other").getTime());
		assertEquals(0, server.world("world").getTime());
	}
}
