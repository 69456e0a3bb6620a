package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the game server, not the real one: loads the plug-ins in plugins/, dispatches
 * command lines to them, and its main is a console that drives it from standard input.
 */
public class Server {
	public final CommandSender console = new CommandSender("CONSOLE", true);
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final File folder;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	/**
	 * Matches only a whole name, ignoring case; the real server also falls back to the online
	 * player whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Player join(String name) {
		Player player = new Player(name);
		players.put(name.toLowerCase(), player);
		return player;
	}

	/** Loads one plug-in from a jar or a class folder, then enables it. */
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()), loader.findResource("config.yml"));
		plugins.add(plugin);
		plugin.onEnable();
	}

	/**
	 * Calls the executor without testing any permission the command declares, unlike the real
	 * server, but like it sends the usage with <command> replaced when the executor returns false.
	 */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : plugins) {
			Command cmd = plugin.getCommand(words[0]);
			if (cmd != null) {
				if (!cmd.executor.onCommand(sender, cmd, words[0], args)) sender.sendMessage(cmd.usage.replace("<command>", words[0]));
				return;
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
	}

	public void stop() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	public static void main(String[] argv) throws Exception {
		Server server = new Server(new File("."));
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) server.load(jar);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "join" -> server.join(w[1]);
			case "op" -> server.getPlayer(w[1]).op = true;
			case "wear" -> server.getPlayer(w[1]).getInventory().setChestplate(new ItemStack(Material.valueOf(w[2].toUpperCase()), 1));
			case "look" -> {
				PlayerInventory inventory = server.getPlayer(w[1]).getInventory();
				System.out.println(w[1] + " wears " + inventory.getChestplate() + " and carries " + inventory.contents);
			}
			default -> {
				if (w[0].endsWith(":")) server.dispatch(server.getPlayer(w[0].substring(0, w[0].length() - 1)), line.substring(line.indexOf(':') + 1));
				else server.dispatch(server.console, line);
			}
			}
		}
		server.stop();
	}
}
