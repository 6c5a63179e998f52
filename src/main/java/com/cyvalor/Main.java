/*
 * Bukkit plugin entry point: on enable it writes the default config to disk and builds the
 * ConfigManager that holds per-player favourite game modes. It then binds the fg and gm commands
 * and registers the two event listeners, each given this plugin so they can reach cfgm.
 */
package com.cyvalor;

import com.cyvalor.commands.FavGameModeCommandMain;
import com.cyvalor.commands.GmCommand;
import com.cyvalor.config.ConfigManager;
import com.cyvalor.events.MainEvents;
import com.cyvalor.events.gui.GuiInteractions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Assigned in onEnable; getInstance returns null until then.
	 */
	public Main instance;
	public ConfigManager cfgm;
	
	public Main getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[FavGameMode] Initializing plugin...");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[Initializing instance...]");
		instance = this;
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[Initializing config...] [1/2]");
		loadConfig();
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[Initializing config...] [2/2]");
		loadConfigManager();
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[Initializing commands...] [2/2]");
		// getCommand looks up commands declared in plugin.yml, so fg and gm must be listed there.
		this.getCommand("fg").setExecutor(new FavGameModeCommandMain(this));
		this.getCommand("gm").setExecutor(new GmCommand(this));
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[Initializing events...]");
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new MainEvents(this), this);
		pm.registerEvents(new GuiInteractions(this), this);
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[FavGameMode] Plugin loaded !");
	}
	
	
	@Override
	public void onDisable() {
		
	}
	
	private void loadConfig() {
		// copyDefaults merges the bundled config.yml defaults into the loaded config, so the saved
		// file gains any keys it lacked.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	private void loadConfigManager() {
		// GmCommand reads main.cfgm on every command, so this field must be assigned before
		// commands are used.
		cfgm = new ConfigManager();
		cfgm.setup();
		cfgm.savePlayers();
		cfgm.reloadPlayers();
	}
}
