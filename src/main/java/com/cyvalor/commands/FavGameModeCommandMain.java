/*
 * Handles the fg command for players with fg.access: no arguments prints a help hint, "gui" opens
 * the main GUI through GuiGenerator, and "reload" calls main.cfgm.reloadPlayers() and then
 * reloadConfig().
 */
package com.cyvalor.commands;

import com.cyvalor.Main;
import com.cyvalor.events.gui.GuiGenerator;
import com.cyvalor.events.gui.GuiType;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FavGameModeCommandMain implements CommandExecutor {
	
	Main main;
	public FavGameModeCommandMain(Main main) {
		this.main = main;
	}
	
	/**
	 * Senders that are not players, and players without the permission, get no reply. Returning
	 * true on every path means Bukkit never shows the usage message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("fg.access")) {
				if (args.length == 0) {
					p.sendMessage(ChatColor.AQUA + "FavGameMode > Need help ? Type /fg gui");
				}
				if (args.length > 0) {
					if (args[0].equalsIgnoreCase("gui")) {
						new GuiGenerator(main, p, GuiType.MAINGUI).openGui();
					}
				}
				// Any first argument other than gui or reload is ignored with no reply.
				if (args.length > 0) {
					if (args[0].equalsIgnoreCase("reload")) {
						main.cfgm.reloadPlayers();
						main.reloadConfig();
						p.sendMessage("§b> Config reloaded !");
					}
				}
			}
		}
		return true;
	}

}
