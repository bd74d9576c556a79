/*
 * JUnit tests that drive the ItemEdit plug-in by typing chat lines as a player and checking both
 * the messages sent back and the item left in the player's hand. Before each test, a new
 * StandInServer loads the plug-in from target/classes and enables it. hold then gives the test a
 * new player holding a chosen item. type clears the captured output before sending one line, so
 * what it returns holds only that command's replies. Item checks read either the item's toString
 * text or copies of its meta.
 */
package com.dorderia.ItemEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Types commands as a player on the stand-in server, which enables the plug-in from the build's classes and plugin.yml. */
public class CommandsTest {
	/**
	 * Collects every line the server prints, for both the console and the player. type resets it,
	 * so the enable message is only here until the first typed command.
	 */
	private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
	private StandInServer server;
	private Player player;

	/**
	 * JUnit runs this before each test, so every test gets a fresh server and a freshly enabled
	 * plug-in.
	 */
	@Before
	public void enable() throws Exception {
		// UTF-8 is used here and again when sent is read back, so the section sign in colour codes
		// survives the round trip.
		server = new StandInServer(new PrintStream(sent, true, "UTF-8"));
		server.load(new File("target/classes"));
	}

	/**
	 * Replaces the current player with a new one holding the item (MATERIAL or MATERIAL:data) and
	 * only the itemedit.use permission. Nothing carries over from the previous player.
	 */
	private void hold(String item) {
		player = server.join(item, Collections.singleton("itemedit.use"));
	}

	/**
	 * Returns only what this one line made the server print, with each message ending in a
	 * newline.
	 */
	private String type(String line) throws Exception {
		sent.reset();
		server.chat(player, line);
		return sent.toString("UTF-8");
	}

	/**
	 * The item's text includes the display name, item flags, unbreakable state and skull owner, so
	 * tests check it by substring.
	 */
	private String item() {
		return player.getItemInHand().toString();
	}

	@Test
	public void enableShowsVersionAndBothLabelsReachTheExecutor() throws Exception {
		// This must be checked before the first type call, because type resets sent and would drop
		// the enable message.
		assertTrue(sent.toString("UTF-8").contains("Item-Edit v.1.0 \u00A7eEnabled!"));
		hold("STONE");
		assertTrue(type("/ie").contains("Help menu"));
		assertTrue(type("/itemedit").contains("Help menu"));
	}

	@Test
	public void helpIsPagedByEight() throws Exception {
		hold("STONE");
		String first = type("/ie");
		assertEquals(first, type("/ie help"));
		assertTrue(first.contains("(\u00A7e1\u00A76/\u00A7e3\u00A76)"));
		// String.split drops trailing empty strings, so the final newline adds no element and 11
		// is the exact number of lines sent.
		assertEquals(11, first.split("\n").length);
		// The plain dura entry is on page 1 while dura max is not, which checks which entries land
		// on which page.
		assertTrue(first.contains("/ie dura \u00A77<durability>") && !first.contains("/ie dura max"));
		String last = type("/ie help 3");
		assertEquals(6, last.split("\n").length);
		// ench clear and flag list are on page 3 but ench list is not, so entry order is checked
		// as well as the count.
		assertTrue(last.contains("/ie ench clear") && last.contains("/ie flag list") && !last.contains("/ie ench list"));
		// Asking for one page past the last gives an error message, not an empty page.
		assertTrue(type("/ie help 4").contains("Page not found!"));
	}

	@Test
	public void renameNeedsAnItemAndThePermission() throws Exception {
		hold("DIAMOND_SWORD");
		// &c becomes the section sign plus c, both in the one-line reply and in the stored name.
		assertEquals("\u00A77Renamed Item to \u00A7cBlade\n", type("/ie rename &cBlade"));
		assertTrue(item().contains("display name=\u00A7cBlade,"));
		hold("AIR");
		assertEquals("\u00A7cItem in your hand not found!\n", type("/ie rename Blade"));
		// With an empty permission set the command is refused before any change, so the display
		// name stays null.
		player = server.join("DIAMOND_SWORD", Collections.<String>emptySet());
		assertEquals("\u00A7cYou don't have permission!\n", type("/ie rename Blade"));
		assertTrue(item().contains("display name=null"));
	}

	@Test
	public void loreLines() throws Exception {
		hold("DIAMOND_SWORD");
		// With no lore yet, index 0 is rejected by both setline and removeline.
		assertEquals("\u00A7cCannot set this line!\n", type("/ie lore setline 0 first"));
		assertEquals("\u00A7cCannot set this line!\n", type("/ie lore removeline 0"));
		type("/ie lore add first line");
		type("/ie lore add &asecond");
		assertEquals(Arrays.asList("first line", "\u00A7asecond"), player.getItemInHand().getItemMeta().getLore());
		type("/ie lore setline 0 new first");
		// Index 2 on a two-line lore is rejected, so setline only replaces existing lines and
		// never appends.
		assertEquals("\u00A7cCannot set this line!\n", type("/ie lore setline 2 third"));
		assertEquals(Arrays.asList("new first", "\u00A7asecond"), player.getItemInHand().getItemMeta().getLore());
		type("/ie lore removeline 0");
		assertEquals(Arrays.asList("\u00A7asecond"), player.getItemInHand().getItemMeta().getLore());
		type("/ie lore clear");
		// Clearing leaves no lore at all (null), not an empty list.
		assertNull(player.getItemInHand().getItemMeta().getLore());
	}

	@Test
	public void ownerSkullOnlyOnAPlayerHead() throws Exception {
		// SKULL_ITEM with data 0 is refused in the loop below, so the check depends on this data
		// value 3 and not just on the material.
		hold("SKULL_ITEM:3");
		assertTrue(type("/ie ownerskull Alex").contains("set owner skull successfully"));
		// endsWith works because the skull meta puts the owner last in its text.
		assertTrue(item().endsWith("skull owner=Alex"));
		for (String other : new String[] { "DIAMOND_SWORD", "SKULL_ITEM:0" }) {
			hold(other);
			assertTrue(type("/ie ownerskull Alex").contains("Require Player Head"));
			assertFalse(item().contains("Alex"));
		}
	}

	@Test
	public void enchantments() throws Exception {
		hold("DIAMOND_SWORD");
		// The enchantment is chosen by numeric id; 16 maps to DAMAGE_ALL.
		type("/ie ench 16 5");
		assertEquals("{DAMAGE_ALL=5}", player.getItemInHand().getItemMeta().getEnchants().toString());
		// The unknown id 99 is refused and leaves the existing enchantments unchanged.
		assertTrue(type("/ie ench 99 1").contains("check /ie ench list"));
		assertEquals("{DAMAGE_ALL=5}", player.getItemInHand().getItemMeta().getEnchants().toString());
		type("/ie ench remove 16");
		assertTrue(player.getItemInHand().getItemMeta().getEnchants().isEmpty());
		// all gives every enchantment the same level, here 7, which is above DAMAGE_ALL's maximum
		// of 5.
		type("/ie ench all 7");
		assertEquals(Enchantment.values().length, player.getItemInHand().getItemMeta().getEnchants().size());
		assertEquals(Collections.singleton(7), new HashSet<Integer>(player.getItemInHand().getItemMeta().getEnchants().values()));
		// allnatural resets each level to that enchantment's maximum, so 7 becomes 5 for
		// DAMAGE_ALL and 1 for ARROW_INFINITE.
		type("/ie ench allnatural");
		for (Enchantment enchantment : Enchantment.values()) {
			assertEquals(enchantment.getMaxLevel(), (int) player.getItemInHand().getItemMeta().getEnchants().get(enchantment));
		}
		// Each list entry shows a readable name built from the constant (DAMAGE_ALL as Damage all)
		// followed by its id.
		assertTrue(type("/ie ench list").contains(" - \u00A77Damage all \u00A77(\u00A7b16\u00A77)\n"));
		type("/ie ench clear");
		assertTrue(player.getItemInHand().getItemMeta().getEnchants().isEmpty());
	}

	@Test
	public void authorShowsTheVersion() throws Exception {
		hold("STONE");
		assertTrue(type("/ie author").startsWith("\u00A7aItemEdit v.1.0 \u00A77by"));
	}

	@Test
	public void durabilityStoresDamage() throws Exception {
		hold("IRON_PICKAXE");
		// dura takes the durability left, but the item stores damage: on a pickaxe with a maximum
		// of 250, 250 - 200 = 50.
		type("/ie dura 200");
		assertEquals(50, player.getItemInHand().getDurability());
		// 251 is above the maximum of 250, so it is refused and the stored 50 stays.
		assertTrue(type("/ie dura 251").contains("Max Durability"));
		assertEquals(50, player.getItemInHand().getDurability());
		// half stores 250 / 2 = 125.
		type("/ie dura half");
		assertEquals(125, player.getItemInHand().getDurability());
		type("/ie dura max");
		assertEquals(0, player.getItemInHand().getDurability());
	}

	@Test
	public void unbreakableOnlyWhenUndamaged() throws Exception {
		hold("IRON_PICKAXE");
		type("/ie dura 100");
		// Damage 150 (250 - 100) is not full durability, so unbreakable is refused until damage is
		// 0.
		assertTrue(type("/ie unbreakable true").contains("Need durability 100%!"));
		assertFalse(player.getItemInHand().getItemMeta().spigot().isUnbreakable());
		type("/ie dura max");
		assertTrue(type("/ie unbreakable true").contains("set Unbreakable item now"));
		assertTrue(player.getItemInHand().getItemMeta().spigot().isUnbreakable());
		// Setting it again on an item that is already unbreakable reports that state instead of
		// succeeding.
		assertTrue(type("/ie unbreakable true").contains("Unbreakable item already!"));
		type("/ie unbreakable false");
		assertFalse(player.getItemInHand().getItemMeta().spigot().isUnbreakable());
	}

	@Test
	public void flagsHideWhenFalse() throws Exception {
		hold("DIAMOND_SWORD");
		String[][] flags = { { "attribute", "HIDE_ATTRIBUTES" }, { "destroy", "HIDE_DESTROYS" }, { "place", "HIDE_PLACED_ON" },
				{ "enchant", "HIDE_ENCHANTS" }, { "potion", "HIDE_POTION_EFFECTS" }, { "unbreakable", "HIDE_UNBREAKABLE" } };
		// false hides the detail by adding its HIDE_ flag, and true removes the flag again, so the
		// set is empty after each pair and the pairs don't affect each other.
		for (String[] flag : flags) {
			type("/ie flag " + flag[0] + " false");
			assertTrue(item().contains("item flags=[" + flag[1] + "]"));
			type("/ie flag " + flag[0] + " true");
			assertTrue(item().contains("item flags=[]"));
		}
		// glow is not one of the six accepted names.
		assertTrue(type("/ie flag glow false").contains("Not found this flag!"));
		assertTrue(type("/ie flag list").contains("Flag list"));
	}
}
