/*
 * Handles /toggleelytra <on|off> [name]. With one argument the sending player changes their own
 * chestplate slot and needs elytra.toggle; with two it acts on a named online player and needs
 * elytra.toggleothers. "on" only fills an empty slot, and "off" only clears a slot that holds an
 * elytra. Messages are config strings with '&' colour codes and %target% placeholders.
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

public class ToggleElytra implements CommandExecutor {
	public TEMain plugin;
	public ToggleElytra(TEMain pl)
	{
	plugin = pl;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if (cmd.getName().equalsIgnoreCase("toggleelytra")){
				
			// An empty argument list stops here, before any sender type or permission check.
			if (args.length <= 0) {
				sender.sendMessage(ChatColor.RED + "Correct usage: /elytra <on|off> <name>");
				return false;
			}
			
			// One new elytra stack is built here and used by the "on" branch of both the self and
			// the target path.
			ItemStack elytra = new ItemStack(Material.ELYTRA, 1);
			
		// A single argument that is neither on nor off matches nothing here, fails the
		// two-argument test and ends at the final return false.
		if (args.length == 1) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Must be a player")));
				return false;
			}
			
			// The instanceof test above guarantees this cast succeeds.
			Player p = (Player) sender;
			
			if (!p.hasPermission("elytra.toggle")) {
				p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("No permission")));
				return false;
			}
				
			if (args[0].equalsIgnoreCase("on")) {
				
				if (p.getInventory().getChestplate() != null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra armor on")));
					return false;
				}
				else if (p.getInventory().getChestplate() == null) {
					p.getInventory().setChestplate(elytra);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra on")));
					return true;
		    	}
			}	
			if (args[0].equalsIgnoreCase("off")) {
				if (p.getInventory().getChestplate() == null) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra not on")));
						return false;
				}	
				else if (p.getInventory().getChestplate().getType() == Material.ELYTRA) {
						// Setting null empties the slot, so the elytra is removed rather than put
						// back into the inventory.
						p.getInventory().setChestplate(null);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra off")));
						return true;
				}
			}
				
		}
			
		if (args.length == 2) {
			// The target is looked up before the permission check but used only after it. Null
			// means no online player matched the name, and each branch checks for it separately.
			Player t = Bukkit.getServer().getPlayer(args[1]);
			if (!sender.hasPermission("elytra.toggleothers")) {
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("No permission")));
				return false;
			}
			if (args[0].equalsIgnoreCase("on")) {
				if (t == null) {
					// Here %target% is replaced in the raw config string before colour
					// translation.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Player not found").replace("%target%", args[1])));
					return false;
				}
				if (t.getInventory().getChestplate() != null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra target armor on").replace("%target%", t.getName())));
					return false;
				}
				else if (t.getInventory().getChestplate() == null) {
					t.getInventory().setChestplate(elytra);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra target on").replace("%target%", t.getName())));
					t.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra on")));
					return true;
		    	}
			}
			if (args[0].equalsIgnoreCase("off")) {
				if (t == null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Player not found").replace("%target%", args[1])));
					return false;
				}
				if (t.getInventory().getChestplate() == null) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra target not on").replace("%target%", t.getName())));
						return false;
				}	
				else if (t.getInventory().getChestplate().getType() == Material.ELYTRA) {
						t.getInventory().setChestplate(null);
						t.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra off")));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Elytra target off").replace("%target%", t.getName())));
						return true;
				}
			}
		}
}
		// Reached for a different command name, three or more arguments, a subcommand other than
		// on or off, or "off" on a non-elytra chestplate, always without a reply.
		return false;
		}

}
