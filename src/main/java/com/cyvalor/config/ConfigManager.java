/*
 * Creates and loads a players.yml YAML store in the plugin's data folder, and puts an empty
 * "players.list" in memory when the file is newly created. setup must run before getPlayers,
 * savePlayers or reloadPlayers, because those use the file and configuration it assigns.
 */
package com.cyvalor.config;

import com.cyvalor.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

	private Main plugin = Main.getPlugin(Main.class);
	public FileConfiguration playersconfig;
	public File playersfile;
	boolean exist = true;

	public void setup() {
		if (!plugin.getDataFolder().exists())
			plugin.getDataFolder().mkdir();

		this.playersfile = new File(plugin.getDataFolder(), "players.yml");

		if (!this.playersfile.exists()) {
			try {
				this.playersfile.createNewFile();
				// Cleared only when creation does not throw, so a failed creation skips seeding.
				exist = false;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		this.playersconfig = YamlConfiguration.loadConfiguration(this.playersfile);

		if (!exist) {
			// The seeded list exists only in memory until savePlayers writes it.
			initializeFile();
			exist = true;
		}
	}

	private void initializeFile() {
		this.playersconfig.set("players.list", new ArrayList<String>());
	}

	public FileConfiguration getPlayers() {
		return this.playersconfig;
	}

	public void savePlayers() {
		try {
			this.playersconfig.save(this.playersfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void reloadPlayers() {
		// Replaces the configuration object, so references taken from the old one keep the old
		// data.
		this.playersconfig = YamlConfiguration.loadConfiguration(this.playersfile);
	}
}
