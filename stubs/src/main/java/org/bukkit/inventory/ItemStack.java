package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the game server's API: a stack of one item type. */
public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public boolean equals(Object o) {
		return o instanceof ItemStack i && i.type == type && i.amount == amount;
	}

	public int hashCode() {
		return type.hashCode() + amount;
	}

	public String toString() {
		return type + " x" + amount;
	}
}
