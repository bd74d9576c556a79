// Stand-in for the Bukkit/Spigot API: finds the loaded plug-ins.
package org.bukkit.plugin;

public interface PluginManager {
	/** Null when no plug-in of that name is loaded. */
	Plugin getPlugin(String name);
}
