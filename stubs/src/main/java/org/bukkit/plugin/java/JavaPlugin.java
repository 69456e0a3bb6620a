package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for the game server's API: a plug-in as the stand-in server loads it. */
public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private PluginDescriptionFile description;
	private File configFile;
	private URL bundledConfig;
	private FileConfiguration config;

	@SuppressWarnings("unchecked")
	public final void init(PluginDescriptionFile description, File dataFolder, URL bundledConfig) {
		this.description = description;
		configFile = new File(dataFolder, "config.yml");
		this.bundledConfig = bundledConfig;
		description.getCommands().forEach((name, map) -> {
			Command cmd = new Command(name, (String) map.getOrDefault("usage", "/<command>"));
			commands.put(name.toLowerCase(), cmd);
			((List<String>) map.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias.toLowerCase(), cmd));
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * A plain java.util.logging logger named after the plug-in, so messages get no prefix; the
	 * real PluginLogger prepends the plug-in's name in brackets.
	 */
	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null) config = new FileConfiguration(configFile, bundledConfig);
		return config;
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) return;
		configFile.getParentFile().mkdirs();
		try (InputStream in = bundledConfig.openStream()) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
