/*
 * Handles /forceelytra: a sender with elytra.forceelytra puts a new single elytra into a named
 * online player's chestplate slot. Any other chestplate is first moved into that player's
 * inventory. Replies come from config strings with '&' colour codes, with %target% replaced by the
 * player name.
 */
package me.java.leollie.commands;

import me.java.leollie.TEMain;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ForceElytra implements CommandExecutor {
	/**
	 * Owning plugin, used only to look up message strings in its config.
	 */
	public TEMain plugin;
	public ForceElytra(TEMain pl)
	{
	plugin = pl;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("forceelytra")){
			// The usage check runs before the permission check, so a sender without the permission
			// still sees the usage line when no name is given.
			if (args.length <= 0) {
				sender.sendMessage(ChatColor.RED + "Correct usage: /forceelytra <name>");
				return false;
			}
			if (!sender.hasPermission("elytra.forceelytra")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("No permission")));
				return false;
			}
				// With two or more arguments none of the branches below run, and the method
				// reaches the final return false without a reply.
				if (args.length == 1) {
					
					Player t = Bukkit.getServer().getPlayer(args[0]);
					ItemStack elytra = new ItemStack(Material.ELYTRA, 1);
					if (t == null) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Player not found")).replace("%target%", args[0]));
						return false;
					}
					if (t.getInventory().getChestplate() == null) {
						t.getInventory().setChestplate(elytra);
						t.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Elytra forced on")));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Targets elytra forced on")).replace("%target%", t.getName()));
						return true;
					}
					else if (t.getInventory().getChestplate() != null) {
						// ItemStack.equals compares type, amount and item meta, so only a plain
						// one-item elytra counts as already worn. Any other chestplate, a changed
						// elytra included, takes the swap branch.
						if (t.getInventory().getChestplate().equals(elytra)) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Elytra target armor on")).replace("%target%", t.getName()));
							return false;
						}
						else if (!t.getInventory().getChestplate().equals(elytra)) {
							// Move the current chestplate into the inventory before equipping the elytra
							ItemStack targetChestPlate = t.getInventory().getChestplate();
							// addItem returns what did not fit. A non-empty result means there was
							// no room, so the chestplate stays on and the armor-on message is
							// reused.
							if (!t.getInventory().addItem(targetChestPlate).isEmpty()) {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra target armor on")).replace("%target%", t.getName()));
								return false;
							}
							t.getInventory().setChestplate(elytra);
							t.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Elytra forced on")));
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Targets elytra forced on")).replace("%target%", t.getName()));
						return true;
						}
					}
				}
		}
		return false;
	}
}
