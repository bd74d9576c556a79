// Stand-in for the Bukkit/Spigot API: a handful of enchantments with their real ids and maximum levels.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(0, 4), DAMAGE_ALL(16, 5), KNOCKBACK(19, 2), FIRE_ASPECT(20, 2),
	DIG_SPEED(32, 5), DURABILITY(34, 3), ARROW_INFINITE(51, 1);

	private final int id;
	private final int maxLevel;

	Enchantment(int id, int maxLevel) {
		this.id = id;
		this.maxLevel = maxLevel;
	}

	/** Null for an unknown id. */
	public static Enchantment getById(int id) {
		for (Enchantment enchantment : values()) {
			if (enchantment.id == id) {
				return enchantment;
			}
		}
		return null;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name();
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
