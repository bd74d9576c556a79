// Stand-in for the Bukkit/Spigot API: an item; its enchantments live in its meta.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type, short durability) {
		this.type = type;
		this.durability = durability;
		meta = type == Material.AIR ? null : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy: changes to it reach the item through setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta == null ? null : meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		if (enchantment == null) {
			throw new IllegalArgumentException("Enchantment cannot be null");
		}
		meta.addEnchant(enchantment, level);
	}

	public void addUnsafeEnchantments(Map<Enchantment, Integer> enchantments) {
		for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
			addUnsafeEnchantment(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Bukkit's removeEnchantment returns the removed level as an int; this stub returns nothing.
	 */
	public void removeEnchantment(Enchantment enchantment) {
		meta.removeEnchant(enchantment);
	}

	/**
	 * This text format belongs to the stub, not Bukkit's ItemStack, and the tests match on it.
	 */
	@Override
	public String toString() {
		return type + " durability=" + durability + (meta == null ? "" : ", " + meta);
	}
}
