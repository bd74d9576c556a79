// Stand-in for the Bukkit/Spigot API: the meta of a skull, with the owner a player head shows.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		return super.toString() + ", skull owner=" + owner;
	}
}
