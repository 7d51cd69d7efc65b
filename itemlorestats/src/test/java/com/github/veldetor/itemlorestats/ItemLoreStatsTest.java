package com.github.veldetor.itemlorestats;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

// The plug-in as the stand-in server enables it, driven by the player's commands.
class ItemLoreStatsTest {

	/**
	 * Enchants is one string of NAME.level pairs, each ending in a comma; the export test expects
	 * that same trailing comma back.
	 */
	static final String BLADE = """
			Item:
			  Config:
			    name: '&6Blade'
			    id: 276
			  Attributes:
			    damage: '&c+7'
			    critChance: 5%
			    durability: 250/250
			    soulbound: true
			  Spells:
			    Fireball: true
			  Enchants: DAMAGE_ALL.5,DURABILITY.3,
			""";

	@TempDir
	File plugins;
	File dataFolder;
	StandInServer server;
	Player player;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(plugins);
		server.load(new File("target/classes"));
		// Steve joins after enabling, so the plug-in's listener cancels his health packet and
		// getReceived below holds only chat lines.
		player = server.join("Steve");
		dataFolder = new File(plugins, "ItemLoreStats");
	}

	void save(String name, String yaml) throws IOException {
		// The folder is made first because writeString fails when the parent directory is absent.
		new File(dataFolder, "SavedItems").mkdirs();
		Files.writeString(new File(dataFolder, "SavedItems/" + name + ".yml").toPath(), yaml);
	}

	YamlConfiguration saved(String name) throws IOException {
		YamlConfiguration config = new YamlConfiguration();
		config.load(new File(dataFolder, "SavedItems/" + name + ".yml"));
		return config;
	}

	@Test
	void startWritesTheDefaultsAndIlsAloneShowsTheUsage() {
		assertTrue(new File(dataFolder, "config.yml").isFile());
		assertTrue(new File(dataFolder, "language.yml").isFile());
		server.command(player, "/ils");
		// onCommand returns false when there are no arguments, so the server answers with
		// plugin.yml's usage, <command> replaced by the typed label.
		assertEquals(List.of("/ils export <name> | /ils import <name> [newName]"), player.getReceived());
	}

	@Test
	void importGivesTheSavedItem() throws IOException {
		save("Blade", BLADE);
		server.command(player, "/ils import Blade");
		ItemStack held = player.getItemInHand();
		assertEquals(Material.DIAMOND_SWORD, held.getType());
		// Import puts §f before the saved name; the lore keeps the attribute order with blank
		// separators, and Soulbound names the importing player.
		assertEquals("§f§6Blade", held.getItemMeta().getDisplayName());
		assertEquals(List.of("Damage: §c+7", "Crit Chance: 5%", "", "Durability: 250/250", "", "Soulbound Steve", "Cast Fireball"),
				held.getItemMeta().getLore());
		assertEquals(Map.of(Enchantment.DAMAGE_ALL, 5, Enchantment.DURABILITY, 3), held.getEnchantments());
	}

	@Test
	void exportSavesTheHeldItem() throws IOException {
		save("Blade", BLADE);
		server.command(player, "/ils import Blade");
		server.command(player, "/ils export Copy");
		assertEquals(List.of("§dSuccessfully exported §6Copy§d!"), player.getReceived());
		YamlConfiguration copy = saved("Copy");
		// Export turns § back into &, so the §f that import added is saved as &f.
		assertEquals("&f&6Blade", copy.getString("Item.Config.name"));
		assertEquals(276, copy.getInt("Item.Config.id"));
		assertEquals("&c+7", copy.getString("Item.Attributes.damage"));
		assertEquals("5%", copy.getString("Item.Attributes.critChance"));
		assertEquals("250/250", copy.getString("Item.Attributes.durability"));
		assertTrue(copy.getBoolean("Item.Attributes.soulbound"));
		assertTrue(copy.getBoolean("Item.Spells.Fireball"));
		assertEquals("DAMAGE_ALL.5,DURABILITY.3,", copy.getString("Item.Enchants"));

		// an item without a display name is saved under its material's name and imports again
		Player alex = server.join("Alex");
		ItemStack sword = new ItemStack(Material.IRON_SWORD, 1);
		ItemMeta meta = sword.getItemMeta();
		meta.setLore(List.of("Damage: 3"));
		sword.setItemMeta(meta);
		alex.getInventory().addItem(sword);
		server.command(alex, "/ils export Unnamed");
		// Only the export line is received, so importing that file sent no failure message.
		server.command(alex, "/ils import Unnamed");
		assertEquals(List.of("§dSuccessfully exported §6Unnamed§d!"), alex.getReceived());
		assertEquals("IRON_SWORD", saved("Unnamed").getString("Item.Config.name"));
	}

	@Test
	void colouredSoulboundAndCastLabelsAreKeptByExport() throws IOException {
		Files.writeString(new File(dataFolder, "language.yml").toPath(), "SpellMessages:\n  CastSpell:\n    ItemInHand: '&5Cast'\n");
		// The label change stays in memory and is never saved to config.yml, while the language
		// file is rewritten after enabling.
		ItemLoreStats.plugin.getConfig().set("statNames.soulbound", "&8Soulbound");
		save("Blade", BLADE);
		server.command(player, "/ils import Blade");
		server.command(player, "/ils export Copy");
		assertTrue(saved("Copy").getBoolean("Item.Attributes.soulbound"));
		assertTrue(saved("Copy").getBoolean("Item.Spells.Fireball"));
	}

	@Test
	void leatherKeepsItsColourThroughImportAndExport() throws IOException {
		// Here id is a section, not a number: the numeric id plus a colour in Bukkit's ==: Color
		// form.
		save("Cap", """
				Item:
				  Config:
				    name: Cap
				    id:
				      id: 298
				      colour:
				        ==: Color
				        RED: 10
				        GREEN: 20
				        BLUE: 30
				  Attributes:
				    armour: 2
				  Enchants: ''
				""");
		// The third argument renames the item, so Cap is imported as Hood.
		server.command(player, "/ils import Cap Hood");
		LeatherArmorMeta meta = (LeatherArmorMeta) player.getItemInHand().getItemMeta();
		assertEquals("§fHood", meta.getDisplayName());
		assertEquals(List.of(10, 20, 30), List.of(meta.getColor().getRed(), meta.getColor().getGreen(), meta.getColor().getBlue()));

		server.command(player, "/ils export Hood");
		YamlConfiguration hood = saved("Hood");
		assertEquals(298, hood.getInt("Item.Config.id.id"));
		assertEquals(30, hood.getColor("Item.Config.id.colour").getBlue());
		// getString gives any value's text, so this holds whether armour is stored as a number or
		// a string.
		assertEquals("2", hood.getString("Item.Attributes.armour"));
	}

	@Test
	void aMissingFileOrAnEnchantmentTheItemCantTakeFailsTheImport() throws IOException {
		// PROTECTION_FALL fits only boots, so adding it to the sword throws and the import fails.
		save("Bad", BLADE.replace("DAMAGE_ALL.5", "PROTECTION_FALL.4"));
		server.command(player, "/ils import Bad");
		server.command(player, "/ils import Missing");
		assertNull(player.getItemInHand());
		assertEquals(List.of("§cFailed to import §6Bad§c!", "§cFailed to import §6Missing§c!"), player.getReceived());
	}

	@Test
	void exportRefusesANameOutsideSavedItemsAndAnItemWithoutLore() throws IOException {
		save("Blade", BLADE);
		server.command(player, "/ils import Blade");
		String config = Files.readString(new File(dataFolder, "config.yml").toPath());
		// A name that climbs out of SavedItems must leave config.yml unchanged.
		server.command(player, "/ils export ../config");
		assertEquals(config, Files.readString(new File(dataFolder, "config.yml").toPath()));

		Player alex = server.join("Alex");
		// A bare ItemStack has null lore, which export refuses before creating any file.
		alex.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
		server.command(alex, "/ils export Plain");
		assertEquals(List.of("§cFailed to export: Item in hand doesn't contain any lore!"), alex.getReceived());
		assertFalse(new File(dataFolder, "SavedItems/Plain.yml").exists());
	}
}
