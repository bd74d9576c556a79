// Stand-in for the Bukkit/Spigot API: an item's name, lore, enchantments, hidden details and unbreakable state.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * A concrete class here, while Bukkit's ItemMeta is an interface.
 */
public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new EnumMap<Enchantment, Integer>(Enchantment.class);
	private Set<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasLore() {
		return lore != null;
	}

	/** Null when there is no lore, else a copy. */
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	/** Null clears the lore. */
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	/** A copy, so that a caller may remove enchantments while it goes through it. */
	public Map<Enchantment, Integer> getEnchants() {
		return new EnumMap<Enchantment, Integer>(enchants);
	}

	/**
	 * Bukkit's addEnchant also takes a flag for ignoring level limits and returns a boolean; this
	 * stub has neither and always overwrites.
	 */
	public void addEnchant(Enchantment enchantment, int level) {
		enchants.put(enchantment, level);
	}

	public void removeEnchant(Enchantment enchantment) {
		enchants.remove(enchantment);
	}

	public void addItemFlags(ItemFlag... flags) {
		itemFlags.addAll(Arrays.asList(flags));
	}

	public void removeItemFlags(ItemFlag... flags) {
		itemFlags.removeAll(Arrays.asList(flags));
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public boolean isUnbreakable() {
			return unbreakable;
		}

		public void setUnbreakable(boolean unbreakable) {
			ItemMeta.this.unbreakable = unbreakable;
		}
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = getLore();
			copy.enchants = getEnchants();
			copy.itemFlags = EnumSet.copyOf(itemFlags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return "display name=" + displayName + ", lore=" + lore + ", enchantments=" + enchants + ", item flags=" + itemFlags
				+ ", unbreakable=" + unbreakable;
	}
}
