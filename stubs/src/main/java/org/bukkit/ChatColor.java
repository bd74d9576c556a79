// Stand-in for the Bukkit/Spigot API: chat colour and format codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
	/** The given char before a colour or format code becomes the section sign; anything else stays as typed. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the code letter's case, unlike Bukkit, which lower-cases it.
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
