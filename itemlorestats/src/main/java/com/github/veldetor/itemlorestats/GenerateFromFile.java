/*
 * Saves the name, type, lore stats, leather colour, spells and enchantments of the item a player
 * holds into SavedItems/<name>.yml, and rebuilds an ItemStack with matching lore and enchantments
 * from such a file. Colour codes move between two forms: includeTooltipColour turns section signs
 * into & codes for storage, and replaceTooltipColour turns & codes back into ChatColor sequences
 * when lore is built or compared. Stat and spell labels come from the plugin config under
 * statNames. materialToId and idToMaterial map tools, weapons, the bow and armour to the numeric
 * ids kept in the file, and leather armour ids 298–301 also keep a colour. getResponse,
 * exportWeapon and importWeapon all share the PlayerDataConfig field, so export and import fetch
 * the spell-cast text through getResponse before they put their own configuration there.
 */
package com.github.veldetor.itemlorestats;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Holds no state between calls beyond the two fields below. Each method that reads or writes YAML
 * assigns a fresh YamlConfiguration to PlayerDataConfig, so the field only holds whatever the
 * latest call loaded or built.
 */
public class GenerateFromFile implements Listener{

	//Attributes
	private File PlayerDataFile;
	/**
	 * Reused for language.yml by getResponse and for item files by the export and import methods.
	 * Whichever of them ran last decides what it holds. That is why the cast-spell text must be
	 * fetched before an item configuration is put here.
	 */
	private FileConfiguration PlayerDataConfig;

	/**
	 * Resolves a saved-item name to <data folder>/SavedItems/<name>.yml and refuses any name whose
	 * canonical path leaves that folder. For example, "Sword" resolves to .../SavedItems/Sword.yml
	 * and passes. A name such as "../config" canonicalises to a path beside the folder, fails the
	 * prefix test and throws IOException, which both callers catch.
	 */
	private File savedItemFile(String itemName) throws IOException {
		File savedItemsFolder = new File(ItemLoreStats.plugin.getDataFolder() + File.separator + "SavedItems");
		File itemFile = new File(savedItemsFolder + File.separator + itemName + ".yml");
		// The trailing separator stops a sibling folder whose name merely begins with SavedItems,
		// such as SavedItemsOld, from passing the startsWith check.
		String folderPath = savedItemsFolder.getCanonicalPath() + File.separator;
		if (!itemFile.getCanonicalPath().startsWith(folderPath)) {
			throw new IOException("Item file is outside the SavedItems folder: " + itemName);
		}
		return itemFile;
	}

	// ***** get a message (response) from language file *****
	public String getResponse(String getKeyFromLanguageFile){
		// Reads language.yml from disk again on every call and converts the & codes of the
		// looked-up value. A missing key gives null from getString, and replaceTooltipColour then
		// throws on it. That exception is caught here, so callers get the failure text below
		// rather than null.
		try {
			this.PlayerDataConfig = new YamlConfiguration();
			this.PlayerDataConfig.load(new File(ItemLoreStats.plugin.getDataFolder() + File.separator + "language.yml"));
			return replaceTooltipColour(PlayerDataConfig.getString(getKeyFromLanguageFile));
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("*********** Failed to load message from language file! ***********");
		}
		// Returned in place of null, so callers that concatenate or prefix-match the response
		// still get a string, just not one any lore line will contain.
		return "*********** Failed to load message from language file! ***********";
	}

	/**
	 * Covers only the tools, weapons, bow and armour listed here. Any other id, including the 1337
	 * that materialToId returns for unknown materials, falls through to POTATO. setType reports
	 * POTATO as "Error".
	 */
	@SuppressWarnings("deprecation")
	public Material idToMaterial(int id) {

		if(id == 256) return Material.IRON_SPADE;
		if(id == 257) return Material.IRON_PICKAXE;
		if(id == 258) return Material.IRON_AXE;
		if(id == 261) return Material.BOW;
		if(id == 267) return Material.IRON_SWORD;
		if(id == 268) return Material.WOOD_SWORD;
		if(id == 269) return Material.WOOD_SPADE;
		if(id == 270) return Material.WOOD_PICKAXE;
		if(id == 271) return Material.WOOD_AXE;
		if(id == 272) return Material.STONE_SWORD;
		if(id == 273) return Material.STONE_SPADE;
		if(id == 274) return Material.STONE_PICKAXE;
		if(id == 275) return Material.STONE_AXE;
		if(id == 276) return Material.DIAMOND_SWORD;
		if(id == 277) return Material.DIAMOND_SPADE;
		if(id == 278) return Material.DIAMOND_PICKAXE;
		if(id == 279) return Material.DIAMOND_AXE;
		if(id == 283) return Material.GOLD_SWORD;
		if(id == 284) return Material.GOLD_SPADE;
		if(id == 285) return Material.GOLD_PICKAXE;
		if(id == 286) return Material.GOLD_AXE;
		if(id == 290) return Material.WOOD_HOE;
		if(id == 291) return Material.STONE_HOE;
		if(id == 292) return Material.IRON_HOE;
		if(id == 293) return Material.DIAMOND_HOE;
		if(id == 294) return Material.GOLD_HOE;
		
		// Ids 298 to 301 are the leather pieces. exportWeapon and importWeapon test these exact
		// numbers to decide whether a colour is stored alongside the id.
		if(id == 298) return Material.LEATHER_HELMET;
		if(id == 299) return Material.LEATHER_CHESTPLATE;
		if(id == 300) return Material.LEATHER_LEGGINGS;
		if(id == 301) return Material.LEATHER_BOOTS;
		if(id == 302) return Material.CHAINMAIL_HELMET;
		if(id == 303) return Material.CHAINMAIL_CHESTPLATE;
		if(id == 304) return Material.CHAINMAIL_LEGGINGS;
		if(id == 305) return Material.CHAINMAIL_BOOTS;
		if(id == 306) return Material.IRON_HELMET;
		if(id == 307) return Material.IRON_CHESTPLATE;
		if(id == 308) return Material.IRON_LEGGINGS;
		if(id == 309) return Material.IRON_BOOTS;
		if(id == 310) return Material.DIAMOND_HELMET;
		if(id == 311) return Material.DIAMOND_CHESTPLATE;
		if(id == 312) return Material.DIAMOND_LEGGINGS;
		if(id == 313) return Material.DIAMOND_BOOTS;
		if(id == 314) return Material.GOLD_HELMET;
		if(id == 315) return Material.GOLD_CHESTPLATE;
		if(id == 316) return Material.GOLD_LEGGINGS;
		if(id == 317) return Material.GOLD_BOOTS;
		
		if(id == 392) return Material.POTATO;

		// Fallback for every unmatched id. An item exported with an unlisted material therefore
		// comes back as a potato: materialToId gives 1337, and idToMaterial(1337) lands here.
		return Material.POTATO;

	}

	/**
	 * Inverse of idToMaterial for the same set of materials. Each id returned here maps back to
	 * the same Material there, so saved ids round-trip.
	 */
	@SuppressWarnings("deprecation")
	public int materialToId(Material mat) {

		if(mat == Material.IRON_SPADE) return 256;
		if(mat == Material.IRON_PICKAXE) return 257;
		if(mat == Material.IRON_AXE) return 258;
		if(mat == Material.BOW) return 261;
		if(mat == Material.IRON_SWORD) return 267;
		if(mat == Material.WOOD_SWORD) return 268;
		if(mat == Material.WOOD_SPADE) return 269;
		if(mat == Material.WOOD_PICKAXE) return 270;
		if(mat == Material.WOOD_AXE) return 271;
		if(mat == Material.STONE_SWORD) return 272;
		if(mat == Material.STONE_SPADE) return 273;
		if(mat == Material.STONE_PICKAXE) return 274;
		if(mat == Material.STONE_AXE) return 275;
		if(mat == Material.DIAMOND_SWORD) return 276;
		if(mat == Material.DIAMOND_SPADE) return 277;
		if(mat == Material.DIAMOND_PICKAXE) return 278;
		if(mat == Material.DIAMOND_AXE) return 279;
		if(mat == Material.GOLD_SWORD) return 283;
		if(mat == Material.GOLD_SPADE) return 284;
		if(mat == Material.GOLD_PICKAXE) return 285;
		if(mat == Material.GOLD_AXE) return 286;
		if(mat == Material.WOOD_HOE) return 290;
		if(mat == Material.STONE_HOE) return 291;
		if(mat == Material.IRON_HOE) return 292;
		if(mat == Material.DIAMOND_HOE) return 293;
		if(mat == Material.GOLD_HOE) return 294;
		
		if(mat == Material.LEATHER_HELMET) return 298;
		if(mat == Material.LEATHER_CHESTPLATE) return 299;
		if(mat == Material.LEATHER_LEGGINGS) return 300;
		if(mat == Material.LEATHER_BOOTS) return 301;
		if(mat == Material.CHAINMAIL_HELMET) return 302;
		if(mat == Material.CHAINMAIL_CHESTPLATE) return 303;
		if(mat == Material.CHAINMAIL_LEGGINGS) return 304;
		if(mat == Material.CHAINMAIL_BOOTS) return 305;
		if(mat == Material.IRON_HELMET) return 306;
		if(mat == Material.IRON_CHESTPLATE) return 307;
		if(mat == Material.IRON_LEGGINGS) return 308;
		if(mat == Material.IRON_BOOTS) return 309;
		if(mat == Material.DIAMOND_HELMET) return 310;
		if(mat == Material.DIAMOND_CHESTPLATE) return 311;
		if(mat == Material.DIAMOND_LEGGINGS) return 312;
		if(mat == Material.DIAMOND_BOOTS) return 313;
		if(mat == Material.GOLD_HELMET) return 314;
		if(mat == Material.GOLD_CHESTPLATE) return 315;
		if(mat == Material.GOLD_LEGGINGS) return 316;
		if(mat == Material.GOLD_BOOTS) return 317;

		
		// This value is written to Item.Config.id for any other material. On import it is shorter
		// than four characters, so it is read as a plain id and becomes POTATO.
		return 1337; // ID for ERROR

	}

	/**
	 * Converts section-sign colour codes to & form before they are written to YAML. For example,
	 * "§cFire" becomes "&cFire". The section sign is not a regex metacharacter, so replaceAll
	 * treats it literally. A null input throws NullPointerException.
	 */
	public String includeTooltipColour(String input) {

		return input.replaceAll("§", "&");

	}

	/**
	 * Turns & codes into ChatColor sequences for display and comparison. For example, "&cDamage"
	 * becomes ChatColor.RED followed by "Damage". Only lowercase codes listed here are converted,
	 * so "&C" is left unchanged. A null input throws NullPointerException.
	 */
	public String replaceTooltipColour(String input) {

		String toolTipColour = input;

		// "%n" is handled first and becomes eight spaces rather than a line break. It cannot
		// collide with the "&n" underline code below because that code needs the ampersand.
		toolTipColour = toolTipColour.replaceAll("%n", "        ");
		toolTipColour = toolTipColour.replaceAll("&r", ChatColor.RESET + "");
		toolTipColour = toolTipColour.replaceAll("&o", ChatColor.ITALIC + "");
		toolTipColour = toolTipColour.replaceAll("&n", ChatColor.UNDERLINE + "");
		toolTipColour = toolTipColour.replaceAll("&m", ChatColor.STRIKETHROUGH + "");
		toolTipColour = toolTipColour.replaceAll("&l", ChatColor.BOLD + "");
		toolTipColour = toolTipColour.replaceAll("&k", ChatColor.MAGIC + "");
		toolTipColour = toolTipColour.replaceAll("&f", ChatColor.WHITE + "");
		toolTipColour = toolTipColour.replaceAll("&e", ChatColor.YELLOW + "");
		toolTipColour = toolTipColour.replaceAll("&d", ChatColor.LIGHT_PURPLE + "");
		toolTipColour = toolTipColour.replaceAll("&c", ChatColor.RED + "");
		toolTipColour = toolTipColour.replaceAll("&b", ChatColor.AQUA + "");
		toolTipColour = toolTipColour.replaceAll("&a", ChatColor.GREEN + "");
		toolTipColour = toolTipColour.replaceAll("&9", ChatColor.BLUE + "");
		toolTipColour = toolTipColour.replaceAll("&8", ChatColor.DARK_GRAY + "");
		toolTipColour = toolTipColour.replaceAll("&7", ChatColor.GRAY + "");
		toolTipColour = toolTipColour.replaceAll("&6", ChatColor.GOLD + "");
		toolTipColour = toolTipColour.replaceAll("&5", ChatColor.DARK_PURPLE + "");
		toolTipColour = toolTipColour.replaceAll("&4", ChatColor.DARK_RED + "");
		toolTipColour = toolTipColour.replaceAll("&3", ChatColor.DARK_AQUA + "");
		toolTipColour = toolTipColour.replaceAll("&2", ChatColor.DARK_GREEN + "");
		toolTipColour = toolTipColour.replaceAll("&1", ChatColor.DARK_BLUE + "");
		toolTipColour = toolTipColour.replaceAll("&0", ChatColor.BLACK + "");

		return toolTipColour;

	}

	/**
	 * Collects the & codes found anywhere in the input, each at most once. They come out in the
	 * fixed order of the checks below, not in the order they appear: formatting codes first, then
	 * colours from f down to 0. For example, "&a&lSpeed" gives "&l&a". Only & form is detected, so
	 * the result can be empty.
	 */
	public String extractTooltipColour(String input) {

		String toolTipColour = "";

		if (input.contains("&r")) toolTipColour = toolTipColour + ("&r");
		if (input.contains("&o")) toolTipColour = toolTipColour + ("&o");
		if (input.contains("&n")) toolTipColour = toolTipColour + ("&n");
		if (input.contains("&m")) toolTipColour = toolTipColour + ("&m");
		if (input.contains("&l")) toolTipColour = toolTipColour + ("&l");
		if (input.contains("&k")) toolTipColour = toolTipColour + ("&k");
		if (input.contains("&f")) toolTipColour = toolTipColour + ("&f");
		if (input.contains("&e")) toolTipColour = toolTipColour + ("&e");
		if (input.contains("&d")) toolTipColour = toolTipColour + ("&d");
		if (input.contains("&c")) toolTipColour = toolTipColour + ("&c");
		if (input.contains("&b")) toolTipColour = toolTipColour + ("&b");
		if (input.contains("&a")) toolTipColour = toolTipColour + ("&a");
		if (input.contains("&9")) toolTipColour = toolTipColour + ("&9");
		if (input.contains("&8")) toolTipColour = toolTipColour + ("&8");
		if (input.contains("&7")) toolTipColour = toolTipColour + ("&7");
		if (input.contains("&6")) toolTipColour = toolTipColour + ("&6");
		if (input.contains("&5")) toolTipColour = toolTipColour + ("&5");
		if (input.contains("&4")) toolTipColour = toolTipColour + ("&4");
		if (input.contains("&3")) toolTipColour = toolTipColour + ("&3");
		if (input.contains("&2")) toolTipColour = toolTipColour + ("&2");
		if (input.contains("&1")) toolTipColour = toolTipColour + ("&1");
		if (input.contains("&0")) toolTipColour = toolTipColour + ("&0");

		return toolTipColour;

	}

	
	//Return weapon type
	public String setType(Material material) {

		// Classifies by substrings of the enum name, tried in order. For example, DIAMOND_PICKAXE
		// does not contain "_AXE" because a K precedes AXE, so it reaches the Pickaxe check.
		// POTATO, the fallback of idToMaterial, maps to "Error". Any other unmatched material
		// returns null, and callers must allow for that.
		if (material.toString().contains("_SWORD")) return "Sword";
		if (material.toString().contains("_AXE")) return "Axe";
		if (material.toString().contains("_PICKAXE")) return "Pickaxe";
		if (material.toString().contains("_HOE")) return "Hoe";
		if (material.toString().contains("_SPADE")) return "Spade";
		if (material.toString().contains("BOW")) return "Bow";
		if (material.toString().contains("_HELMET")) return "Helm";
		if (material.toString().contains("_CHESTPLATE")) return "Chestplate";
		if (material.toString().contains("_LEGGINGS")) return "Leggings";
		if (material.toString().contains("_BOOTS")) return "Boots";
		if (material.toString().contains("POTATO")) return "Error";

		return null;

	}


	//For exporting existing weapons
	public void exportWeapon(Player player, String WeaponName) {
		// Fetched before PlayerDataConfig is replaced below, because getResponse overwrites that
		// field with language.yml. The text already has its & codes converted, which matches the
		// form importWeapon writes into lore.
		String castTooltip = getResponse("SpellMessages.CastSpell.ItemInHand");
		
 		try {
			// A fresh configuration per export keeps keys from an earlier export or language
			// lookup out of the new file.
			this.PlayerDataConfig = new YamlConfiguration();

			// Throws IOException for names that resolve outside SavedItems. That exception goes to
			// the catch at the end, which reports the export as failed.
			this.PlayerDataFile = savedItemFile(WeaponName);

			// Label texts in & form from config.yml. Lore lines are matched against them, so they
			// must be the same labels importWeapon used to build the lore. A missing key yields
			// null, includeTooltipColour throws inside the loop, and the export is reported as
			// failed.
			String armour = ItemLoreStats.plugin.getConfig().getString("statNames.armour");
			String critChance = ItemLoreStats.plugin.getConfig().getString("statNames.critChance");
			String damage = ItemLoreStats.plugin.getConfig().getString("statNames.damage");
			String health = ItemLoreStats.plugin.getConfig().getString("statNames.health");
			String healthRegen = ItemLoreStats.plugin.getConfig().getString("statNames.healthregen");
			String lifeSteal = ItemLoreStats.plugin.getConfig().getString("statNames.lifesteal");
			String fire = ItemLoreStats.plugin.getConfig().getString("statNames.fire");
			String ice = ItemLoreStats.plugin.getConfig().getString("statNames.ice");
			String poison = ItemLoreStats.plugin.getConfig().getString("statNames.poison");
			String wither = ItemLoreStats.plugin.getConfig().getString("statNames.wither");
			String harming = ItemLoreStats.plugin.getConfig().getString("statNames.harming");
			String movementspeed = ItemLoreStats.plugin.getConfig().getString("statNames.movementspeed");
			String weaponspeed = ItemLoreStats.plugin.getConfig().getString("statNames.weaponspeed");
			String pvpdamage = ItemLoreStats.plugin.getConfig().getString("statNames.pvpdamage");
			String xplevel = ItemLoreStats.plugin.getConfig().getString("statNames.xplevel");
			String durability = ItemLoreStats.plugin.getConfig().getString("statNames.durability");
			
			String soulbound = ItemLoreStats.plugin.getConfig().getString("statNames.soulbound");

			// Spell names are compared raw, without colour conversion, matching the way
			// importWeapon appends them after the cast text.
			String tnt = ItemLoreStats.plugin.getConfig().getString("statNames.spells.tnt.tnt");
			String fireball = ItemLoreStats.plugin.getConfig().getString("statNames.spells.fireball.fireball");
			String lightning = ItemLoreStats.plugin.getConfig().getString("statNames.spells.lightning.lightning");
			String frostbolt = ItemLoreStats.plugin.getConfig().getString("statNames.spells.frostbolt.frostbolt");
			
			String enchantments = "";
			
			ItemStack itemInHand = player.getItemInHand();
			
			// An empty result ends the export silently, with no message to the player and no file
			// written.
			if (itemInHand == null) {
				return;
			} else {
				
				// Items without lore are refused with a message, and no file is written.
				if (!(itemInHand.getItemMeta().getLore() == null)) {
					List<String> itemInHandLore = itemInHand.getItemMeta().getLore();
					
					for (String line : itemInHandLore) {
						// This runs inside the lore loop, so name and id are only written when
						// there is at least one lore line. Without a display name the Material's
						// name is stored.
						if (itemInHand.getItemMeta().getDisplayName() == null) PlayerDataConfig.set("Item.Config.name", itemInHand.getType().toString());
						else PlayerDataConfig.set("Item.Config.name", includeTooltipColour(itemInHand.getItemMeta().getDisplayName()));
						
						// Leather pieces (ids 298 to 301) store a section under Item.Config.id
						// holding both id and colour. For example, a dyed LEATHER_HELMET writes
						// Item.Config.id.id = 298 and Item.Config.id.colour = its Color. Every
						// other type stores a plain number at Item.Config.id. importWeapon tells
						// the two layouts apart by the length of that value.
						if (!(materialToId(player.getItemInHand().getData().getItemType()) == 298 || materialToId(player.getItemInHand().getData().getItemType()) == 299 || materialToId(player.getItemInHand().getData().getItemType()) == 300 || materialToId(player.getItemInHand().getData().getItemType()) == 301)) PlayerDataConfig.set("Item.Config.id", materialToId(itemInHand.getType()));
						else {
							LeatherArmorMeta leatherMeta = (LeatherArmorMeta) itemInHand.getItemMeta();
							PlayerDataConfig.set("Item.Config.id.id", materialToId(itemInHand.getType()));
							PlayerDataConfig.set("Item.Config.id.colour", leatherMeta.getColor());
						}
						
						// Each stat uses the same test. The lore line is put in & form and colour
						// codes &0 to &f are stripped, though formatting codes such as &l stay.
						// The result must start with the stripped label plus ": ". The suffix
						// keeps a label such as "Health" from matching a line "Health Regen: 2".
						// Later matching lines overwrite the key.
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(weaponspeed).replaceAll("&([0-9a-f])", "") + ": ")){
							// The value is the text between the first and second ": ", converted
							// to & form, so anything after a second ": " is dropped. For config
							// label "&cDamage" and lore "§cDamage: §a5-10", split gives "§a5-10"
							// and the stored value becomes "&c&a5-10". The label's own codes lead
							// the value.
							String weaponspeedValue = extractTooltipColour(line.substring((includeTooltipColour(weaponspeed) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.weaponSpeed", extractTooltipColour(weaponspeed) + weaponspeedValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(armour).replaceAll("&([0-9a-f])", "") + ": ")){
							String armourValue = extractTooltipColour(line.substring((includeTooltipColour(armour) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.armour", extractTooltipColour(armour) + armourValue);
						}
							
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(damage).replaceAll("&([0-9a-f])", "") + ": ")){
							String damageValue = extractTooltipColour(line.substring((includeTooltipColour(damage) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.damage", extractTooltipColour(damage) + damageValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(critChance).replaceAll("&([0-9a-f])", "") + ": ")){
							String critChanceValue = extractTooltipColour(line.substring((includeTooltipColour(critChance) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.critChance", extractTooltipColour(critChance) + critChanceValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(health).replaceAll("&([0-9a-f])", "") + ": ")){
							String healthValue = extractTooltipColour(line.substring((includeTooltipColour(health) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.health", extractTooltipColour(health) + healthValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(healthRegen).replaceAll("&([0-9a-f])", "") + ": ")){
							String healthRegenValue = extractTooltipColour(line.substring((includeTooltipColour(healthRegen) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.healthRegen", extractTooltipColour(healthRegen) + healthRegenValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(lifeSteal).replaceAll("&([0-9a-f])", "") + ": ")){
							String lifeStealValue = extractTooltipColour(line.substring((includeTooltipColour(lifeSteal) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.lifeSteal", extractTooltipColour(lifeSteal) + lifeStealValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(fire).replaceAll("&([0-9a-f])", "") + ": ")){
							String fireValue = extractTooltipColour(line.substring((includeTooltipColour(fire) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.fire", extractTooltipColour(fire) + fireValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(ice).replaceAll("&([0-9a-f])", "") + ": ")){
							String iceValue = extractTooltipColour(line.substring((includeTooltipColour(ice) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.ice", extractTooltipColour(ice) + iceValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(poison).replaceAll("&([0-9a-f])", "") + ": ")){
							String poisonValue = extractTooltipColour(line.substring((includeTooltipColour(poison) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.poison", extractTooltipColour(poison) + poisonValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(wither).replaceAll("&([0-9a-f])", "") + ": ")){
							String witherValue = extractTooltipColour(line.substring((includeTooltipColour(wither) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.wither", extractTooltipColour(wither) + witherValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(harming).replaceAll("&([0-9a-f])", "") + ": ")){
							String harmingValue = extractTooltipColour(line.substring((includeTooltipColour(harming) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.harming", extractTooltipColour(harming) + harmingValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(movementspeed).replaceAll("&([0-9a-f])", "") + ": ")){
							String speedValue = extractTooltipColour(line.substring((includeTooltipColour(movementspeed) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.movementSpeed", extractTooltipColour(movementspeed) + speedValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(durability).replaceAll("&([0-9a-f])", "") + ": ")){
							String durabilityValue = extractTooltipColour(line.substring((includeTooltipColour(durability) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.durability", extractTooltipColour(durability) + durabilityValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(xplevel).replaceAll("&([0-9a-f])", "") + ": ")){
							String xpLevelValue = extractTooltipColour(line.substring((includeTooltipColour(xplevel) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.xpLevel", extractTooltipColour(xplevel) + xpLevelValue);
						}
						
						if (includeTooltipColour(line).replaceAll("&([0-9a-f])", "").startsWith(includeTooltipColour(pvpdamage).replaceAll("&([0-9a-f])", "") + ": ")){
							String pvpDamageValue = extractTooltipColour(line.substring((includeTooltipColour(pvpdamage) + ": ").length()).trim() ) + includeTooltipColour(line.split(": ")[1]);
							PlayerDataConfig.set("Item.Attributes.pvpDamage", extractTooltipColour(pvpdamage) + pvpDamageValue);
						}
						
						// Prefix test on the raw lore line against the label in section-sign form,
						// as importWeapon writes it. Unlike the stat lines, no codes are stripped.
						if (line.startsWith(replaceTooltipColour(soulbound))) {
							PlayerDataConfig.set("Item.Attributes.soulbound", true);
						}
						
						// Matches lines of the form "<cast text> <spell name>", exactly as
						// importWeapon builds them. Each matched spell is stored as a true flag,
						// not as text.
						if (line.startsWith(castTooltip + " " + tnt)) {
							PlayerDataConfig.set("Item.Spells.TnT", true);
						}
						if (line.startsWith(castTooltip + " " + fireball)) {
							PlayerDataConfig.set("Item.Spells.Fireball", true);
						}
						if (line.startsWith(castTooltip + " " + lightning)) {
							PlayerDataConfig.set("Item.Spells.Lightning", true);
						}
						if (line.startsWith(castTooltip + " " + frostbolt)) {
							PlayerDataConfig.set("Item.Spells.Frostbolt", true);
						}
					}
					
					
					// Builds a comma-terminated list of NAME.level pairs, in the fixed order of
					// these checks. For example, Sharpness 3 plus Unbreaking 2 gives
					// "DAMAGE_ALL.3,DURABILITY.2,". Only the enchantments listed here are kept.
					// With none, the string stays empty.
					if (itemInHand.getEnchantments() != null) {

						if (itemInHand.containsEnchantment(Enchantment.ARROW_DAMAGE)) {
							enchantments = enchantments + "ARROW_DAMAGE." + itemInHand.getEnchantmentLevel(Enchantment.ARROW_DAMAGE) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.ARROW_FIRE)) {
							enchantments = enchantments + "ARROW_FIRE." + itemInHand.getEnchantmentLevel(Enchantment.ARROW_FIRE) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.ARROW_INFINITE)) {
							enchantments = enchantments + "ARROW_INFINITE." + itemInHand.getEnchantmentLevel(Enchantment.ARROW_INFINITE) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.ARROW_KNOCKBACK)) {
							enchantments = enchantments + "ARROW_KNOCKBACK." + itemInHand.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.DAMAGE_ALL)) {
							enchantments = enchantments + "DAMAGE_ALL." + itemInHand.getEnchantmentLevel(Enchantment.DAMAGE_ALL) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.DAMAGE_ARTHROPODS)) {
							enchantments = enchantments + "DAMAGE_ARTHROPODS." + itemInHand.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.DAMAGE_UNDEAD)) {
							enchantments = enchantments + "DAMAGE_UNDEAD." + itemInHand.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.DIG_SPEED)) {
							enchantments = enchantments + "DIG_SPEED." + itemInHand.getEnchantmentLevel(Enchantment.DIG_SPEED) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.DURABILITY)) {
							enchantments = enchantments + "DURABILITY." + itemInHand.getEnchantmentLevel(Enchantment.DURABILITY) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.FIRE_ASPECT)) {
							enchantments = enchantments + "FIRE_ASPECT." + itemInHand.getEnchantmentLevel(Enchantment.FIRE_ASPECT) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.KNOCKBACK)) {
							enchantments = enchantments + "KNOCKBACK." + itemInHand.getEnchantmentLevel(Enchantment.KNOCKBACK) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
							enchantments = enchantments + "LOOT_BONUS_BLOCKS." + itemInHand.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.LOOT_BONUS_MOBS)) {
							enchantments = enchantments + "LOOT_BONUS_MOBS." + itemInHand.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.OXYGEN)) {
							enchantments = enchantments + "OXYGEN." + itemInHand.getEnchantmentLevel(Enchantment.OXYGEN) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL)) {
							enchantments = enchantments + "PROTECTION_ENVIRONMENTAL." + itemInHand.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.PROTECTION_EXPLOSIONS)) {
							enchantments = enchantments + "PROTECTION_EXPLOSIONS." + itemInHand.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.PROTECTION_FALL)) {
							enchantments = enchantments + "PROTECTION_FALL." + itemInHand.getEnchantmentLevel(Enchantment.PROTECTION_FALL) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.PROTECTION_FIRE)) {
							enchantments = enchantments + "PROTECTION_FIRE." + itemInHand.getEnchantmentLevel(Enchantment.PROTECTION_FIRE) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.PROTECTION_PROJECTILE)) {
							enchantments = enchantments + "PROTECTION_PROJECTILE." + itemInHand.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.SILK_TOUCH)) {
							enchantments = enchantments + "SILK_TOUCH." + itemInHand.getEnchantmentLevel(Enchantment.SILK_TOUCH) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.THORNS)) {
							enchantments = enchantments + "THORNS." + itemInHand.getEnchantmentLevel(Enchantment.THORNS) + ",";
						}

						if (itemInHand.containsEnchantment(Enchantment.WATER_WORKER)) {
							enchantments = enchantments + "WATER_WORKER." + itemInHand.getEnchantmentLevel(Enchantment.WATER_WORKER) + ",";
						}
						
						// Written even when empty, so importWeapon finds the key and its split
						// yields a single empty entry that matches nothing.
						PlayerDataConfig.set("Item.Enchants", enchantments);
					}
					
					// Reached only for items with lore. The save replaces any earlier file of the
					// same name.
					PlayerDataConfig.save(PlayerDataFile);
					player.sendMessage(ChatColor.LIGHT_PURPLE + "Successfully exported " + ChatColor.GOLD + WeaponName + ChatColor.LIGHT_PURPLE + "!");
				
				} else player.sendMessage(ChatColor.RED + "Failed to export: Item in hand doesn't contain any lore!");
			}

		} catch (Exception e) {
			// Any failure, including the IOException from savedItemFile for a name outside
			// SavedItems, is printed to the console and the player is told the export failed.
			e.printStackTrace();
			System.out.println("*********** Item config failed to save! ***********");
			player.sendMessage(ChatColor.RED + "Failed to export " + ChatColor.GOLD + WeaponName + ChatColor.RED + "!");
			return;
		}		
	}

	public ItemStack importWeapon(String weaponName, String newWeaponName, String playerName) {
		// Fetched first for the same reason as in exportWeapon: getResponse replaces
		// PlayerDataConfig, which must then be reloaded with the item file.
		String castTooltip = getResponse("SpellMessages.CastSpell.ItemInHand");
		
		try {
			this.PlayerDataConfig = new YamlConfiguration();
			// A missing file, an unparseable file or a name outside SavedItems throws. The catch
			// at the end then returns null.
			this.PlayerDataConfig.load(savedItemFile(weaponName));

			String armour = ItemLoreStats.plugin.getConfig().getString("statNames.armour");
			String critChance = ItemLoreStats.plugin.getConfig().getString("statNames.critChance");
			String damage = ItemLoreStats.plugin.getConfig().getString("statNames.damage");
			String health = ItemLoreStats.plugin.getConfig().getString("statNames.health");
			String healthRegen = ItemLoreStats.plugin.getConfig().getString("statNames.healthregen");
			String lifeSteal = ItemLoreStats.plugin.getConfig().getString("statNames.lifesteal");
			String fire = ItemLoreStats.plugin.getConfig().getString("statNames.fire");
			String ice = ItemLoreStats.plugin.getConfig().getString("statNames.ice");
			String poison = ItemLoreStats.plugin.getConfig().getString("statNames.poison");
			String wither = ItemLoreStats.plugin.getConfig().getString("statNames.wither");
			String harming = ItemLoreStats.plugin.getConfig().getString("statNames.harming");
			String movementspeed = ItemLoreStats.plugin.getConfig().getString("statNames.movementspeed");
			String weaponspeed = ItemLoreStats.plugin.getConfig().getString("statNames.weaponspeed");
			String pvpdamage = ItemLoreStats.plugin.getConfig().getString("statNames.pvpdamage");
			String xplevel = ItemLoreStats.plugin.getConfig().getString("statNames.xplevel");
			String durability = ItemLoreStats.plugin.getConfig().getString("statNames.durability");
			
			String soulbound = ItemLoreStats.plugin.getConfig().getString("statNames.soulbound");

			String tnt = ItemLoreStats.plugin.getConfig().getString("statNames.spells.tnt.tnt");
			String fireball = ItemLoreStats.plugin.getConfig().getString("statNames.spells.fireball.fireball");
			String lightning = ItemLoreStats.plugin.getConfig().getString("statNames.spells.lightning.lightning");
			String frostbolt = ItemLoreStats.plugin.getConfig().getString("statNames.spells.frostbolt.frostbolt");

			Material idFromConfig = Material.POTATO;
			
			// a plain id is a short number; leather armour stores a section holding id and colour instead
			if (PlayerDataConfig.getString("Item.Config.id").length() < 4) idFromConfig = idToMaterial(PlayerDataConfig.getInt("Item.Config.id"));
			else idFromConfig = idToMaterial(PlayerDataConfig.getInt("Item.Config.id.id"));
			
			// Each stat that was not exported reads as null, and only stats present in the file
			// become lore lines below.
			String gearArmour = PlayerDataConfig.getString("Item.Attributes.armour");
			String gearCritChance = PlayerDataConfig.getString("Item.Attributes.critChance");
			String gearDamage = PlayerDataConfig.getString("Item.Attributes.damage");
			String gearHealth = PlayerDataConfig.getString("Item.Attributes.health");
			String gearHealthRegen = PlayerDataConfig.getString("Item.Attributes.healthRegen");
			String gearLifeSteal = PlayerDataConfig.getString("Item.Attributes.lifeSteal");
			String gearFire = PlayerDataConfig.getString("Item.Attributes.fire");
			String gearIce = PlayerDataConfig.getString("Item.Attributes.ice");
			String gearPoison = PlayerDataConfig.getString("Item.Attributes.poison");
			String gearWither = PlayerDataConfig.getString("Item.Attributes.wither");
			String gearHarming = PlayerDataConfig.getString("Item.Attributes.harming");
			String gearWeaponSpeed = PlayerDataConfig.getString("Item.Attributes.weaponSpeed");
			String gearSpeed = PlayerDataConfig.getString("Item.Attributes.movementSpeed");
			String gearXpLevel = PlayerDataConfig.getString("Item.Attributes.xpLevel");
			String gearDurability = PlayerDataConfig.getString("Item.Attributes.durability");

			// Absent spell or soulbound keys read as false, so those lines are left out.
			boolean gearTnT = PlayerDataConfig.getBoolean("Item.Spells.TnT");
			boolean gearFireball = PlayerDataConfig.getBoolean("Item.Spells.Fireball");
			boolean gearLightning = PlayerDataConfig.getBoolean("Item.Spells.Lightning");
			boolean gearFrostbolt = PlayerDataConfig.getBoolean("Item.Spells.Frostbolt");

			String gearPvpDamage = PlayerDataConfig.getString("Item.Attributes.pvpDamage");
			
			boolean gearSoulbound = PlayerDataConfig.getBoolean("Item.Attributes.soulbound");

			String enchantments = PlayerDataConfig.getString("Item.Enchants");

			// Always a single item, whatever the exported stack size was.
			ItemStack debugItem = new ItemStack(idFromConfig, 1);
			ItemMeta debugItemMeta = debugItem.getItemMeta();
			
			// Only files in the leather layout have Item.Config.id.id. For a plain id that path is
			// not a section, getInt returns 0, and the colour step is skipped.
			if (PlayerDataConfig.getInt("Item.Config.id.id") == 298  || PlayerDataConfig.getInt("Item.Config.id.id") == 299
					|| PlayerDataConfig.getInt("Item.Config.id.id") == 300 || PlayerDataConfig.getInt("Item.Config.id.id") == 301) {
				LeatherArmorMeta leatherMeta = (LeatherArmorMeta) debugItemMeta;
				leatherMeta.setColor(PlayerDataConfig.getColor("Item.Config.id.colour"));
			}
			
			ArrayList<String> debugItemList = new ArrayList<String>();

			// The literal "noChange" keeps the stored name. Any other text becomes the new display
			// name, with its & codes converted. Both names are prefixed with white.
			if ("noChange".equals(newWeaponName)) {
				debugItemMeta.setDisplayName(ChatColor.WHITE + replaceTooltipColour(PlayerDataConfig.getString("Item.Config.name")));
			} else {
				debugItemMeta.setDisplayName(ChatColor.WHITE + replaceTooltipColour(newWeaponName));
			}

			// Lore is rebuilt in a fixed order, not the order of the original item. Weapon speed
			// comes first, then armour, damage, crit chance, health, regen, life steal, fire, ice,
			// poison, wither, harming, movement speed and PvP damage. After that come a blank
			// line, durability, another blank, XP level, soulbound and the spells.
			if (gearWeaponSpeed != null) {
				debugItemList.add(replaceTooltipColour(weaponspeed) + ": " + replaceTooltipColour(gearWeaponSpeed));
			}
			if (gearArmour != null) {
				debugItemList.add(replaceTooltipColour(armour) + ": " + replaceTooltipColour(gearArmour));
			}

			if (gearDamage != null) {
				debugItemList.add(replaceTooltipColour(damage) + ": " + replaceTooltipColour(gearDamage));
			}

			if (gearCritChance != null) {
				debugItemList.add(replaceTooltipColour(critChance) + ": " + replaceTooltipColour(gearCritChance));
			}

			if (gearHealth != null) {
				debugItemList.add(replaceTooltipColour(health) + ": " + replaceTooltipColour(gearHealth));
			}

			if (gearHealthRegen != null) {
				debugItemList.add(replaceTooltipColour(healthRegen) + ": " + replaceTooltipColour(gearHealthRegen));
			}

			if (gearLifeSteal != null) {
				debugItemList.add(replaceTooltipColour(lifeSteal) + ": " + replaceTooltipColour(gearLifeSteal));
			}

			if (gearFire != null) {
				debugItemList.add(replaceTooltipColour(fire) + ": " + replaceTooltipColour(gearFire));
			}

			if (gearIce != null) {
				debugItemList.add(replaceTooltipColour(ice) + ": " + replaceTooltipColour(gearIce));
			}

			if (gearPoison != null) {
				debugItemList.add(replaceTooltipColour(poison) + ": " + replaceTooltipColour(gearPoison));
			}

			if (gearWither != null) {
				debugItemList.add(replaceTooltipColour(wither) + ": " + replaceTooltipColour(gearWither));
			}

			if (gearHarming != null) {
				debugItemList.add(replaceTooltipColour(harming) + ": " + replaceTooltipColour(gearHarming));
			}

			if (gearSpeed != null) {
				debugItemList.add(replaceTooltipColour(movementspeed) + ": " + replaceTooltipColour(gearSpeed));
			}

			if (gearPvpDamage != null) {
				debugItemList.add(replaceTooltipColour(pvpdamage) + ": " + replaceTooltipColour(gearPvpDamage));
			}

			// Both blank separator lines are added whether or not durability or later entries
			// exist, so every imported item gets at least these two empty lore lines.
			debugItemList.add("");
			
			if (gearDurability != null) {
				debugItemList.add(replaceTooltipColour(durability) + ": " + replaceTooltipColour(gearDurability));
			}

			debugItemList.add("");
			
			if (gearXpLevel != null) {
				debugItemList.add(replaceTooltipColour(xplevel) + ": " + replaceTooltipColour(gearXpLevel));
			}
			
			if (gearSoulbound) {
				// Export stores soulbound only as true, so the player name shown after the label
				// is the one passed in here, not the name on the exported item.
				debugItemList.add(replaceTooltipColour(soulbound) + " " + playerName);
			}
			
			if (gearTnT) {
				// castTooltip is already converted by getResponse, so this second
				// replaceTooltipColour changes nothing. The spell name is appended raw, the form
				// exportWeapon's prefix test expects.
				debugItemList.add(replaceTooltipColour(castTooltip) + " " + tnt);
			}
			if (gearFireball) {
				debugItemList.add(replaceTooltipColour(castTooltip) + " " + fireball);
			}
			if (gearLightning) {
				debugItemList.add(replaceTooltipColour(castTooltip) + " " + lightning);
			}
			if (gearFrostbolt) {
				debugItemList.add(replaceTooltipColour(castTooltip) + " " + frostbolt);
			}

			// Lore and name are applied before the enchantment loop. addEnchantment acts on the
			// stack directly and does not need this meta object.
			debugItemMeta.setLore(debugItemList);
			debugItem.setItemMeta(debugItemMeta);

			// Split on plain commas. split drops the trailing empty entry left
			// by the final "," of the export format. A file without Item.Enchants leaves
			// enchantments null, and the import returns null through the catch.
			String[] splitEnchantments = enchantments.split(",");
			
			// The first contains-match wins, so ARROW_KNOCKBACK must be tested before KNOCKBACK,
			// which is a substring of it. The level is what follows the name and its dot. For
			// example, "DAMAGE_ALL.3" gives substring(11) = "3". If addEnchantment rejects a level
			// or an enchantment the item type can't take, the whole import returns null through
			// the catch.
			for (String enchantmentsList : splitEnchantments) {
				if (enchantmentsList.contains("ARROW_DAMAGE")) {
					debugItem.addEnchantment(Enchantment.ARROW_DAMAGE, Integer.parseInt(enchantmentsList.substring(("ARROW_DAMAGE").length()+1)));
				} else if (enchantmentsList.contains("ARROW_FIRE")) {
					debugItem.addEnchantment(Enchantment.ARROW_FIRE, Integer.parseInt(enchantmentsList.substring(("ARROW_FIRE").length()+1)));
				} else if (enchantmentsList.contains("ARROW_INFINITE")) {
					debugItem.addEnchantment(Enchantment.ARROW_INFINITE, Integer.parseInt(enchantmentsList.substring(("ARROW_INFINITE").length()+1)));
				} else if (enchantmentsList.contains("ARROW_KNOCKBACK")) {
					debugItem.addEnchantment(Enchantment.ARROW_KNOCKBACK, Integer.parseInt(enchantmentsList.substring(("ARROW_KNOCKBACK").length()+1)));
				} else if (enchantmentsList.contains("DAMAGE_ALL")) {
					debugItem.addEnchantment(Enchantment.DAMAGE_ALL, Integer.parseInt(enchantmentsList.substring(("DAMAGE_ALL").length()+1)));
				} else if (enchantmentsList.contains("DAMAGE_ARTHROPODS")) {
					debugItem.addEnchantment(Enchantment.DAMAGE_ARTHROPODS, Integer.parseInt(enchantmentsList.substring(("DAMAGE_ARTHROPODS").length()+1)));
				} else if (enchantmentsList.contains("DAMAGE_UNDEAD")) {
					debugItem.addEnchantment(Enchantment.DAMAGE_UNDEAD, Integer.parseInt(enchantmentsList.substring(("DAMAGE_UNDEAD").length()+1)));
				} else if (enchantmentsList.contains("DIG_SPEED")) {
					debugItem.addEnchantment(Enchantment.DIG_SPEED, Integer.parseInt(enchantmentsList.substring(("DIG_SPEED").length()+1)));
				} else if (enchantmentsList.contains("DURABILITY")) {
					debugItem.addEnchantment(Enchantment.DURABILITY, Integer.parseInt(enchantmentsList.substring(("DURABILITY").length()+1)));
				} else if (enchantmentsList.contains("FIRE_ASPECT")) {
					debugItem.addEnchantment(Enchantment.FIRE_ASPECT, Integer.parseInt(enchantmentsList.substring(("FIRE_ASPECT").length()+1)));
				} else if (enchantmentsList.contains("KNOCKBACK")) {
					debugItem.addEnchantment(Enchantment.KNOCKBACK, Integer.parseInt(enchantmentsList.substring(("KNOCKBACK").length()+1)));
				} else if (enchantmentsList.contains("LOOT_BONUS_BLOCKS")) {
					debugItem.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, Integer.parseInt(enchantmentsList.substring(("LOOT_BONUS_BLOCKS").length()+1)));
				} else if (enchantmentsList.contains("LOOT_BONUS_MOBS")) {
					debugItem.addEnchantment(Enchantment.LOOT_BONUS_MOBS, Integer.parseInt(enchantmentsList.substring(("LOOT_BONUS_MOBS").length()+1)));
				} else if (enchantmentsList.contains("OXYGEN")) {
					debugItem.addEnchantment(Enchantment.OXYGEN, Integer.parseInt(enchantmentsList.substring(("OXYGEN").length()+1)));
				} else if (enchantmentsList.contains("PROTECTION_ENVIRONMENTAL")) {
					debugItem.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, Integer.parseInt(enchantmentsList.substring(("PROTECTION_ENVIRONMENTAL").length()+1)));
				} else if (enchantmentsList.contains("PROTECTION_EXPLOSIONS")) {
					debugItem.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, Integer.parseInt(enchantmentsList.substring(("PROTECTION_EXPLOSIONS").length()+1)));
				} else if (enchantmentsList.contains("PROTECTION_FALL")) {
					debugItem.addEnchantment(Enchantment.PROTECTION_FALL, Integer.parseInt(enchantmentsList.substring(("PROTECTION_FALL").length()+1)));
				} else if (enchantmentsList.contains("PROTECTION_FIRE")) {
					debugItem.addEnchantment(Enchantment.PROTECTION_FIRE, Integer.parseInt(enchantmentsList.substring(("PROTECTION_FIRE").length()+1)));
				} else if (enchantmentsList.contains("PROTECTION_PROJECTILE")) {
					debugItem.addEnchantment(Enchantment.PROTECTION_PROJECTILE, Integer.parseInt(enchantmentsList.substring(("PROTECTION_PROJECTILE").length()+1)));
				} else if (enchantmentsList.contains("SILK_TOUCH")) {
					debugItem.addEnchantment(Enchantment.SILK_TOUCH, Integer.parseInt(enchantmentsList.substring(("SILK_TOUCH").length()+1)));
				} else if (enchantmentsList.contains("THORNS")) {
					debugItem.addEnchantment(Enchantment.THORNS, Integer.parseInt(enchantmentsList.substring(("THORNS").length()+1)));
				} else if (enchantmentsList.contains("WATER_WORKER")) {
					debugItem.addEnchantment(Enchantment.WATER_WORKER, Integer.parseInt(enchantmentsList.substring(("WATER_WORKER").length()+1)));
				}
			}

			// Returns a copy built from the assembled stack, with its meta and enchantments.
			return new ItemStack(debugItem);


		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("*********** Item config failed to load! ***********");
			// Callers get null for any failure, including a missing file, bad path, missing
			// Item.Config.id or Item.Enchants, or a rejected enchantment, and must check for it
			// before giving the item out.
			return null;
		}
	}
		
}
