// Stand-in for the Bukkit/Spigot API: the server console.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
