package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game server's API: one who sends commands; an op holds every permission. */
public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	public boolean op;
	private final String name;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String text) {
		messages.add(text);
		System.out.println("[" + name + "] " + text);
	}

	public boolean hasPermission(String permission) {
		return op;
	}
}
