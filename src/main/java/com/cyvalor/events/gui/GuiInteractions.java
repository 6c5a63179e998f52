/*
 * Handles clicks in the plugin's menus. It identifies each menu by comparing the open inventory's
 * title with titles from the config, and each button by comparing the clicked item's display name
 * with config item names or fixed coloured labels. In the main menu a click opens a submenu
 * through GuiGenerator. In the favourites menu a click toggles a game mode in one of two
 * per-player slots, and in the join-gamemode menu it sets or clears a single per-player value.
 * These values live under "data.<uuid>." in the players data reached through main.cfgm, every
 * change is followed by save(), and the menu is then regenerated so the buttons show the new
 * state.
 */
package com.cyvalor.events.gui;

import com.cyvalor.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GuiInteractions implements Listener{
	/**
	 * Supplies both the plugin config, which holds menu titles and item names, and cfgm, which
	 * holds the per-player data read and written here.
	 */
	Main main;
	
	public GuiInteractions(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onInteract(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		ItemStack item = e.getCurrentItem();
		// Empty slots and items without meta or a display name become "", so every name check
		// below just fails instead of throwing.
		String name = item != null && item.getItemMeta() != null && item.getItemMeta().getDisplayName() != null ? item.getItemMeta().getDisplayName() : "";
		Inventory inv = e.getInventory();
		// For a player whose UUID is U, the keys used below become "data.U.favorite1",
		// "data.U.favorite2" and "data.U.joingamemode".
		String path = "data." + p.getUniqueId() + ".";
		
		// Config strings use & colour codes, so they are turned into § codes before comparing with
		// the rendered title and item names.
		if(inv.getName().equals(main.getConfig().getString("config.menus.main.title").replaceAll("&", "§"))) {
			if(name.equals(main.getConfig().getString("config.menus.favourite.itemname").replaceAll("&", "§"))) {
				new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
			}
			if(name.equals(main.getConfig().getString("config.menus.joingamemode.itemname").replaceAll("&", "§"))) {
				new GuiGenerator(main, p, GuiType.JOINGAMEMODE).openGui();
			}
			if(name.equals(main.getConfig().getString("config.menus.settings.itemname").replaceAll("&", "§"))) {
				new GuiGenerator(main, p, GuiType.PLUGINSETTING).openGui();
			}	
			// Cancelled after the button checks, so every click in the main menu is blocked,
			// including clicks on empty slots.
			e.setCancelled(true);
		}
		if(inv.getName().equals(main.getConfig().getString("config.menus.favourite.title").replaceAll("&", "§"))) {
			e.setCancelled(true);
			// A "[Yes]" label marks a mode that is already a favourite. Clicking it sets whichever
			// slot holds it back to "no", checking favorite1 first. It then reopens the menu,
			// saves, and returns so no later check runs.
			if(name.equals("§a[Yes] CREATIVE")) {
				if(main.cfgm.getPlayers().getString(path + "favorite1").equals("CREATIVE")) {
					main.cfgm.getPlayers().set(path + "favorite1", "no");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				} else if(main.cfgm.getPlayers().getString(path + "favorite2").equals("CREATIVE")) {
					main.cfgm.getPlayers().set(path + "favorite2", "no");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				}
			}
			// A "[No]" label marks a mode that is not a favourite. It goes into the first slot
			// holding "no", unless the other slot already holds it. For example, with favorite1 =
			// "SURVIVAL" and favorite2 = "no", favorite1 is not free, so favorite2 becomes
			// "CREATIVE". If both slots are taken, nothing changes and the menu is not reopened.
			if(name.equals("§c[No] CREATIVE")) {
				boolean canBeFavorite1 = !(main.cfgm.getPlayers().getString(path + "favorite2").equals("CREATIVE"));
				boolean canBeFavorite2 = !(main.cfgm.getPlayers().getString(path + "favorite1").equals("CREATIVE"));
				if(main.cfgm.getPlayers().getString(path + "favorite1").equals("no") && canBeFavorite1) {
					main.cfgm.getPlayers().set(path + "favorite1", "CREATIVE");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				} else if(main.cfgm.getPlayers().getString(path + "favorite2").equals("no") && canBeFavorite2) {
					main.cfgm.getPlayers().set(path + "favorite2", "CREATIVE");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				}
			}
			// SURVIVAL, ADVENTURE and SPECTATOR below follow the same clear-or-assign steps as
			// CREATIVE above.
			if(name.equals("§a[Yes] SURVIVAL")) {
				if(main.cfgm.getPlayers().getString(path + "favorite1").equals("SURVIVAL")) {
					main.cfgm.getPlayers().set(path + "favorite1", "no");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				} else if(main.cfgm.getPlayers().getString(path + "favorite2").equals("SURVIVAL")) {
					main.cfgm.getPlayers().set(path + "favorite2", "no");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				}
			}
			if(name.equals("§c[No] SURVIVAL")) {
				boolean canBeFavorite1 = !(main.cfgm.getPlayers().getString(path + "favorite2").equals("SURVIVAL"));
				boolean canBeFavorite2 = !(main.cfgm.getPlayers().getString(path + "favorite1").equals("SURVIVAL"));
				if(main.cfgm.getPlayers().getString(path + "favorite1").equals("no") && canBeFavorite1) {
					main.cfgm.getPlayers().set(path + "favorite1", "SURVIVAL");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				} else if(main.cfgm.getPlayers().getString(path + "favorite2").equals("no") && canBeFavorite2) {
					main.cfgm.getPlayers().set(path + "favorite2", "SURVIVAL");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				}
			}
			if(name.equals("§a[Yes] ADVENTURE")) {
				if(main.cfgm.getPlayers().getString(path + "favorite1").equals("ADVENTURE")) {
					main.cfgm.getPlayers().set(path + "favorite1", "no");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				} else if(main.cfgm.getPlayers().getString(path + "favorite2").equals("ADVENTURE")) {
					main.cfgm.getPlayers().set(path + "favorite2", "no");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				}
			}
			if(name.equals("§c[No] ADVENTURE")) {
				boolean canBeFavorite1 = !(main.cfgm.getPlayers().getString(path + "favorite2").equals("ADVENTURE"));
				boolean canBeFavorite2 = !(main.cfgm.getPlayers().getString(path + "favorite1").equals("ADVENTURE"));
				if(main.cfgm.getPlayers().getString(path + "favorite1").equals("no") && canBeFavorite1) {
					main.cfgm.getPlayers().set(path + "favorite1", "ADVENTURE");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				} else if(main.cfgm.getPlayers().getString(path + "favorite2").equals("no") && canBeFavorite2) {
					main.cfgm.getPlayers().set(path + "favorite2", "ADVENTURE");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				}
			}
			if(name.equals("§a[Yes] SPECTATOR")) {
				if(main.cfgm.getPlayers().getString(path + "favorite1").equals("SPECTATOR")) {
					main.cfgm.getPlayers().set(path + "favorite1", "no");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				} else if(main.cfgm.getPlayers().getString(path + "favorite2").equals("SPECTATOR")) {
					main.cfgm.getPlayers().set(path + "favorite2", "no");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				}
			}
			if(name.equals("§c[No] SPECTATOR")) {
				boolean canBeFavorite1 = !(main.cfgm.getPlayers().getString(path + "favorite2").equals("SPECTATOR"));
				boolean canBeFavorite2 = !(main.cfgm.getPlayers().getString(path + "favorite1").equals("SPECTATOR"));
				if(main.cfgm.getPlayers().getString(path + "favorite1").equals("no") && canBeFavorite1) {
					main.cfgm.getPlayers().set(path + "favorite1", "SPECTATOR");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				} else if(main.cfgm.getPlayers().getString(path + "favorite2").equals("no") && canBeFavorite2) {
					main.cfgm.getPlayers().set(path + "favorite2", "SPECTATOR");
					new GuiGenerator(main, p, GuiType.FAVGUI).openGui();
					save();
					return;
				}
			}
		}
		// No buttons are handled for the settings menu here; its clicks are only cancelled.
		if(inv.getName().equals(main.getConfig().getString("config.menus.settings.title"))) {
			e.setCancelled(true);
		}
		if(inv.getName().equals(main.getConfig().getString("config.menus.joingamemode.title"))) {
			// The join mode is a single value, so "[Yes]" clears it to "no" and "[No]" overwrites
			// any other mode directly. This menu saves before reopening and has no return, but
			// only one label can match, so at most one branch runs.
			if(name.equals("§a[Yes] SURVIVAL")) {
				main.cfgm.getPlayers().set(path + "joingamemode", "no");
				save();
				new GuiGenerator(main, p, GuiType.JOINGAMEMODE).openGui();
			}
			if(name.equals("§c[No] SURVIVAL")) {
				main.cfgm.getPlayers().set(path + "joingamemode", "SURVIVAL");
				save();
				new GuiGenerator(main, p, GuiType.JOINGAMEMODE).openGui();
			}
			if(name.equals("§a[Yes] CREATIVE")) {
				main.cfgm.getPlayers().set(path + "joingamemode", "no");
				save();
				new GuiGenerator(main, p, GuiType.JOINGAMEMODE).openGui();
			}
			if(name.equals("§c[No] CREATIVE")) {
				main.cfgm.getPlayers().set(path + "joingamemode", "CREATIVE");
				save();
				new GuiGenerator(main, p, GuiType.JOINGAMEMODE).openGui();
			}
			if(name.equals("§a[Yes] ADVENTURE")) {
				main.cfgm.getPlayers().set(path + "joingamemode", "no");
				save();
				new GuiGenerator(main, p, GuiType.JOINGAMEMODE).openGui();
			}
			if(name.equals("§c[No] ADVENTURE")) {
				main.cfgm.getPlayers().set(path + "joingamemode", "ADVENTURE");
				save();
				new GuiGenerator(main, p, GuiType.JOINGAMEMODE).openGui();
			}
			if(name.equals("§a[Yes] SPECTATOR")) {
				main.cfgm.getPlayers().set(path + "joingamemode", "no");
				save();
				new GuiGenerator(main, p, GuiType.JOINGAMEMODE).openGui();
			}
			if(name.equals("§c[No] SPECTATOR")) {
				main.cfgm.getPlayers().set(path + "joingamemode", "SPECTATOR");
				save();
				new GuiGenerator(main, p, GuiType.JOINGAMEMODE).openGui();
			}
			// Cancels every click in this menu, whether or not a button matched.
			e.setCancelled(true);
		}
	}
	
	/**
	 * Writes the players data through cfgm's savePlayers and then calls reloadPlayers. It is
	 * called after each change to a favourite slot or the join mode.
	 */
	public void save() {
		main.cfgm.savePlayers();
		main.cfgm.reloadPlayers();
	}
}
