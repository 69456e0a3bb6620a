package org.bukkit;

/** Stand-in for the game server's API: the items the plug-in and the console use. */
public enum Material {
	ELYTRA, IRON_CHESTPLATE, DIAMOND_CHESTPLATE
}
