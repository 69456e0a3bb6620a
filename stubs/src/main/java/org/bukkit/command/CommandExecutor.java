package org.bukkit.command;

/** Stand-in for the game server's API: runs a plug-in command. */
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
