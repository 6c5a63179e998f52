// Stand-in of the Bukkit API, for building and running the plug-in here: only the members this project calls.
package org.bukkit.command;

public class Command {

	private CommandExecutor executor;

	/**
	 * Bukkit keeps setExecutor on PluginCommand, not on Command.
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
