/*
 * Unlike the real inventory, addItem never merges items into existing stacks.
 */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Stand-in for the game server's API: a chest slot and 36 slots carried. */
public class PlayerInventory {
	public final List<ItemStack> contents = new ArrayList<>();
	private ItemStack chestplate;

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack item) {
		chestplate = item;
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			if (contents.size() < 36) contents.add(items[i]);
			else left.put(i, items[i]);
		}
		return left;
	}
}
