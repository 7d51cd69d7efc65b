package com.github.veldetor.itemlorestats;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import com.github.veldetor.itemlorestats.Util.Util_ProtocolLib;

public class ItemLoreStats extends JavaPlugin {

	public static ItemLoreStats plugin;

	GenerateFromFile generateFromFile;

	@Override
	public void onEnable() {
		plugin = this;
		saveResource("config.yml", false);
		saveResource("language.yml", false);
		generateFromFile = new GenerateFromFile();
		// ProtocolLib is a dependency in plugin.yml, so the server has loaded it by now.
		new Util_ProtocolLib(this).cancelHealthPacketUpdate();
	}

	// /ils export <name> and /ils import <name> [newName]; false makes the server show the usage.
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = (Player) sender;
		if (args.length == 2 && args[0].equalsIgnoreCase("export")) {
			generateFromFile.exportWeapon(player, args[1]);
			return true;
		}
		if ((args.length == 2 || args.length == 3) && args[0].equalsIgnoreCase("import")) {
			ItemStack item = generateFromFile.importWeapon(args[1], args.length == 3 ? args[2] : "noChange", player.getName());
			if (item == null) player.sendMessage(ChatColor.RED + "Failed to import " + ChatColor.GOLD + args[1] + ChatColor.RED + "!");
			else player.getInventory().addItem(item);
			return true;
		}
		return false;
	}
}
