// Stand-in for a Minecraft server, which no registry serves: it does the host's part and no more.
// It enables ProtocolLib's stand-in, loads one plug-in jar as a server does (plugin.yml, main
// class, data folder plugins/<name>/), joins one player, sends that player a health update,
// then hands the player's commands, read from standard input, to the plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

public class StandInServer {

	private final File pluginsFolder;
	private final Map<String, Command> commands = new HashMap<>();
	private JavaPlugin plugin;

	public StandInServer(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		// The plug-in depends on ProtocolLib, so it is enabled first.
		new ProtocolLibrary().onEnable();
	}

	/** Loads and enables the plug-in in a jar, or in a folder laid out as one. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File pluginFile) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, name));
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((label, properties) -> commands.put(label, new Command(properties.get("usage"))));
		plugin.onEnable();
		System.out.println("Enabled " + name + " " + description.get("version"));
		return plugin;
	}

	public Player join(String name) {
		Player player = new Player(name);
		System.out.println(name + " joined; health update "
				+ (sendHealthUpdate(player) ? "delivered to the client" : "cancelled by a listener"));
		return player;
	}

	/** Sends the player an UPDATE_HEALTH packet through ProtocolLib; true when the client got it. */
	public boolean sendHealthUpdate(Player player) {
		PacketContainer packet = new PacketContainer(PacketType.Play.Server.UPDATE_HEALTH);
		ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet);
		return player.getReceived().contains(packet);
	}

	/** A typed command such as "/ils export Blade". */
	public void command(Player player, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			player.sendMessage("Unknown command");
		} else if (!plugin.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			player.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		server.load(new File(args[0]));
		Player player = server.join("Steve");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank()) continue;
			System.out.println("> " + line);
			server.command(player, line);
			ItemStack held = player.getItemInHand();
			if (held == null) {
				System.out.println("Holds nothing");
			} else {
				ItemMeta meta = held.getItemMeta();
				System.out.println("Holds " + held.getType() + " named " + meta.getDisplayName());
				if (meta.getLore() != null) meta.getLore().forEach(lore -> System.out.println("  | " + lore));
				System.out.println("  enchantments " + held.getEnchantments());
			}
		}
	}
}
