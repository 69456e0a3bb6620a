package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** Stand-in for the game server's API: an online player. */
public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name) {
		super(name, false);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
