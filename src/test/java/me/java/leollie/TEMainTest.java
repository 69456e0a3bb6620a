package me.java.leollie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in in the stand-in server as its console would, from target/classes. */
class TEMainTest {
	static final ItemStack ELYTRA = new ItemStack(Material.ELYTRA, 1), DIAMOND = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
	static final String TOGGLE_USAGE = "/toggleelytra <on|off> [name]";
	/**
	 * Static because the logger filter feeds it, so it outlives each test and must be cleared in
	 * start.
	 */
	static final List<String> log = new ArrayList<>();
	/**
	 * The static field keeps the logger strongly reachable, so its filter is not lost to garbage
	 * collection; the plug-in gets this same logger by its name.
	 */
	static final Logger logger = Logger.getLogger("Elytra");
	static {
		// log.add returns true, so the filter records each message text and still lets the record
		// through to the console.
		logger.setFilter(record -> log.add(record.getMessage()));
	}
	@TempDir
	Path dir;
	Server server;
	Player steve;

	@BeforeEach
	void start() throws Exception {
		log.clear();
		// The new server also becomes the one Bukkit.getServer returns, and the plug-in's data
		// folder plugins/Elytra lands in the temporary folder.
		server = new Server(dir.toFile());
		// Needs a prior build, since plugin.yml, config.yml and the main class are read from
		// target/classes.
		server.load(new File("target/classes"));
		steve = server.join("Steve");
	}

	/** Runs a command line and checks all that its sender was sent. */
	void run(CommandSender sender, String line, String... sent) {
		sender.messages.clear();
		server.dispatch(sender, line);
		// The whole list must match, so a trailing usage line from a false result counts too.
		assertEquals(List.of(sent), sender.messages);
	}

	@Test
	void enableWritesConfigAndLogs() throws Exception {
		assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(dir.resolve("plugins/Elytra/config.yml")));
		assertEquals(List.of("Elytra has been enabled (V.1.0)"), log);
		server.stop();
		// Index 1 because the enable message is still at index 0.
		assertEquals("Elytra has been disabled (V.1.0)", log.get(1));
	}

	@Test
	void toggleOnAndOff() {
		steve.op = true;
		run(steve, "/toggleelytra on", "§aElytra on.");
		assertEquals(ELYTRA, steve.getInventory().getChestplate());
		run(steve, "/toggleelytra off", "§cElytra off.");
		assertNull(steve.getInventory().getChestplate());
	}

	@Test
	void toggleOthersFromConsole() {
		// getPlayer lowercases the name, so "steve" finds Steve, while the reply uses the player's
		// own name.
		run(server.console, "toggleelytra on steve", "§aSteve now wears an elytra.");
		assertEquals(List.of("§aElytra on."), steve.messages);
		assertEquals(ELYTRA, steve.getInventory().getChestplate());
		steve.messages.clear();
		run(server.console, "toggleelytra off Steve", "§cSteve no longer wears an elytra.");
		assertEquals(List.of("§cElytra off."), steve.messages);
		assertNull(steve.getInventory().getChestplate());
	}

	@Test
	void forceMovesChestplateIntoInventory() {
		steve.getInventory().setChestplate(DIAMOND);
		// Fills all 36 slots, leaving no room for the diamond chestplate the command would move.
		for (int i = 0; i < 36; i++) steve.getInventory().addItem(ELYTRA);
		run(server.console, "forceelytra Steve", "§cSteve already wears a chestplate.", "/forceelytra <name>");
		// Freeing the slots lets the same command succeed and move the diamond chestplate into the
		// inventory.
		steve.getInventory().contents.clear();
		run(server.console, "forceelytra Steve", "§aElytra forced on Steve.");
		assertEquals(List.of("§aAn elytra was put on you."), steve.messages);
		assertEquals(ELYTRA, steve.getInventory().getChestplate());
		assertEquals(List.of(DIAMOND), steve.getInventory().contents);
	}

	@Test
	void editedConfigIsSentAfterRestart() throws Exception {
		// A second start reuses the same folder, where the existing file is not overwritten, so
		// the edited message is read with & turned into §.
		Files.writeString(dir.resolve("plugins/Elytra/config.yml"), "Elytra on: '&bUp and away'\n");
		start();
		steve.op = true;
		// No leading slash is needed, because dispatch strips an optional one.
		run(steve, "toggleelytra on", "§bUp and away");
	}

	@Test
	void usageWithoutOrWithTooManyArguments() {
		// Steve is no op, yet he gets the usage rather than a refusal, so the argument count is
		// checked first.
		run(steve, "/forceelytra", "§cCorrect usage: /forceelytra <name>", "/forceelytra <name>");
		// elytra reaches the toggle command through an alias, and <command> in the usage is
		// replaced by the label typed.
		run(steve, "/elytra", "§cCorrect usage: /elytra <on|off> <name>", "/elytra <on|off> [name]");
		// Three arguments give only the usage line, with no message first.
		run(server.console, "toggleelytra on Steve now", TOGGLE_USAGE);
	}

	@Test
	void refusals() {
		run(server.console, "toggleelytra on", "§cPlayers only.", TOGGLE_USAGE);
		run(steve, "/toggleelytra on", "§cNo permission.", TOGGLE_USAGE);
		run(steve, "/toggleelytra on Steve", "§cNo permission.", TOGGLE_USAGE);
		run(steve, "/forceelytra Steve", "§cNo permission.", "/forceelytra <name>");
		run(server.console, "toggleelytra off Alex", "§cAlex is not online.", TOGGLE_USAGE);
		run(server.console, "forceelytra Alex", "§cAlex is not online.", "/forceelytra <name>");
		assertNull(steve.getInventory().getChestplate());
	}

	@Test
	void chestSlotAlreadyTaken() {
		steve.op = true;
		steve.getInventory().setChestplate(DIAMOND);
		run(steve, "/toggleelytra on", "§cTake off your chestplate first.", TOGGLE_USAGE);
		run(server.console, "toggleelytra on Steve", "§cSteve already wears a chestplate.", TOGGLE_USAGE);
		assertEquals(DIAMOND, steve.getInventory().getChestplate());
		// An elytra in the chest slot also blocks forcing, and the empty contents show nothing was
		// moved.
		steve.getInventory().setChestplate(ELYTRA);
		run(server.console, "forceelytra Steve", "§cSteve already wears a chestplate.", "/forceelytra <name>");
		assertEquals(List.of(), steve.getInventory().contents);
	}
}
