// Stand-in for the Bukkit/Spigot API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/** Called by the server once it has created the plug-in, before onEnable. */
	@SuppressWarnings("unchecked")
	public final void init(PluginDescriptionFile description) {
		this.description = description;
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			// A single-string alias fails the cast here; Bukkit also accepts one string.
			Object aliases = command.getValue() == null ? null : command.getValue().get("aliases");
			commands.put(command.getKey(), new PluginCommand(command.getKey(),
					aliases == null ? Collections.<String>emptyList() : (List<String>) aliases));
		}
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	public void onEnable() {
	}

	/** The command this plug-in's plugin.yml declares under that name, null when none. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
