// Stand-in for the Bukkit/Spigot API: a player on the server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends CommandSender {
	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);
}
