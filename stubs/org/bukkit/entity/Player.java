// Stand-in of the Bukkit API, for building and running the plug-in here: only the members this project calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface Player extends CommandSender {

	UUID getUniqueId();

	boolean isOp();

	boolean hasPermission(String permission);

	/**
	 * Bukkit's openInventory returns an InventoryView here.
	 */
	void openInventory(Inventory inventory);

	GameMode getGameMode();

	void setGameMode(GameMode mode);
}
