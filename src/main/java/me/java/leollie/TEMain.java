/*
 * Plugin entry point. On enable it binds each command name to its executor, makes sure a config
 * file exists and then logs the name and version; on disable it only logs.
 */
package me.java.leollie;

import java.util.logging.Logger;

import me.java.leollie.commands.ForceElytra;
import me.java.leollie.commands.ToggleElytra;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class TEMain extends JavaPlugin {
 
	public void onEnable(){
		PluginDescriptionFile pdfFile= this.getDescription();
		Logger logger = this.getLogger();
		registerCommands();
		registerConfig();
		logger.info( pdfFile.getName() + " has been enabled (V." + pdfFile.getVersion() +")");
	}
 
	public void onDisable(){
		PluginDescriptionFile pdfFile= this.getDescription();
		Logger logger = this.getLogger();
		logger.info( pdfFile.getName() + " has been disabled (V."+ pdfFile.getVersion() + ")");
	}
	public void registerCommands() {
        // Each executor keeps this plugin so it can read its message strings from the config each
        // time a command runs.
        getCommand("toggleelytra").setExecutor(new ToggleElytra(this));   
        getCommand("forceelytra").setExecutor(new ForceElytra(this));
	}	
	public void registerConfig() {
		// saveDefaultConfig writes the bundled config.yml only when none exists, so message text
		// edited on disk is kept.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}

}
