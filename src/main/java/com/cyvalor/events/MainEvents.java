/*
 * Registers players by UUID in the shared players store and applies a stored "joingamemode" on a
 * returning player's first move. onJoin gives a new player "no" placeholders and saves. For a
 * known player it saves, reloads and marks them "no" in hasMoved. onMove applies the mode for
 * players marked "no", then marks them "yes", so this runs once per join. New players are never
 * marked, so their first session applies nothing.
 */
package com.cyvalor.events;

import com.cyvalor.Main;

import java.util.HashMap;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class MainEvents implements Listener
{

	Main main;
	/**
	 * "no" means the join game mode is still pending; "yes" means it was handled.
	 */
	HashMap<Player, String> hasMoved = new HashMap<>();
	public MainEvents(Main main)
	{
		this.main = main;
	}


	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		List<String> playersUUID = main.cfgm.getPlayers().getStringList("players.list");
		if(!playersUUID.contains(p.getUniqueId().toString())){
			playersUUID.add(p.getUniqueId().toString());
			FileConfiguration config = main.cfgm.playersconfig;
			String path = "data." + p.getUniqueId() + ".";
			config.set(path + "joingamemode", "no");
			config.set(path + "favorite1", "no");
			config.set(path + "favorite2", "no");
			
			// The list returned above is written back so the added UUID is stored.
			main.cfgm.getPlayers().set("players.list", playersUUID);
			main.cfgm.savePlayers();
		} else {
			// Saving before reloading keeps in-memory changes from being discarded by the reload.
			main.cfgm.savePlayers();
			main.cfgm.reloadPlayers();
			hasMoved.put(p, "no");
		}
	}


	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		FileConfiguration config = main.cfgm.playersconfig;
		String path = "data." + p.getUniqueId() + ".";
		// Comparing from the literal side treats players without an entry as not pending.
		if("no".equals(hasMoved.get(p)))
		{
			// Only these four exact uppercase names change the mode; "no" or any other value
			// leaves it unchanged.
			if(config.getString(path + "joingamemode").equals("SURVIVAL"))
				p.setGameMode(GameMode.SURVIVAL);
			if(config.getString(path + "joingamemode").equals("CREATIVE"))
				p.setGameMode(GameMode.CREATIVE);
			if(config.getString(path + "joingamemode").equals("ADVENTURE"))
				p.setGameMode(GameMode.ADVENTURE);
			if(config.getString(path + "joingamemode").equals("SPECTATOR"))
				p.setGameMode(GameMode.SPECTATOR);
			hasMoved.remove(p);
			hasMoved.put(p, "yes");
		}
	}

}
