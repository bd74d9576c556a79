// Stand-in for the Bukkit/Spigot API: a few item types with their real maximum durability.
package org.bukkit;

public enum Material {
	AIR(0), STONE(0), DIAMOND_SWORD(1561), IRON_PICKAXE(250), BOW(384), SKULL_ITEM(0);

	private final short maxDurability;

	Material(int maxDurability) {
		this.maxDurability = (short) maxDurability;
	}

	public short getMaxDurability() {
		return maxDurability;
	}
}
