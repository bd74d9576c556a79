// Stand-in for the Bukkit/Spigot API: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();
}
