/*
 * Toggles a player between two favourite game modes, stored as enum-name strings under
 * data.<uuid>.favorite1 and favorite2 in the players config from main.cfgm. onCommand picks one of
 * three cases from the current mode. If the mode matches neither favourite, the player goes to
 * favorite1; if it matches favorite1, they go to favorite2; otherwise, if it matches favorite2,
 * they go back to favorite1. Each case hands off to a helper that compares the stored string
 * against the modes other than the current one and sets the matching mode.
 */
package com.cyvalor.commands;

import com.cyvalor.Main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class GmCommand implements CommandExecutor {
	
	/**
	 * Used to fetch the players config from main.cfgm on each invocation.
	 */
	Main main;
	public GmCommand(Main main) {
		this.main = main;
	}
	
	/**
	 * Acts only for a player sender with no arguments; both favourite keys must hold strings for
	 * that player, since equals is called directly on each getString result.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			if (args.length == 0) {
				Player p = (Player) sender;
				
				FileConfiguration config = main.cfgm.getPlayers();
				// Prefix for this player's keys, e.g. data.<uuid>. followed by favorite1 or
				// favorite2.
				String path = "data." + p.getUniqueId() + ".";
				
				boolean ok = false;
				
				//set bases commandes favorite 1
				if (p.getGameMode() == GameMode.SURVIVAL) {
					// Case one: the current mode is in neither favourite, so jump to favorite1 and
					// stop; the four ifs differ only in the mode name tested.
					if (!(config.getString(path + "favorite1").equals("SURVIVAL")) && !(config.getString(path + "favorite2").equals("SURVIVAL"))) {
						setFavoriteGameMode1(p, config, path);
						return true;
					}
				}
				if (p.getGameMode() == GameMode.CREATIVE) {
					if (!(config.getString(path + "favorite1").equals("CREATIVE")) && !(config.getString(path + "favorite2").equals("CREATIVE"))) {
						setFavoriteGameMode1(p, config, path);
						return true;
					}
				}
				if (p.getGameMode() == GameMode.ADVENTURE) {
					if (!(config.getString(path + "favorite1").equals("ADVENTURE")) && !(config.getString(path + "favorite2").equals("ADVENTURE"))) {
						setFavoriteGameMode1(p, config, path);
						return true;
					}
				}
				if (p.getGameMode() == GameMode.SPECTATOR) {
					if (!(config.getString(path + "favorite1").equals("SPECTATOR")) && !(config.getString(path + "favorite2").equals("SPECTATOR"))) {
						setFavoriteGameMode1(p, config, path);
						return true;
					}
				}
				//action commandes favorite 1
//chgmodes
				if (p.getGameMode() == GameMode.SURVIVAL) {
					// Case two: the current mode equals favorite1, so switch to favorite2; if
					// favorite2 also equals the current mode, the helper matches nothing and the
					// mode stays.
					if (config.getString(path + "favorite1").equals("SURVIVAL")) {
						playerFav2S(p, config, path);
						// ok stops the favorite2 chain below, which re-reads the now changed mode;
						// e.g. SURVIVAL with favorite1 SURVIVAL and favorite2 CREATIVE becomes
						// CREATIVE here, and would otherwise match favorite2 and flip straight
						// back to SURVIVAL.
						ok = true;
					}
				} else if (p.getGameMode() == GameMode.CREATIVE) {
					if (config.getString(path + "favorite1").equals("CREATIVE")) {
						playerFav2C(p, config, path);
						ok = true;
					}
				} else if (p.getGameMode() == GameMode.ADVENTURE) {
					if (config.getString(path + "favorite1").equals("ADVENTURE")) {
						playerFav2A(p, config, path);
						ok = true;
					}
				} else if (p.getGameMode() == GameMode.SPECTATOR) {
					if (config.getString(path + "favorite1").equals("SPECTATOR")) {
						playerFav2Sp(p, config, path);
						ok = true;
					}
				}
				//action commandes favorite 2
				if (ok) {return true;}
				// Case three, reached only when no switch happened above: the current mode equals
				// favorite2, so return to favorite1; if no branch matches, the command changes
				// nothing.
				if (p.getGameMode() == GameMode.SURVIVAL) {
					if (config.getString(path + "favorite2").equals("SURVIVAL")) {playerFav1S(p, config, path);}
				} else if (p.getGameMode() == GameMode.CREATIVE) {
					if (config.getString(path + "favorite2").equals("CREATIVE")) {playerFav1C(p, config, path);}
				} else if (p.getGameMode() == GameMode.ADVENTURE) {
					if (config.getString(path + "favorite2").equals("ADVENTURE")) {playerFav1A(p, config, path);}
				} else if (p.getGameMode() == GameMode.SPECTATOR) {
					if (config.getString(path + "favorite2").equals("SPECTATOR")) {playerFav1Sp(p, config, path);}
				}
			}
		}
		// Always true, so Bukkit never prints the usage message, even for console senders or when
		// arguments are given.
		return true;
	}

	
	/**
	 * Sets the player to favorite1 from any of the four modes. The blocks are plain ifs that each
	 * re-read getGameMode, but after a switch the new mode equals favorite1 and its block tests
	 * only other names, so at most one change happens. E.g. SURVIVAL with favorite1 ADVENTURE
	 * becomes ADVENTURE, and the ADVENTURE block then finds no match.
	 */
	public void setFavoriteGameMode1(Player p, FileConfiguration config, String path) {
		if (p.getGameMode().equals(GameMode.SURVIVAL)) {
			if (config.getString(path + "favorite1").equals("CREATIVE")) {
				p.setGameMode(GameMode.CREATIVE);
			}
			if (config.getString(path + "favorite1").equals("ADVENTURE")) {
				p.setGameMode(GameMode.ADVENTURE);
			}
			if (config.getString(path + "favorite1").equals("SPECTATOR")) {
				p.setGameMode(GameMode.SPECTATOR);
			}
		}
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			if (config.getString(path + "favorite1").equals("SURVIVAL")) {
				p.setGameMode(GameMode.SURVIVAL);
			}
			if (config.getString(path + "favorite1").equals("ADVENTURE")) {
				p.setGameMode(GameMode.ADVENTURE);
			}
			if (config.getString(path + "favorite1").equals("SPECTATOR")) {
				p.setGameMode(GameMode.SPECTATOR);
			}
		}
		if (p.getGameMode().equals(GameMode.ADVENTURE)) {
			if (config.getString(path + "favorite1").equals("CREATIVE")) {
				p.setGameMode(GameMode.CREATIVE);
			}
			if (config.getString(path + "favorite1").equals("SURVIVAL")) {
				p.setGameMode(GameMode.SURVIVAL);
			}
			if (config.getString(path + "favorite1").equals("SPECTATOR")) {
				p.setGameMode(GameMode.SPECTATOR);
			}
		}
		if (p.getGameMode().equals(GameMode.SPECTATOR)) {
			if (config.getString(path + "favorite1").equals("CREATIVE")) {
				p.setGameMode(GameMode.CREATIVE);
			}
			if (config.getString(path + "favorite1").equals("ADVENTURE")) {
				p.setGameMode(GameMode.ADVENTURE);
			}
			if (config.getString(path + "favorite1").equals("SURVIVAL")) {
				p.setGameMode(GameMode.SURVIVAL);
			}
		}
	}
	
	/**
	 * Each playerFav2 helper is named for the current mode (S, C, A, Sp) and sets favorite2,
	 * testing only the three other modes, since a favorite2 equal to the current mode needs no
	 * change.
	 */
	public void playerFav2S(Player p, FileConfiguration config, String path) {
		if (config.getString(path + "favorite2").equals("CREATIVE")) {
			p.setGameMode(GameMode.CREATIVE);
		}
		if (config.getString(path + "favorite2").equals("ADVENTURE")) {
			p.setGameMode(GameMode.ADVENTURE);
		}
		if (config.getString(path + "favorite2").equals("SPECTATOR")) {
			p.setGameMode(GameMode.SPECTATOR);
		}
	}
	
	public void playerFav2C(Player p, FileConfiguration config, String path) {
		if (config.getString(path + "favorite2").equals("SURVIVAL")) {
			p.setGameMode(GameMode.SURVIVAL);
		}
		if (config.getString(path + "favorite2").equals("ADVENTURE")) {
			p.setGameMode(GameMode.ADVENTURE);
		}
		if (config.getString(path + "favorite2").equals("SPECTATOR")) {
			p.setGameMode(GameMode.SPECTATOR);
		}
	}
	
	public void playerFav2A(Player p, FileConfiguration config, String path) {
		if (config.getString(path + "favorite2").equals("CREATIVE")) {
			p.setGameMode(GameMode.CREATIVE);
		}
		if (config.getString(path + "favorite2").equals("SURVIVAL")) {
			p.setGameMode(GameMode.SURVIVAL);
		}
		if (config.getString(path + "favorite2").equals("SPECTATOR")) {
			p.setGameMode(GameMode.SPECTATOR);
		}
	}
	
	public void playerFav2Sp(Player p, FileConfiguration config, String path) {
		if (config.getString(path + "favorite2").equals("CREATIVE")) {
			p.setGameMode(GameMode.CREATIVE);
		}
		if (config.getString(path + "favorite2").equals("ADVENTURE")) {
			p.setGameMode(GameMode.ADVENTURE);
		}
		if (config.getString(path + "favorite2").equals("SURVIVAL")) {
			p.setGameMode(GameMode.SURVIVAL);
		}
	}
	
	//acts
	public void playerFav1S(Player p, FileConfiguration config, String path) {
		// The playerFav1 helpers mirror the playerFav2 ones but read favorite1; onCommand calls
		// each only after finding that the current mode equals favorite2.
		if (config.getString(path + "favorite1").equals("CREATIVE")) {
			p.setGameMode(GameMode.CREATIVE);
		}
		if (config.getString(path + "favorite1").equals("ADVENTURE")) {
			p.setGameMode(GameMode.ADVENTURE);
		}
		if (config.getString(path + "favorite1").equals("SPECTATOR")) {
			p.setGameMode(GameMode.SPECTATOR);
		}
	}
	
	public void playerFav1C(Player p, FileConfiguration config, String path) {
		if (config.getString(path + "favorite1").equals("SURVIVAL")) {
			p.setGameMode(GameMode.SURVIVAL);
		}
		if (config.getString(path + "favorite1").equals("ADVENTURE")) {
			p.setGameMode(GameMode.ADVENTURE);
		}
		if (config.getString(path + "favorite1").equals("SPECTATOR")) {
			p.setGameMode(GameMode.SPECTATOR);
		}
	}
	
	public void playerFav1A(Player p, FileConfiguration config, String path) {
		if (config.getString(path + "favorite1").equals("CREATIVE")) {
			p.setGameMode(GameMode.CREATIVE);
		}
		if (config.getString(path + "favorite1").equals("SURVIVAL")) {
			p.setGameMode(GameMode.SURVIVAL);
		}
		if (config.getString(path + "favorite1").equals("SPECTATOR")) {
			p.setGameMode(GameMode.SPECTATOR);
		}
	}
	
	public void playerFav1Sp(Player p, FileConfiguration config, String path) {
		// Called while in SPECTATOR, so only the other three names are checked.
		if (config.getString(path + "favorite1").equals("CREATIVE")) {
			p.setGameMode(GameMode.CREATIVE);
		}
		if (config.getString(path + "favorite1").equals("ADVENTURE")) {
			p.setGameMode(GameMode.ADVENTURE);
		}
		if (config.getString(path + "favorite1").equals("SURVIVAL")) {
			p.setGameMode(GameMode.SURVIVAL);
		}
	}

}
