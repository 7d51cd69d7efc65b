/*
 * Each test loads the plug-in afresh into a new temp folder and takes the GenerateFromFile that
 * onEnable stored, then checks type names, colour-code conversions, legacy ids and language
 * lookups.
 */
package com.github.veldetor.itemlorestats;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

// GenerateFromFile's public calls, on the instance that the enabled plug-in created.
class GenerateFromFileTest {

	@TempDir
	File plugins;
	GenerateFromFile items;

	@BeforeEach
	void start() throws Exception {
		// Enabling copies config.yml and language.yml into plugins/ItemLoreStats and sets the
		// static plugin field read on the next line.
		new StandInServer(plugins).load(new File("target/classes"));
		items = ItemLoreStats.plugin.generateFromFile;
	}

	@Test
	void setTypeNamesPickaxesSpadesAndPotatoes() {
		assertEquals("Pickaxe", items.setType(Material.IRON_PICKAXE));
		assertEquals("Spade", items.setType(Material.GOLD_SPADE));
		// A material that setType does not handle gives the text Error, not null.
		assertEquals("Error", items.setType(Material.POTATO));
	}

	@Test
	void colourCodes() {
		// %n becomes a run of spaces, and extraction gives the codes last first: &c&l comes back
		// as &l&c.
		assertEquals("§6Gold        §lBold", items.replaceTooltipColour("&6Gold%n&lBold"));
		assertEquals("&6Gold", items.includeTooltipColour("§6Gold"));
		assertEquals("&l&c", items.extractTooltipColour("&c&lHit"));
	}

	@Test
	void legacyIds() {
		assertEquals(276, items.materialToId(items.idToMaterial(276)));
		assertEquals(1337, items.materialToId(Material.POTATO));
		assertEquals(Material.POTATO, items.idToMaterial(1337));
	}

	@Test
	void languageMessagesComeFromTheDataFolder() throws Exception {
		// Overwrites the language.yml copied at enable; a key the file lacks gets the fixed
		// failure text checked next.
		Files.writeString(new File(plugins, "ItemLoreStats/language.yml").toPath(), "Greeting: '&aHello'\n");
		assertEquals("§aHello", items.getResponse("Greeting"));
		assertEquals("*********** Failed to load message from language file! ***********", items.getResponse("Missing"));
	}
}
