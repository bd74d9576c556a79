/*
 * Handles the itemedit command for players. After a permission check, the first argument picks a
 * branch that edits the stack in the main hand: its name, lore, skull owner, enchantments,
 * durability, unbreakable tag or hidden tooltip flags. help_msg pages a fixed list of usage lines,
 * and getBoolean reads the true/false word for the flag branch. Most editing branches follow the
 * same order: check the argument count, refuse an empty hand (null or AIR), change the ItemMeta or
 * the stack, write the meta back, put the stack back in the hand, then report through Main.color.
 * The ench remove, all, allnatural and numeric forms, and the dura branch, change the stack
 * directly with no meta step. Every path returns false, and senders that are not players get no
 * reply.
 */
package com.dorderia.ItemEdit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Has no fields; all state read or changed lives on the player's held item.
 */
public class Commands implements CommandExecutor{

	
	/**
	 * Shows one page of eight usage lines from a fixed list of 19 entries, so there are three
	 * pages and page 3 holds only entries 16 to 18.
	 */
	public void help_msg(Player p, int page){
		ArrayList<String> help_msg = new ArrayList<String>();
		help_msg.add(" &7/ie help &7<page>");
		help_msg.add(" &b/ie rename&7 <text>");
		help_msg.add(" &6/ie ownerskull &7<name>");
		help_msg.add(" &a/ie lore add &7<text>");
		help_msg.add(" &a/ie lore setline&7 <line> <text>");
		help_msg.add(" &a/ie lore removeline&7 <line>");
		help_msg.add(" &a/ie lore clear");
		help_msg.add(" &d/ie dura &7<durability>");
		help_msg.add(" &d/ie dura max");
		help_msg.add(" &d/ie dura half");
		help_msg.add(" &9/ie unbreakable &7<true/false>");
		help_msg.add(" &e/ie ench &7<enchantment_id> <level>");
		help_msg.add(" &e/ie ench remove &7<enchantment_id>");
		help_msg.add(" &e/ie ench all &7<level>");
		help_msg.add(" &e/ie ench allnatural");
		help_msg.add(" &e/ie ench list");
		help_msg.add(" &e/ie ench clear");
		help_msg.add(" &6/ie flag &7<flag> &7<true/false>");
		help_msg.add(" &6/ie flag list");
		
		// The cast to double keeps the division from truncating: 19 / 8.0 = 2.375, which ceil
		// rounds up to 3 pages.
		int total_page = (int) Math.ceil((double)help_msg.size() /8);
		
		Main.color(p, "");
		Main.color(p, " &aItemEdit v."+Main.getVersion()+" &7Help menu &6(&e"+page+"&6/&e"+total_page+"&6)&7:");
		// The header is sent before this range check, so a bad request still shows its own number,
		// such as (5/3), above the not-found line.
		if(page > total_page || page < 1){
			Main.color(p, "");
			Main.color(p, "        &cPage not found!");
			Main.color(p, " &8&m&l                                    ");
			Main.color(p, "");
			return;
		}
		
		
		// Page 2 gives end = 16 and start = 8, so entries 8 through 15 are shown.
		int end = page*8;
		int start = end-8;
		
		// A short last page sends the divider and returns as soon as the list runs out, so the
		// divider after the loop is not sent twice.
		for(int i = start; i < end; i++){
			if(i >= help_msg.size()){
				Main.color(p, " &8&m&l                                    ");
				return;
			}else{
				Main.color(p, help_msg.get(i));
			}
		}
		
		Main.color(p, " &8&m&l                                    ");
		
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		// Console and other senders skip every branch and reach the final return with no message.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// getName gives the registered command name whatever alias was typed, so label is
			// never needed here.
			if(cmd.getName().equalsIgnoreCase("itemedit")){
				// The check runs before any subcommand, so even help needs the permission.
				if(!p.hasPermission("itemedit.use")){
					Main.color(p, "&cYou don't have permission!");
					return false;
				}
				if(args.length == 0){
					help_msg(p, 1);
					return false;
				}
				// A page that is not a plain integer gets the usage line.
				if(args[0].equalsIgnoreCase("help")){
					if(args.length == 1){
						help_msg(p, 1);
						return false;
					}
					int page;
					try {
						page = Integer.parseInt(args[1]);
					}catch (NumberFormatException e) {
						Main.color(p, "&c/ie help &7<page>");
						return false;
					}
					// Any integer reaches help_msg, including 0 or negatives, which it answers
					// with the page-not-found lines.
					help_msg(p, page);					
				}else if(args[0].equalsIgnoreCase("rename")){
					// An empty first word is treated the same as a missing one and gets the usage
					// line.
					if(args.length == 1 || args[1] == null || args[1].equalsIgnoreCase("")){
						Main.color(p, "&c/ie rename <text>");
						return false;
					}
					if(p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR){
						Main.color(p, "&cItem in your hand not found!");
						return false;
					}
					// Joins every word after the subcommand with single spaces, then cuts the
					// trailing space: "/ie rename &aMy Sword" gives "&aMy Sword".
					String text = "";
					for(int i = 1; i < args.length; i++){
						text = text + args[i]+" ";
					}
					text = text.substring(0, text.length()-1);
					ItemStack item = p.getItemInHand();
					ItemMeta meta = item.getItemMeta();
					// '&' codes in the typed text are turned into colour codes on the item. The
					// confirmation message echoes the raw text, which Main.color colours as
					// well.
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', text));
					item.setItemMeta(meta);
					// Puts the changed stack back so the edit shows on the item in hand.
					p.setItemInHand(item);
					Main.color(p, "&7Renamed Item to "+text);
					
				}else if(args[0].equalsIgnoreCase("lore")){
					// Checked once and shared by the add, setline, removeline and clear branches.
					// An unknown lore word matches none of them and sends nothing.
					boolean ItemisInhand = p.getItemInHand() != null && p.getItemInHand().getType() != Material.AIR;
					if(args.length == 1){
						Main.color(p, "&c/ie lore add &7<text>");
						Main.color(p, "&c/ie lore setline&7 <line> <text>");
						Main.color(p, "&c/ie lore removeline&7 <line>");
						Main.color(p, "&c/ie lore clear");
						return false;
					}else if(args[1].equalsIgnoreCase("add")){
						if(args.length == 2 || args[2] == null){
							Main.color(p, "&c/ie lore add &7<text>");
							return false;
						}
						if(!ItemisInhand){
							Main.color(p, "&cItem in your hand not found!");
							return false;
						}
						
						String text = "";
						// Text starts at index 2 because args[0] is "lore" and args[1] is the
						// action word.
						for(int i = 2; i < args.length; i++){
							text = text + args[i]+" ";
						}
						text = text.substring(0, text.length()-1);
						ItemStack item = p.getItemInHand();
						ItemMeta meta = item.getItemMeta();
						List<String> lore = new ArrayList<String>();
						if(meta.hasLore()){
							lore = meta.getLore();
						}
						// The new line always goes at the end, after any existing lines.
						lore.add(ChatColor.translateAlternateColorCodes('&', text));
						meta.setLore(lore);
						item.setItemMeta(meta);
						p.setItemInHand(item);
						Main.color(p, "&aAdded lore!");
					}else if(args[1].equalsIgnoreCase("setline")){
						if(args.length < 4 || args[2] == null || args[3] == null){
							Main.color(p, "&c/ie lore setline &7<line> <text>");
							return false;
						}
						if(!ItemisInhand){
							Main.color(p, "&cItem in your hand not found!");
							return false;
						}
						// Line numbers are zero-based: 0 is the first lore line, and the valid
						// range is 0 to size-1. An existing line is replaced; no new lines are
						// appended, so an item without lore has no line to set.
						int line = Integer.parseInt(args[2]);
						// hasLore is tested before getLore, so getLore is only reached on an item
						// that has lore. With three lore lines, 0, 1 and 2 pass and 3 is refused.
						if(!(line >= 0) || !p.getItemInHand().getItemMeta().hasLore() || !(line < p.getItemInHand().getItemMeta().getLore().size())){
							Main.color(p, "&cCannot set this line!");
							return false;
						}
						String text = "";
						for(int i = 3; i < args.length; i++){
							text = text + args[i]+" ";
						}
						text = text.substring(0, text.length()-1);
						ItemStack item = p.getItemInHand();
						ItemMeta meta = item.getItemMeta();
						List<String> lore = new ArrayList<String>();
						if(meta.hasLore()){
							lore = meta.getLore();
						}
						// Only the chosen index is replaced, and '&' codes become colour codes as
						// with rename.
						lore.set(line, ChatColor.translateAlternateColorCodes('&', text));
						meta.setLore(lore);
						item.setItemMeta(meta);
						p.setItemInHand(item);
						Main.color(p, "&bUpdated lore!");
					}else if(args[1].equalsIgnoreCase("removeline")){
						if(args.length == 2 || args[2] == null){
							Main.color(p, "&c/ie lore removeline &7<line>");
							return false;
						}
						if(!ItemisInhand){
							Main.color(p, "&cItem in your hand not found!");
							return false;
						}
						// Uses the same zero-based range check as setline, and the refusal message
						// is shared with it.
						int line = Integer.parseInt(args[2]);
						if(!(line >= 0) || !p.getItemInHand().getItemMeta().hasLore() || !(line < p.getItemInHand().getItemMeta().getLore().size())){
							Main.color(p, "&cCannot set this line!");
							return false;
						}
						ItemStack item = p.getItemInHand();
						ItemMeta meta = item.getItemMeta();
						List<String> lore = new ArrayList<String>();
						if(meta.hasLore()){
							lore = meta.getLore();
						}
						// line is a primitive int, so List.remove(int) drops by position rather
						// than by value; later lines move up one place.
						lore.remove(line);
						meta.setLore(lore);
						item.setItemMeta(meta);
						p.setItemInHand(item);
						Main.color(p, "&bRemoved lore!");
					}else if(args[1].equalsIgnoreCase("clear")){
						if(!ItemisInhand){
							Main.color(p, "&cItem in your hand not found!");
							return false;
						}
						ItemStack item = p.getItemInHand();
						ItemMeta meta = item.getItemMeta();
						// A null lore removes the lore from the meta instead of leaving an empty
						// list.
						meta.setLore(null);
						item.setItemMeta(meta);
						p.setItemInHand(item);
						Main.color(p, "&aCleared lore!");
						
					}
				}else if(args[0].equalsIgnoreCase("ownerskull")){
					if(args.length == 1 || args[1] == null){
						Main.color(p, "&6/ie ownerskull &7<name>");
						return false;
					}
					boolean nullitem = p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR;
					if(nullitem){
						Main.color(p, "&cItem in your hand not found!");
						return false;
					}
					// A player head is SKULL_ITEM with data value 3; other skulls are refused.
					boolean noSkull = p.getItemInHand().getType() != Material.SKULL_ITEM || p.getItemInHand().getDurability() != 3;
					if(noSkull){
						Main.color(p, "&cRequire Player Head&7(397:3)&c Item in your hand!");
						return false;
					}
					ItemStack is = p.getItemInHand();
					SkullMeta meta = (SkullMeta) is.getItemMeta();
					// The name is stored exactly as typed; no check is made here that such a
					// player exists.
					meta.setOwner(args[1]);
					is.setItemMeta(meta);
					p.setItemInHand(is);
					Main.color(p, "&aset owner skull successfully");
					
					
					
			}else if(args[0].equalsIgnoreCase("ench")){
				if(args.length == 1){
					Main.color(p, "&c/ie ench &7<Enchantment_id> <level>");
					return false;
				}
				if(args[1].equalsIgnoreCase("list")){
					String entry = "";
					Main.color(p, "&aEnchantments list: ");
					Main.color(p, "");
					// Each entry is built with a trailing ", " that substring then cuts.
					// Capitalize splits only on whitespace, so ABC_DEF with id 7 turns into
					// "Abc_def", then "Abc def (7)".
					for (Enchantment en : Enchantment.values()) {
						int id = en.getId();
						entry = WordUtils.capitalize(en.getName().toLowerCase())+" &7(&b"+id+"&7), ";
						Main.color(p, " - &7"+entry.substring(0, entry.length()-2).replace("_", " "));
					}
					return false;
				}else if(args[1].equalsIgnoreCase("clear")){
					boolean nullitem = p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR;
					if(nullitem){
						Main.color(p, "&cItem in your hand not found!");
						return false;
					}
					ItemStack item = p.getItemInHand();
					ItemMeta meta = item.getItemMeta();
					// Removes every enchantment found on the meta; enchantments stored elsewhere
					// on the item are not touched.
					for(Enchantment e: meta.getEnchants().keySet()){
						meta.removeEnchant(e);
					}
					item.setItemMeta(meta);
					p.setItemInHand(item);
					Main.color(p, "&aCleared!");
					return false;
				}else if(args[1].equalsIgnoreCase("remove")){
					if(args.length == 2){
						Main.color(p, "&c/ie ench remove <Enchantment_id>");
						return false;
					}
					boolean nullitem = p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR;
					if(nullitem){
						Main.color(p, "&cItem in your hand not found!");
						return false;
					}
					int id;
					try {
						id = Integer.valueOf(args[2]);
					}catch (NumberFormatException e) {
						Main.color(p, "&c/ie ench remove <Enchantment_id>");
						return false;
					}
					ItemStack item = p.getItemInHand();
					// getById returns null for an unused id, which is caught here before
					// removeEnchantment is called.
					Enchantment ench = Enchantment.getById(id);
					if(ench == null){
						Main.color(p, "&cNot found enchantments id please check /ie ench list");
						return false;
					}
					// Changes the stack itself, so no ItemMeta write-back is needed in this
					// branch.
					item.removeEnchantment(ench);
					p.setItemInHand(item);
					Main.color(p, "&aRemoved!");
					return false;
				}else if(args[1].equalsIgnoreCase("all")){
					if(args.length == 2 || args[2] == null){
						Main.color(p, "&c/ie ench all <level>");
						return false;
					}
					boolean nullitem = p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR;
					if(nullitem){
						Main.color(p, "&cItem in your hand not found!");
						return false;
					}
					int level;
					try {
						level = Integer.valueOf(args[2]);
					}catch (NumberFormatException e) {
						Main.color(p, "&c/ie ench all <level>");
						return false;
					}
					ItemStack item = p.getItemInHand();
					// Maps every known enchantment to the one typed level. addUnsafeEnchantments
					// skips the level and item-type limits, so a sword also gets armour and bow
					// enchantments.
					HashMap<Enchantment, Integer> all = new HashMap<Enchantment, Integer>();
					for(Enchantment en: Enchantment.values()){
						all.put(en, level);
					}
					item.addUnsafeEnchantments(all);
					p.setItemInHand(item);
					Main.color(p, "&aEnchanted all &7Level ["+"&b"+level+"&7]&a !");
					return false;
				}else if(args[1].equalsIgnoreCase("allnatural")){
					boolean nullitem = p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR;
					if(nullitem){
						Main.color(p, "&cItem in your hand not found!");
						return false;
					}
					ItemStack item = p.getItemInHand();
					HashMap<Enchantment, Integer> all = new HashMap<Enchantment, Integer>();
					for(Enchantment en: Enchantment.values()){
						// Each enchantment gets its own highest normal level, but it is still
						// added unsafely, so types that do not fit the item are applied as well.
						all.put(en, en.getMaxLevel());
					}
					item.addUnsafeEnchantments(all);
					p.setItemInHand(item);
					Main.color(p, "&aEnchanted all &7Level ["+"&bNatural level&7]&a !");
					return false;
				}
				// Reached only when args[1] is none of the keywords; the numeric form needs both
				// an id and a level.
				if(args.length < 3){
					Main.color(p, "&c/ie ench &a<Enchantment_id> &7<level>");
					return false;
				}
				// Computed before the null checks but reported after them, so a missing argument
				// is reported before an empty hand.
				boolean nullitem = p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR;
				if(args[1] == null || args[2] == null){
					Main.color(p, "&c/ie ench <Enchantment_id> <level>");
					return false;
				}
				if(nullitem){
					Main.color(p, "&cItem in your hand not found!");
					return false;
				}
				
				ItemStack item = p.getItemInHand();
				
				// An id or level that is not a number gets the usage line. An unknown id makes the
				// enchant call fail. The exception is turned into a hint to check the list, and the
				// item is left unchanged.
				try {
					int id_ench = Integer.parseInt(args[1]);
					int level = Integer.parseInt(args[2]);
					item.addUnsafeEnchantment(Enchantment.getById(id_ench), level);
				}catch (NumberFormatException e) {
					Main.color(p, "&c/ie ench <Enchantment_id> <level>");
					return false;
				}catch (Exception e) {
					Main.color(p, "&cNot found enchantments id please check /ie ench list");
					return false;
				}
				// Runs only when the enchant call returned without an exception.
				p.setItemInHand(item);
				Main.color(p, "&aEnchanted!");
				
				
			}else if(args[0].equalsIgnoreCase("author")){
				// Sends fixed credit lines that include the version read from Main.getVersion.
				Main.color(p, "&aItemEdit v."+Main.getVersion()+" &7by ExampleDev");
				Main.color(p, "&f&lsee all resources: &ehttps://resources.example/authors/exampledev/");
				
			}else if(args[0].equalsIgnoreCase("dura")){
				if(args.length == 1){
					Main.color(p, "&c/ie dura &7<durability>");
					return false;
				}
				// Shared by the max, half and numeric forms, each of which checks it before
				// touching the item.
				boolean nullitem = p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR;
				if(args[1].equalsIgnoreCase("max")){				
					if(nullitem){
						Main.color(p, "&cItem in your hand not found!");
						return false;
					}
					ItemStack item = p.getItemInHand();
					// MAX is an undamaged item: damage 0.
					item.setDurability((short) 0);
					p.setItemInHand(item);
					Main.color(p, "&aset durability to &e&lMAX&a !");
					return false;
				}else if(args[1].equalsIgnoreCase("half")){
					if(nullitem){
						Main.color(p, "&cItem in your hand not found!");
						return false;
					}
					ItemStack item = p.getItemInHand();
					// Integer division rounds down: an item with a maximum of 60 gets damage 30,
					// and one with an odd maximum keeps the lower half.
					int half = item.getType().getMaxDurability() / 2;
					item.setDurability((short) half);
					p.setItemInHand(item);
					Main.color(p, "&aset durability to &e&lHALF&a !");
					return false;		
				}
				if(args[1] == null){
					Main.color(p, "&c/ie dura &7<durability>");
					return false;
				}
				if(nullitem){
					Main.color(p, "&cItem in your hand not found!");
					return false;
				}
				
				// The typed number counts remaining uses, not damage, and only values above the
				// item's maximum are refused here.
				int value = Integer.parseInt(args[1]);
				ItemStack item = p.getItemInHand();
				int max = item.getType().getMaxDurability();
				if(value > max){
					Main.color(p, "&cValue&7("+"&c"+value+"&7)"+" &c> Max Durability&7("+max+"&7)");
					return false;
				}			
				// Stored damage is max minus the remaining uses: with max 60 and value 45 the
				// damage is 15, and value 60 gives 0, a full item.
				item.setDurability((short) (max - value));
				p.setItemInHand(item);
				Main.color(p, "&aset durability to &e&l"+value+"&a !");
				return false;
			}else if(args[0].equalsIgnoreCase("unbreakable")){
				if(args.length < 2 || args[1] == null){
					Main.color(p, "&c/ie unbreakable <true/false>");
					return false;
				}
				
				boolean nullitem = p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR;
				if(nullitem){
					Main.color(p, "&cItem in your hand not found!");
					return false;
				}
				
				// Only true and false are matched, ignoring case; any other word changes nothing
				// and sends no reply.
				if(args[1].equalsIgnoreCase("true")){
					ItemStack item = p.getItemInHand();
					ItemMeta meta = item.getItemMeta();					
					
					// remaining is below max exactly when stored damage is positive, so 0 or
					// negative damage counts as undamaged.
					int remaining =  item.getType().getMaxDurability() - item.getDurability();			
					boolean damaged = remaining < item.getType().getMaxDurability();
					
					// A worn item is refused, and the message points the player to /ie dura max
					// first.
					if(damaged){
						Main.color(p, "&9Need durability 100%! &7you can type: /ie dura max &9before use this command!");
						return false;						
					}
					// Refusing an item that is already unbreakable gives a distinct message
					// instead of setting the tag again.
					if(meta.spigot().isUnbreakable()){
						Main.color(p, "&cUnbreakable item already!");
						return false;
					}		
					meta.spigot().setUnbreakable(true);
					item.setItemMeta(meta);
					p.setItemInHand(item);
					Main.color(p, "&aset Unbreakable item now !");
					return false;
					
				}else if(args[1].equalsIgnoreCase("false")){	
					
					ItemStack item = p.getItemInHand();
					ItemMeta meta = item.getItemMeta();
					// The reverse check, so clearing a tag that is not set is reported instead of
					// being written again.
					if(!meta.spigot().isUnbreakable()){
						Main.color(p, "&cBreakable item already!");
						return false;
					}
					meta.spigot().setUnbreakable(false);
					item.setItemMeta(meta);
					p.setItemInHand(item);
					Main.color(p, "&aset breakable item now !");
					return false;
				}	
			}else if(args[0].equalsIgnoreCase("flag")){
				if(args.length == 1){
					// The six flag names shown here map one-to-one onto the branches below.
					Main.color(p, "&c/ie flag &f<&6attribute&f,&6destroy&f,&6place&f,&6enchant&f,&6potion&f,&6unbreakable&f> <true/false>");
					return false;								
				}else if(args[1].equalsIgnoreCase("list") && args.length == 2){
					Main.color(p, "&6&lFlag list: ");
					Main.color(p, " - &7Attribute");
					Main.color(p, " - &7Destroy");
					Main.color(p, " - &7Place");
					Main.color(p, " - &7Enchant");
					Main.color(p, " - &7Potion");
					Main.color(p, " - &7Unbreakable");
					return false;
				}
				if(args.length < 3 || args[1] == null || args[2] == null){
					Main.color(p, "&c/ie flag &f<&6attribute&f,&6destroy&f,&6place&f,&6enchant&f,&6potion&f,&6unbreakable&f> <true/false>");
					return false;
				}
				boolean nullitem = p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR;
				if(nullitem){
					Main.color(p, "&cItem in your hand not found!");
					return false;
				}
				
				// The meta is read once here and written back only inside the branch that matches
				// the flag name.
				ItemStack item = p.getItemInHand();
				ItemMeta meta = item.getItemMeta();
				if(args[1].equalsIgnoreCase("attribute")){
					// Only the word true, in any case, makes getBoolean true. So false or any
					// other word adds the HIDE flag, and true removes it and shows that tooltip
					// section: "/ie flag enchant false" hides the enchantments.
					if(!getBoolean(args[2])){
						meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
					}else{
						meta.removeItemFlags(ItemFlag.HIDE_ATTRIBUTES);
					}
					item.setItemMeta(meta);
					p.setItemInHand(item);
					// The message parses args[2] again, so a word such as "maybe" is reported as
					// false, matching what was applied.
					Main.color(p, "&6set Flag: &7"+args[1]+"&6 to "+getBoolean(args[2]));
				}else if(args[1].equalsIgnoreCase("destroy")){
					if(!getBoolean(args[2])){
						meta.addItemFlags(ItemFlag.HIDE_DESTROYS);
					}else{
						meta.removeItemFlags(ItemFlag.HIDE_DESTROYS);
					}
					item.setItemMeta(meta);
					p.setItemInHand(item);
					Main.color(p, "&6set Flag: &7"+args[1]+"&6 to "+getBoolean(args[2]));
				}else if(args[1].equalsIgnoreCase("enchant")){
					if(!getBoolean(args[2])){
						meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					}else{
						meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
					}
					item.setItemMeta(meta);
					p.setItemInHand(item);
					Main.color(p, "&6set Flag: &7"+args[1]+"&6 to "+getBoolean(args[2]));
				}else if(args[1].equalsIgnoreCase("place")){
					if(!getBoolean(args[2])){
						meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
					}else{
						meta.removeItemFlags(ItemFlag.HIDE_PLACED_ON);
					}
					item.setItemMeta(meta);
					p.setItemInHand(item);
					Main.color(p, "&6set Flag: &7"+args[1]+"&6 to "+getBoolean(args[2]));
				}else if(args[1].equalsIgnoreCase("potion")){
					if(!getBoolean(args[2])){
						meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
					}else{
						meta.removeItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
					}
					item.setItemMeta(meta);
					p.setItemInHand(item);
					Main.color(p, "&6set Flag: &7"+args[1]+"&6 to "+getBoolean(args[2]));
				}else if(args[1].equalsIgnoreCase("unbreakable")){
					if(!getBoolean(args[2])){
						meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
					}else{
						meta.removeItemFlags(ItemFlag.HIDE_UNBREAKABLE);
					}
					item.setItemMeta(meta);
					p.setItemInHand(item);
					Main.color(p, "&6set Flag: &7"+args[1]+"&6 to "+getBoolean(args[2]));
				}else{
					// An unknown flag name leaves the item unchanged, because the meta is not
					// written back.
					Main.color(p, "&cNot found this flag!");
				}
				
			}
			}

		}
		// The only return for paths that fall through; success and failure alike return false.
		return false;
	}
	
	/**
	 * Wraps Boolean.parseBoolean: true only for the text "true" ignoring case, and false for
	 * anything else, including null.
	 */
	public boolean getBoolean(String text){
		return Boolean.parseBoolean(text);
	}
}
