// Stand-in for the Minecraft server: loads one plug-in from its jar, enables it, and lets one player type
// commands on standard input, printing what the player and the console are sent and the item in the player's hand.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {
	private final PrintStream out;
	private final Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();
	private final ConsoleCommandSender console = new Console();

	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Arguments: the plug-in jar, then the item in hand (MATERIAL or MATERIAL:data; empty when left out), then the player's permissions. */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		StandInServer server = new StandInServer(out);
		server.load(new File(args[0]));
		List<String> rest = new ArrayList<String>(Arrays.asList(args).subList(1, args.length));
		Player player = server.join(!rest.isEmpty() && rest.get(0).matches("[A-Z_]+(:\\d+)?") ? rest.remove(0) : "AIR", rest);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.chat(player, line);
			} catch (Exception e) {
				e.printStackTrace(out);
			}
			out.println("[hand] " + player.getItemInHand());
		}
	}

	/** Reads plugin.yml from the plug-in's jar (or classes folder), creates its main class, registers and enables it. */
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.init(description);
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
	}

	/** A player holding the item (MATERIAL or MATERIAL:data) and exactly the permissions named. */
	public Player join(String item, Collection<String> permissions) {
		String[] type = item.split(":");
		return new OnlinePlayer(new ItemStack(Material.valueOf(type[0]), Short.parseShort(type.length > 1 ? type[1] : "0")), permissions);
	}

	/** A line the player types: /label args... runs the command of that name or alias. */
	public void chat(Player player, String line) {
		String[] words = line.split(" ");
		// A line without a slash gets "Unknown command." here, where a server would send it as
		// chat.
		String label = line.startsWith("/") ? words[0].substring(1) : "";
		for (JavaPlugin plugin : plugins.values()) {
			for (String name : plugin.getDescription().getCommands().keySet()) {
				PluginCommand command = plugin.getCommand(name);
				if (name.equalsIgnoreCase(label) || command.getAliases().contains(label.toLowerCase())) {
					// The executor's false result is dropped; Bukkit would then send the command's
					// usage text.
					command.execute(player, label, Arrays.copyOfRange(words, 1, words.length));
					return;
				}
			}
		}
		player.sendMessage("Unknown command.");
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	private abstract class Sender implements CommandSender {
		@Override
		public void sendMessage(String message) {
			out.println(message);
		}
	}

	private class Console extends Sender implements ConsoleCommandSender {
		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	}

	private class OnlinePlayer extends Sender implements Player {
		private ItemStack hand;
		private final Collection<String> permissions;

		OnlinePlayer(ItemStack hand, Collection<String> permissions) {
			this.hand = hand;
			this.permissions = permissions;
		}

		@Override
		public ItemStack getItemInHand() {
			return hand;
		}

		@Override
		public void setItemInHand(ItemStack item) {
			hand = item;
		}

		@Override
		public boolean hasPermission(String name) {
			return permissions.contains(name);
		}
	}
}
