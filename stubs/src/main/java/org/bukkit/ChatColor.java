package org.bukkit;

/** Stand-in for the game server's API: hands colour codes on to bungeecord-chat. */
public class ChatColor {
	public static String translateAlternateColorCodes(char code, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(code, text);
	}
}
