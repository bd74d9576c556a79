/*
 * Bukkit plugin entry point that, on enable, prints a colored version banner to the server console
 * and routes the itemedit command to a Commands executor.
 */
package com.dorderia.ItemEdit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Converts '&' color codes, such as "&a", into Minecraft color formatting before sending.
	 */
	public static void color(ConsoleCommandSender sender, String text) {
		sender .sendMessage(ChatColor.translateAlternateColorCodes('&', text));
	}
	public static void color(Player p, String text) {
		p .sendMessage(ChatColor.translateAlternateColorCodes('&', text));
	}
	public void onEnable() {
		ConsoleCommandSender sender = Bukkit.getConsoleSender();
		color(sender, "&aItem-Edit v." + getVersion() +" &eEnabled!");
		color(sender, "&bby ExampleDev" );
		getCommand("itemedit").setExecutor(new Commands());
	}
	
	public static String getVersion() {
		// Reads the version through the plugin manager by the name "ItemEdit", so it works from
		// static contexts.
		return Bukkit.getServer().getPluginManager().getPlugin("ItemEdit").getDescription().getVersion();
	}
	
}
