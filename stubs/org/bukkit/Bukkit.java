// Stand-in of the Bukkit API, for building and running the plug-in here: only the members this project calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static CommandSender console;
	private static PluginManager pluginManager;

	/** The stand-in server hands in its console and its plug-in manager when it starts. */
	public static void setServer(CommandSender console, PluginManager pluginManager) {
		Bukkit.console = console;
		Bukkit.pluginManager = pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
