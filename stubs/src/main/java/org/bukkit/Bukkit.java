package org.bukkit;

/** Stand-in for the game server's API: hands out the running stand-in server. */
public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
