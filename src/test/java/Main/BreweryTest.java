/*
 * Runs the brewery plugin end to end on StandInServer: each test gets a new server that reads
 * plugin.yml and enables the plugin, then feeds it console lines and compares everything printed.
 * run returns only the output of its own batch of lines, while joined players, held items and
 * pending tasks persist between calls within one test. Expected strings hold the plugin's colour
 * codes and chat prefix exactly, so any change to wording, colour or line order fails a test.
 */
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
	/**
	 * Chat prefix of every plugin message, printed after the receiving player's bracketed name.
	 */
	private static final String P = "§6Brauerei §8┃ §7";
	private static final String NO_PLAYER = "[Steve] " + P + "Bitte gebe einen richtigen §e§lSpieler §can!\n";
	/**
	 * Effects expected from a second Bier, Sake, Met or Jägermeister.
	 */
	private static final String MIDDLE = "Steve + SLOW 1600 ticks, amplifier 1\nSteve + CONFUSION 2000 ticks, amplifier 1\n";
	/** Each drink: its word, its display name, its recipe's first ingredient and the effects of a second drink. */
	private static final String[][] DRINKS = {
			{ "Bier", "§6Bier §8× §eMiddle", "GOLD_NUGGET", MIDDLE },
			{ "Vodka", "§6Vodka §8× §cHard", "SULPHUR", "Steve + SLOW 1600 ticks, amplifier 1\nSteve + CONFUSION 3000 ticks, amplifier 1\n"
					+ "Steve + SLOW_DIGGING 2000 ticks, amplifier 1\nSteve + POISON 60 ticks, amplifier 1\n" },
			{ "Sake", "§6Sake §8× §cHard", "PUMPKIN_SEEDS", MIDDLE },
			{ "Met", "§6Met §8× §eMiddle", "MELON_SEEDS", MIDDLE },
			{ "Jägermeister", "§6Jägermeister §8× §eMiddle", "APPLE", MIDDLE },
			{ "Schnaps", "§6Schnaps §8× §aEasy", "SEEDS", "Steve + CONFUSION 1200 ticks, amplifier 1\n" } };
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		// Autoflush and UTF-8 keep §, ü and ┃ intact when run reads the bytes back.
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
		assertEquals("[Bob] " + P + "Keine §c§lRechte!\n", run("join Bob brewery.fass.open", "Bob /brewery"));
	}

	@Test
	public void usageForNoOrUnknownWord() throws Exception {
		// Three usage lines, each between blank lines, both for no word and for an unknown one.
		String usage = "[Steve] \n[Steve] " + P + "Nutze: §e/brewery give <name> <drink>\n[Steve] \n[Steve] " + P
				+ "Nutze: §e/brewery sober <name>\n[Steve] \n[Steve] " + P + "Nutze: §e/brewery list\n[Steve] \n";
		assertEquals(usage, run("join Steve brewery.*", "Steve /brewery"));
		assertEquals(usage, run("Steve /brewery brauen"));
	}

	@Test
	public void listShowsDrinksByTier() throws Exception {
		assertEquals("[Steve] \n[Steve] " + P + "§cHard:\n[Steve]       §cVodka\n[Steve]       §cSake\n[Steve] \n[Steve] " + P
				+ "§eMiddle:\n[Steve]       §eBier\n[Steve]       §eMet\n[Steve]       §eJägermeister\n[Steve] \n[Steve] " + P
				+ "§aEasy:\n[Steve]       §eSchnaps\n[Steve] \n", run("join Steve brewery.*", "Steve /brewery list"));
	}

	@Test
	public void giveHandsEachDrinkOrListsThem() throws Exception {
		run("join Steve brewery.*", "join Alex");
		for (String[] drink : DRINKS) {
			assertEquals("[Alex] " + P + "Hier ist dein " + drink[0] + "\nAlex gets POTION x1 \"" + drink[1] + "\" [§6Brauer §8: §eSteve]\n",
					run("Steve /brewery give Alex " + drink[0]));
		}
		// An unknown drink lists all six, indented eight spaces, in another order than /brewery
		// list.
		assertEquals("[Steve] " + P + "Bitte gebe einen einen richtigen drink §c§lan.\n[Steve]         §cVodka\n[Steve]         §cSake\n"
				+ "[Steve]         §eJägermeister\n[Steve]         §eMet\n[Steve]         §eBier\n[Steve]         §aSchnaps\n",
				run("Steve /brewery give Alex Wein"));
		assertEquals(NO_PLAYER, run("Steve /brewery give Otto Bier"));
	}

	@Test
	public void secondDrinkOfATierGivesItsEffectsUntilTheMarkExpires() throws Exception {
		for (String[] drink : DRINKS) {
			// join replaces Steve with an empty inventory, so each drink uses up one of the two
			// potions just given.
			run("join Steve brewery.*", "Steve /brewery give Steve " + drink[0], "Steve /brewery give Steve " + drink[0]);
			assertEquals("", run("Steve drink"));
			assertEquals(drink[3], run("Steve drink"));
		}
		run("Steve /brewery give Steve Schnaps", "tick 3000");
		assertEquals("", run("Steve drink"));
		assertEquals("", run("Steve hold APPLE", "Steve drink"));
	}

	@Test
	public void soberTakesEffectsAndMarks() throws Exception {
		run("join Steve brewery.*", "join Alex", "Steve /brewery give Alex Bier", "Steve /brewery give Alex Bier", "Alex drink", "Alex drink");
		assertEquals("[Steve] " + P + "Der Spieler §6Alex §7ist nun nüchtern!\nAlex - SLOW\nAlex - CONFUSION\n[Alex] " + P + "Du bist nun §e§lnüchtern\n",
				run("Steve /brewery sober Alex"));
		run("Steve /brewery give Alex Bier");
		// A fresh Bier's first drink is quiet again, so the earlier drinks no longer count after
		// sober.
		assertEquals("", run("Alex drink"));
		assertEquals(NO_PLAYER, run("Steve /brewery sober Otto"));
	}

	@Test
	public void eachGridCraftsItsDrink() throws Exception {
		for (String[] drink : DRINKS) {
			// Crafted potions have no lore, hence [null] where given ones show the brewer.
			String crafted = "Steve gets POTION x1 \"" + drink[1] + "\" [null]\n";
			// Left column, top to bottom: the drink's ingredient, a clay ball, a potion; the other
			// six cells are air.
			String craft = "Steve craft " + drink[2] + " AIR AIR CLAY_BALL AIR AIR POTION AIR AIR";
			assertEquals(crafted + crafted + drink[3], run("join Steve", craft, craft, "Steve drink", "Steve drink"));
		}
		assertEquals("No recipe matches\n", run("Steve craft APPLE AIR AIR CLAY_BALL AIR AIR SEEDS AIR AIR"));
	}

	@Test
	public void barrelNeedsLeverAndPermission() throws Exception {
		run("join Steve brewery.fass.open", "join Bob", "setblock 0 64 0 IRON_BLOCK", "setblock 0 65 0 WOOD_STEP", "setblock 0 63 0 WOOD_STEP");
		assertEquals("", run("Steve click 0 64 0", "Steve click"));
		// A lever on the south side, z + 1, lets the click open a nine-slot barrel.
		assertEquals("Steve opens \"§6Fass\" with 9 slots\n", run("setblock 0 64 1 LEVER", "Steve click 0 64 0"));
		assertEquals("[Bob] " + P + "Du musst ein ausgebildeter Brauer sein.\n", run("Bob click 0 64 0"));
	}

	@Test
	public void bottlesAreThrownOneByOneAndVanish() throws Exception {
		String refused = "[Steve] " + P + "Du musst ein ausgebildeter Brauer sein.\n";
		// Bottles drop at the fixed eye point 0.5 65.62 0.5; yaw 0 and pitch 0 give direction -0.0
		// -0.0 1.0, so the throw flies along +z at 0.75 a tick.
		String thrown = "dropped GLASS_BOTTLE x1 at 0.5 65.62 0.5\nGLASS_BOTTLE x1 flies at -0.0 -0.0 0.75 a tick\n" + refused;
		assertEquals(thrown + thrown + thrown + refused, run("join Steve", "Steve hold GLASS_BOTTLE 3", "Steve click", "Steve click", "Steve click", "Steve click"));
		// All three removals fall due at tick 40, so 39 ticks print nothing and one more prints
		// all three.
		assertEquals("", run("tick 39"));
		String gone = "removed GLASS_BOTTLE x1\neffect MAGIC_CRIT at 0.5 65.62 0.5\nSteve hears GLASS at 0.5 65.62 0.5\n";
		assertEquals(gone + gone + gone, run("tick 1"));
	}
}
