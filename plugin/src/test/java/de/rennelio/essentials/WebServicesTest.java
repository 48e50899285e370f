/*
 * Starts a WebStandIn server for a given version and points the version check, both webhooks and
 * the AI endpoint at it through config.yml. It then checks the status output, the join notice, the
 * webhook bodies and the /ai replies. The server is stopped after each test.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.web.WebStandIn;

/** Version check, Discord webhooks and /ai against the web stand-in. */
class WebServicesTest extends PluginTest {

	private static final String NOTICE = "§6LEssentials §8> §7https://";
	private WebStandIn web;

	@AfterEach
	void stopWeb() {
		web.stop();
	}

	/**
	 * Every URL uses the port the server reports, so all services reach the same local server.
	 */
	private void serve(String version) throws Exception {
		web = new WebStandIn(0, version);
		String url = "http://127.0.0.1:" + web.port();
		configure("versionCheck", url + "/version");
		configure("discord.logWebhook", url + "/webhook/log");
		configure("discord.broadcastWebhook", url + "/webhook/broadcast");
		configure("ai.endpoint", url + "/v1/chat/completions");
		configure("ai.key", "test-key");
	}

	@Test
	void upToDateStatusAndJoin() throws Exception {
		serve("1.0");
		String out = run("join Alice op", "Alice /status", "Alice /broadcast hi");
		assertTrue(out.contains("Version: §e1.0\n§7UptoDate Version: §aAktuell\n§7Key: §eGratis"));
		assertFalse(out.contains(NOTICE) || out.contains("Downloads"));
		// Webhooks are off by default, so nothing reaches the server.
		assertTrue(web.received().isEmpty());
	}

	@Test
	void outdatedStatusAndJoin() throws Exception {
		serve("2.0");
		assertTrue(run("join Bob op").contains("[Bob] " + NOTICE));
		String out = run("Bob /status");
		assertTrue(out.contains("Version: §e1.0\n§7Version: §e2.0\n§7Key: §eGratis"));
		assertTrue(out.contains("[Bob] §7§l-------|§eDownloads§7|------\n[Bob] Gratis: §ehttps://"));
	}

	@Test
	void webhooks() throws Exception {
		serve("1.0");
		configure("discord.enableWebhook", true);
		run("join Carl op", "Carl /broadcast &cSay \"hi\" &lnow");
		Core.logDiscord("Log", "a\\b\nc");
		// Colour codes are stripped from the broadcast, while quotes, a backslash and a newline
		// arrive unchanged.
		assertTrue(web.received().containsAll(java.util.Arrays.asList("Carl joined", "Say \"hi\" now", "a\\b\nc")));
		// A failing webhook must not stop the broadcast in game, and its body is still received.
		web.setWebhookStatus(500);
		assertTrue(run("Carl /broadcast still here").contains("[Carl] §b§lBROADCAST §8§l> §7still here"));
		assertTrue(web.received().contains("still here"));
	}

	@Test
	void ai() throws Exception {
		serve("1.0");
		// The reply is not part of the command output and only arrives after a tick.
		assertFalse(run("join Dora op", "Dora /ai wie geht es").contains("ChatGPT"));
		String out = run("tick 1");
		assertTrue(out.contains("[Dora] §b§lChatGPT §8§l> §7You said: wie geht es (3 words)"));
		// Once the server is stopped, the request fails and the player gets the error line
		// instead.
		web.stop();
		out = run("Dora /ai hallo", "tick 1");
		assertTrue(out.contains("[Dora] §b§lChatGPT §8§l> §7Es gab ein Fehler beim erstellen der Nachricht"));
	}
}
