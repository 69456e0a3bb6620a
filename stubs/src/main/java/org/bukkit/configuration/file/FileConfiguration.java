/*
 * Paths here are only top-level keys; the real class also follows dotted paths into nested
 * sections.
 */
package org.bukkit.configuration.file;

import java.io.*;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the game server's API: a config.yml, falling back to the one bundled in the jar. */
public class FileConfiguration {
	private final Map<String, Object> values, defaults;

	public FileConfiguration(File file, URL bundled) {
		try {
			values = file.exists() ? load(file.toURI().toURL()) : new HashMap<>();
			defaults = load(bundled);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> load(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			return new Yaml().load(in);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) defaults.forEach(values::putIfAbsent);
		return this;
	}

	public String getString(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}
}
