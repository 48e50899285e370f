package de.rennelio.essentials;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.host.ConsoleServer;

/**
 * Loads the plug-in from plugin.yml on the test class path into the stand-in server, with a
 * temporary working folder, and runs console lines against it.
 */
public abstract class PluginTest {

	@TempDir
	protected Path dir;

	protected ConsoleServer server;

	@BeforeEach
	void startServer() throws Exception {
		Core.getAdminLog().clear();
		server = new ConsoleServer(dir.toFile(), new PrintStream(System.out, true, "UTF-8"));
		server.loadPlugin(getClass().getClassLoader());
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	/** Runs the console lines in order and returns all that was printed. */
	protected String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(server.execute(line));
		}
		return out.toString();
	}

	protected File dataFile(String name) {
		return dir.resolve("plugins/RennelioEssentials/" + name).toFile();
	}

	protected String read(String name) throws IOException {
		return new String(Files.readAllBytes(dataFile(name).toPath()), StandardCharsets.UTF_8);
	}

	/** Sets a value in config.yml, which the plug-in reads anew on each use. */
	protected void configure(String path, Object value) throws Exception {
		de.rennelio.essentials.file.FileWriter config = Core.getConfig();
		config.setValue(path, value);
		config.save();
	}
}
