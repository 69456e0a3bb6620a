package org.bukkit.command;

/** Stand-in for the game server's API: a command that plugin.yml declares. */
public class Command {
	public final String name, usage;
	public CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
