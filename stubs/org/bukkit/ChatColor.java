// Stand-in of the Bukkit API, for building and running the plug-in here: only the members this project calls.
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), GOLD('6'), GREEN('a'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
