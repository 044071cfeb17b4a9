package Main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;

/**
 * The plugin as the stand-in server loads it from plugin.yml, driven by console lines.
 */
public class BreweryTest {
	private static final String USAGE = "/brewery <give|sober|list>";
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		server.out = new PrintStream(printed, true, "UTF-8");
	}

	/** Carries out the console lines and gives back what they printed. */
	private String run(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) {
			server.console(line);
		}
		return printed.toString("UTF-8");
	}

	@Test
	public void loadsCommandAndRecipesThroughPluginYml() throws Exception {
		assertEquals(6, server.recipes.size());
		assertEquals("[Bob] §6Brauerei §8┃ §7Keine §c§lRechte!\n[Bob] " + USAGE + "\n", run("join Bob", "Bob /brewery"));
	}
}
