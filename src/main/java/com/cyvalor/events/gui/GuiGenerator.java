/*
 * Builds and opens a menu inventory for one player, choosing its size, title and contents from the
 * GuiType it was given. openGui creates the Inventory with a title from the plugin config and
 * stores it in the shared inventory field. It then calls one of four fill methods, which put named
 * items into fixed slots before the player sees the menu. The favourite and join menus read the
 * player's stored choices from the players data file, keyed by UUID, and show each of four game
 * modes as a Yes or No clay block. The fill methods write into the inventory that openGui created,
 * so they depend on it having run first.
 */
package com.cyvalor.events.gui;

import com.cyvalor.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiGenerator {

    /**
     * Plugin instance; it supplies the main config (menu titles and item names) and cfgm, which
     * holds the per-player data file.
     */
    Main main;
    Player p;
    GuiType gui;
    /**
     * Created by openGui and then filled by one of the generate methods; it stays null until
     * openGui matches a type.
     */
    Inventory inventory;

    public GuiGenerator(Main main, Player p, GuiType gui) {
        this.main = main;
        this.p = p;
        this.gui = gui;
    }

    /**
     * Each title goes through replaceAll so that '&' colour codes in the config become the '§'
     * formatting codes the client renders. The four checks are separate ifs, so the last matching
     * one decides the inventory.
     */
    public void openGui() {

        if (this.gui.getType() == "main") {
            // 27 slots means three rows of nine.
            inventory = Bukkit.createInventory(null, 27, main.getConfig().getString("config.menus.main.title").replaceAll("&", "§"));


            generateMainInventory();
        }

        if (this.gui.getType() == "fav") {
            // 9 slots is a single row, the size both game-mode pickers use.
            inventory = Bukkit.createInventory(null, 9, main.getConfig().getString("config.menus.favourite.title").replaceAll("&", "§"));

            generateFavouriteInventory();
        }

        if (this.gui.getType() == "settings") {
            inventory = Bukkit.createInventory(null, 27, main.getConfig().getString("config.menus.settings.title").replaceAll("&", "§"));

            generateSettingsInventory();
        }

        if (this.gui.getType() == "join") {
            inventory = Bukkit.createInventory(null, 9, main.getConfig().getString("config.menus.joingamemode.title").replaceAll("&", "§"));

            generateJoinInventory();
        }
        
        // If getType matched none of the four strings, no branch assigned the field, so it keeps
        // any earlier value, which is null on a fresh generator.
        p.openInventory(inventory);

    }


    /**
     * In the 27-slot grid, slots 10, 13 and 16 sit in the middle row at columns two, five and
     * eight.
     */
    public void generateMainInventory() {
        ItemStack favg = new ItemStack(Material.EMERALD, 1);
        ItemStack favgj = new ItemStack(Material.DIAMOND, 1);
        // Only operators or holders of fg.plugin.settings get the beacon; for everyone else slot
        // 16 stays empty.
        if(p.isOp() || p.hasPermission("fg.plugin.settings")){
	        ItemStack settings = new ItemStack(Material.BEACON, 1);
	        ItemMeta metas = settings.getItemMeta();
	        metas.setDisplayName(main.getConfig().getString("config.menus.settings.itemname").replaceAll("&", "§"));
	        settings.setItemMeta(metas);
	        inventory.setItem(16, settings);
        }
        ItemMeta metag = favg.getItemMeta();
        metag.setDisplayName(main.getConfig().getString("config.menus.favourite.itemname").replaceAll("&", "§"));
        favg.setItemMeta(metag);
        ItemMeta metagj = favgj.getItemMeta();
        metagj.setDisplayName(main.getConfig().getString("config.menus.joingamemode.itemname").replaceAll("&", "§"));
        favgj.setItemMeta(metagj);
        inventory.setItem(13, favgj);
        inventory.setItem(10, favg);
    }


    public void generateFavouriteInventory() {
        // Keys take the form data.<uuid>.favorite1. Both favourite keys must be present, because
        // equalsIgnoreCase is called directly on what getString returns.
        String path = "data." + p.getUniqueId() + ".";
        // A mode counts as a favourite if either key names it, ignoring case. For example,
        // favorite1 "survival" and favorite2 "CREATIVE" mark SURVIVAL and CREATIVE as Yes and the
        // other two modes as No.
        if(main.cfgm.getPlayers().getString(path + "favorite1").equalsIgnoreCase("CREATIVE") 
        || main.cfgm.getPlayers().getString(path + "favorite2").equalsIgnoreCase("CREATIVE"))
        {
            // Every Yes block uses damage value 5 and every No block uses 14, so the block pairs
            // with the green or red label.
            ItemStack i = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
            ItemMeta meta = i.getItemMeta();
            meta.setDisplayName("§a[Yes] CREATIVE");
            i.setItemMeta(meta);
            inventory.setItem(3, i);
        } else {
            ItemStack i = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
            ItemMeta meta = i.getItemMeta();
            meta.setDisplayName("§c[No] CREATIVE");
            i.setItemMeta(meta);
            inventory.setItem(3, i);
        }

        // The row uses slots 2, 3, 5 and 6 (survival, creative, adventure, spectator), leaving the
        // middle slot 4 empty.
        if(main.cfgm.getPlayers().getString(path + "favorite1").equalsIgnoreCase("SURVIVAL")
            || main.cfgm.getPlayers().getString(path + "favorite2").equalsIgnoreCase("SURVIVAL"))
        {
            ItemStack i = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
            ItemMeta meta = i.getItemMeta();
            meta.setDisplayName("§a[Yes] SURVIVAL");
            i.setItemMeta(meta);
            inventory.setItem(2, i);
        } else {
            ItemStack i2 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
            ItemMeta meta2 = i2.getItemMeta();
            meta2.setDisplayName("§c[No] SURVIVAL");
            i2.setItemMeta(meta2);
            inventory.setItem(2, i2);
        }

        if(main.cfgm.getPlayers().getString(path + "favorite1").equalsIgnoreCase("ADVENTURE")
            || main.cfgm.getPlayers().getString(path + "favorite2").equalsIgnoreCase("ADVENTURE"))
        {
            ItemStack i = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
            ItemMeta meta = i.getItemMeta();
            meta.setDisplayName("§a[Yes] ADVENTURE");
            i.setItemMeta(meta);
            inventory.setItem(5, i);
        } else {
            ItemStack i3 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
            ItemMeta meta3 = i3.getItemMeta();
            meta3.setDisplayName("§c[No] ADVENTURE");
            i3.setItemMeta(meta3);
            inventory.setItem(5, i3);
        }

        if(main.cfgm.getPlayers().getString(path + "favorite1").equalsIgnoreCase("SPECTATOR")
            || main.cfgm.getPlayers().getString(path + "favorite2").equalsIgnoreCase("SPECTATOR"))
        {
            ItemStack i = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
            ItemMeta meta = i.getItemMeta();
            meta.setDisplayName("§a[Yes] SPECTATOR");
            i.setItemMeta(meta);
            inventory.setItem(6, i);
        } else {
            ItemStack i4 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
            ItemMeta meta4 = i4.getItemMeta();
            meta4.setDisplayName("§c[No] SPECTATOR");
            i4.setItemMeta(meta4);
            inventory.setItem(6, i4);
        }
    }


    public void generateSettingsInventory() {
        // The settings menu holds one fixed item in the middle slot, 13, and reads no player data.
        ItemStack i4 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
        ItemMeta meta4 = i4.getItemMeta();
        meta4.setDisplayName("§cSoon ! Come back later !");
        i4.setItemMeta(meta4);
        inventory.setItem(13, i4);
    }


    /**
     * Uses the same slot layout as the favourites menu but checks the single joingamemode key, so
     * at most one mode shows Yes. A stored value that matches none of the four modes shows all
     * four as No.
     */
    public void generateJoinInventory() {
        String path = "data." + p.getUniqueId() + ".";
        // The joingamemode key must exist for this player, because its value is read without a
        // null check before equalsIgnoreCase.
        if(main.cfgm.getPlayers().getString(path + "joingamemode").equalsIgnoreCase("CREATIVE"))
        {
            ItemStack i = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
            ItemMeta meta = i.getItemMeta();
            meta.setDisplayName("§a[Yes] CREATIVE");
            i.setItemMeta(meta);
            inventory.setItem(3, i);
        } else {
            ItemStack i = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
            ItemMeta meta = i.getItemMeta();
            meta.setDisplayName("§c[No] CREATIVE");
            i.setItemMeta(meta);
            inventory.setItem(3, i);
        }

        if(main.cfgm.getPlayers().getString(path + "joingamemode").equalsIgnoreCase("SURVIVAL"))
        {
            ItemStack i = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
            ItemMeta meta = i.getItemMeta();
            meta.setDisplayName("§a[Yes] SURVIVAL");
            i.setItemMeta(meta);
            inventory.setItem(2, i);
        } else {
            ItemStack i2 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
            ItemMeta meta2 = i2.getItemMeta();
            meta2.setDisplayName("§c[No] SURVIVAL");
            i2.setItemMeta(meta2);
            inventory.setItem(2, i2);
        }

        if(main.cfgm.getPlayers().getString(path + "joingamemode").equalsIgnoreCase("ADVENTURE"))
        {
            ItemStack i = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
            ItemMeta meta = i.getItemMeta();
            meta.setDisplayName("§a[Yes] ADVENTURE");
            i.setItemMeta(meta);
            inventory.setItem(5, i);
        } else {
            ItemStack i3 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
            ItemMeta meta3 = i3.getItemMeta();
            meta3.setDisplayName("§c[No] ADVENTURE");
            i3.setItemMeta(meta3);
            inventory.setItem(5, i3);
        }

        if(main.cfgm.getPlayers().getString(path + "joingamemode").equalsIgnoreCase("SPECTATOR"))
        {
            ItemStack i = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
            ItemMeta meta = i.getItemMeta();
            meta.setDisplayName("§a[Yes] SPECTATOR");
            i.setItemMeta(meta);
            inventory.setItem(6, i);
        } else {
            ItemStack i4 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
            ItemMeta meta4 = i4.getItemMeta();
            meta4.setDisplayName("§c[No] SPECTATOR");
            i4.setItemMeta(meta4);
            inventory.setItem(6, i4);
        }

    }

}
