package com.cyvalor.config;

import com.cyvalor.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

	private Main plugin = (Main) Main.getPlugin(Main.class);
	public FileConfiguration messageconfig;
	public File messagefile;
	boolean exist = true;

	public void setup() {
		if (!plugin.getDataFolder().exists())
			plugin.getDataFolder().mkdir();

		this.messagefile = new File(plugin.getDataFolder(), "players" + ".yml");

		if (!this.messagefile.exists()) {
			try {
				this.messagefile.createNewFile();
				exist = false;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		this.messageconfig = YamlConfiguration.loadConfiguration(this.messagefile);

		if (!exist) {
			initializeFile();
			exist = true;
		}
	}

	private void initializeFile() {
		this.messageconfig.set("players.list", new ArrayList<String>());
	}

	public FileConfiguration getPlayers() {
		return this.messageconfig;
	}

	public void savePlayers() {
		try {
			this.messageconfig.save(this.messagefile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void reloadPlayers() {
		this.messageconfig = YamlConfiguration.loadConfiguration(this.messagefile);
	}
}
