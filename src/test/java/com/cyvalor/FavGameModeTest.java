/*
 * Drives the plug-in end to end, one StandInServer per test, by feeding it text lines and
 * asserting what it prints and what it writes to players.yml and config.yml. Each test runs
 * against a fresh temporary folder and a shared output buffer. Helpers read, edit and parse the
 * plug-in's files so tests can check saved state and change it before a reload.
 */
package com.cyvalor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Each job through Main, as the stand-in server enables it in a temporary folder. */
class FavGameModeTest {

	/**
	 * JUnit gives each test its own new directory, so files saved by one test never reach another.
	 */
	@TempDir
	File folder;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		// Also called by hand after server.stop(), which starts a new server on the same folder
		// and buffer, so the saved files survive the restart.
		server = new StandInServer(folder, new PrintStream(out, true, "UTF-8"));
	}

	/** Runs console lines and returns what the server printed for them. */
	String run(String... lines) {
		// Clearing first makes the returned text cover only these lines, not earlier setup.
		out.reset();
		for (String line : lines)
			server.run(line);
		// Decoded as UTF-8 to match the PrintStream, so the '§' colour prefixes compare exactly.
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	Path file(String name) {
		return new File(folder, "plugins/FavGameMode/" + name).toPath();
	}

	String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name)), StandardCharsets.UTF_8);
	}

	void edit(String name, String from, String to) throws IOException {
		// Plain text replacement, not YAML parsing: if `from` is absent, the file is rewritten
		// unchanged.
		Files.write(file(name), read(name).replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/** The one player's saved value under data.UUID. */
	String saved(String key) {
		FileConfiguration players = YamlConfiguration.loadConfiguration(file("players.yml").toFile());
		// Uses the first UUID in players.list, so at least one player must have joined; an empty
		// list makes get(0) throw.
		return players.getString("data." + players.getStringList("players.list").get(0) + "." + key);
	}

	@Test
	void enablingWritesConfigWithDefaultsAndPlayers() throws IOException {
		assertTrue(read("config.yml").contains("title: Favourite game modes"));
		assertTrue(YamlConfiguration.loadConfiguration(file("players.yml").toFile()).get("players.list") != null);
	}

	@Test
	void firstJoinRecordsThePlayer() {
		run("join Alex");
		assertEquals(1, YamlConfiguration.loadConfiguration(file("players.yml").toFile()).getStringList("players.list").size());
		assertEquals("no", saved("joingamemode"));
		assertEquals("no", saved("favorite1"));
		assertEquals("no", saved("favorite2"));
	}

	@Test
	void firstMoveAfterRejoinAppliesTheJoinGameModeOnlyOnce() throws Exception {
		// Slot 13 opens the join game mode menu, and slot 3 there picks CREATIVE, as the later
		// move shows.
		run("join Alex", "Alex /fg gui", "Alex click 13", "Alex click 3");
		server.stop();
		start();
		// The join alone must not change the mode; only the first move after it does, and a second
		// move must not.
		assertFalse(run("join Alex").contains("game mode"));
		assertTrue(run("Alex move").contains("[Alex] game mode CREATIVE"));
		assertFalse(run("Alex move").contains("game mode"));
	}

	@Test
	void fgAnswersWithHelp() {
		run("join Alex");
		// Exact match, so the colour code and the single trailing newline are both required.
		assertEquals("[Alex] §bFavGameMode > Need help ? Type /fg gui\n", run("Alex /fg"));
	}

	@Test
	void fgGuiOpensTheMainMenuWithSettingsForOperatorsOnly() {
		run("join Alex", "join Op op");
		String menu = run("Alex /fg gui");
		assertTrue(menu.contains("[Alex] menu FavGameMode\n[Alex]   10 EMERALD §aFavourite game modes\n[Alex]   13 DIAMOND §bJoin game mode\n"));
		assertFalse(menu.contains("BEACON"));
		assertTrue(run("Op /fg gui").contains("[Op]   16 BEACON §6Plugin settings"));
	}

	@Test
	void eachMainMenuItemOpensItsMenu() {
		run("join Op op");
		String favourites = run("Op /fg gui", "Op click 10");
		assertTrue(favourites.contains("[Op] menu Favourite game modes") && favourites.endsWith("click cancelled\n"));
		assertTrue(run("Op /fg gui", "Op click 13").contains("[Op] menu Join game mode"));
		assertTrue(run("Op /fg gui", "Op click 16").contains("[Op] menu Plugin settings"));
		// Slot 0 holds no menu item, and the click is still cancelled.
		assertTrue(run("Op /fg gui", "Op click 0").endsWith("click cancelled\n"));
	}

	@Test
	void favouriteToggleIsSavedAndCancelledAndAllowsNoThird() {
		run("join Alex", "Alex /fg gui", "Alex click 10");
		assertTrue(run("Alex click 3").contains("[Alex]   3 STAINED_CLAY:5 §a[Yes] CREATIVE\n"));
		assertEquals("CREATIVE", saved("favorite1"));
		assertTrue(run("Alex click 3").endsWith("click cancelled\n"));
		assertEquals("no", saved("favorite1"));
		// Worked case: 3 sets CREATIVE again as favourite 1, 5 sets ADVENTURE as favourite 2, and
		// 6 would be a third, so it is refused and both stay.
		run("Alex click 3", "Alex click 5", "Alex click 6");
		assertEquals("CREATIVE", saved("favorite1"));
		assertEquals("ADVENTURE", saved("favorite2"));
	}

	@Test
	void joinModeMenuSetsAndClearsTheJoinGameMode() {
		run("join Alex", "Alex /fg gui", "Alex click 13", "Alex click 2");
		assertEquals("SURVIVAL", saved("joingamemode"));
		run("Alex click 2");
		assertEquals("no", saved("joingamemode"));
	}

	@Test
	void gmSwitchesBetweenTheTwoFavourites() {
		run("join Alex", "Alex /fg gui", "Alex click 10", "Alex click 2", "Alex click 3");
		assertEquals("[Alex] game mode CREATIVE\n", run("Alex /gm"));
		assertEquals("[Alex] game mode SURVIVAL\n", run("Alex /gm"));
		// Slot 2 clears SURVIVAL and slot 5 adds ADVENTURE, so /gm must now reach ADVENTURE.
		run("Alex click 2", "Alex click 5");
		assertEquals("[Alex] game mode ADVENTURE\n", run("Alex /gm"));
	}

	@Test
	void fgReloadReadsChangedFiles() throws IOException {
		run("join Alex");
		// Matches the quoted 'no' as the file is written, so the edit lands only if it was saved
		// that way.
		edit("players.yml", "favorite1: 'no'", "favorite1: CREATIVE");
		edit("config.yml", "title: FavGameMode", "title: Modes");
		assertTrue(run("Alex /fg reload", "Alex /fg gui").contains("[Alex] menu Modes\n"));
		assertEquals("[Alex] game mode CREATIVE\n", run("Alex /gm"));
	}

	@Test
	void consoleCommandsDoNothing() {
		// Lines with no player name run as the console; none of these commands may print anything.
		assertEquals("", run("/fg gui", "/fg reload", "/gm"));
	}
}
