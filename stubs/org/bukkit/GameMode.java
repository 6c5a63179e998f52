// Stand-in of the Bukkit API, for building and running the plug-in here: only the members this project calls.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
