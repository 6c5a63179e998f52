// Stand-in of a Minecraft server, for running the plug-in here: it loads the plug-in named by plugin.yml,
// enables it, and plays the host's part from console lines (join, move, commands, menu clicks).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private final PrintStream out;
	private final CommandSender console;
	private final PluginManager events = new PluginManager();
	private final Map<String, Object> permissions;
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final JavaPlugin plugin;

	/** Loads plugin.yml from the class path and enables its main class, with folder/plugins/NAME as its data folder. */
	@SuppressWarnings("unchecked")
	public StandInServer(File folder, PrintStream out) throws Exception {
		this.out = out;
		this.console = out::println;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		permissions = (Map<String, Object>) description.get("permissions");
		Bukkit.setServer(console, events);
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), ((Map<String, Object>) description.get("commands")).keySet());
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), new PrintStream(System.out, true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			if (!line.trim().isEmpty())
				server.run(line);
		server.stop();
	}

	/** One console line; what the plug-in throws is logged with its stack trace, and the server goes on. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		OnlinePlayer player = players.get(words[0]);
		try {
			if (words[0].equals("join") && words.length > 1)
				join(words[1], words.length > 2 && words[2].equals("op"));
			else if (words[0].startsWith("/"))
				command(console, words, 0);
			else if (player == null)
				out.println("No player " + words[0] + " has joined");
			else if (words.length == 2 && words[1].equals("move"))
				events.callEvent(new PlayerMoveEvent(player));
			else if (words.length > 1 && words[1].startsWith("/"))
				command(player, words, 1);
			else if (words.length == 3 && words[1].equals("click") && player.open == null)
				out.println(player.name + " has no menu open");
			else if (words.length == 3 && words[1].equals("click") && words[2].matches("\\d{1,4}") && Integer.parseInt(words[2]) < player.open.getSize())
				click(player, player.open, Integer.parseInt(words[2]));
			else
				out.println("Can't read: " + line);
		} catch (RuntimeException e) {
			e.printStackTrace(out);
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	private void join(String name, boolean op) {
		OnlinePlayer player = players.computeIfAbsent(name, OnlinePlayer::new);
		player.op |= op;
		events.callEvent(new PlayerJoinEvent(player));
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		Command command = plugin.getCommand(label);
		// The executor is called directly, so a permission set for the command in plugin.yml is
		// not checked and a false return sends no usage message, unlike Bukkit, which does both.
		if (command == null)
			sender.sendMessage("Unknown command");
		else
			command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
	}

	private void click(OnlinePlayer player, Inventory menu, int slot) {
		InventoryClickEvent event = new InventoryClickEvent(player, menu, menu.getItem(slot));
		events.callEvent(event);
		out.println("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
	}

	private class OnlinePlayer implements Player {

		final String name;
		final UUID uuid;
		boolean op;
		GameMode mode = GameMode.SURVIVAL;
		Inventory open;

		OnlinePlayer(String name) {
			this.name = name;
			this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		}

		public UUID getUniqueId() {
			return uuid;
		}

		public boolean isOp() {
			return op;
		}

		/** An operator has every permission; others those that plugin.yml gives by default. */
		public boolean hasPermission(String permission) {
			Object node = permissions.get(permission);
			// Only a default of boolean true counts here, so a non-operator is refused a
			// permission whose default is not op, and an operator still holds one whose default is
			// false, unlike Bukkit.
			return op || node instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) node).get("default"));
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		/**
		 * No InventoryOpenEvent is fired in this stub, unlike Bukkit, so listeners never see the
		 * menu open.
		 */
		public void openInventory(Inventory inventory) {
			open = inventory;
			sendMessage("menu " + inventory.getName());
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				ItemStack item = inventory.getItem(slot);
				if (item != null)
					sendMessage("  " + slot + " " + item.getType() + (item.getDurability() != 0 ? ":" + item.getDurability() : "") + " " + item.getItemMeta().getDisplayName());
			}
		}

		public GameMode getGameMode() {
			return mode;
		}

		public void setGameMode(GameMode mode) {
			this.mode = mode;
			sendMessage("game mode " + mode);
		}
	}
}
