// Stand-in for the Bukkit API's Enchantment (no registry serves the Bukkit API): the enchantments
// that the plug-in names, each with its highest level and the items it fits.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(4, Fits.ARMOUR), PROTECTION_FIRE(4, Fits.ARMOUR),
	PROTECTION_FALL(4, ".*_BOOTS"), PROTECTION_EXPLOSIONS(4, Fits.ARMOUR),
	PROTECTION_PROJECTILE(4, Fits.ARMOUR), OXYGEN(3, ".*_HELMET"), WATER_WORKER(1, ".*_HELMET"),
	THORNS(3, ".*_CHESTPLATE"),
	DAMAGE_ALL(5, Fits.SWORD), DAMAGE_UNDEAD(5, Fits.SWORD), DAMAGE_ARTHROPODS(5, Fits.SWORD),
	KNOCKBACK(2, Fits.SWORD), FIRE_ASPECT(2, Fits.SWORD), LOOT_BONUS_MOBS(3, Fits.SWORD),
	DIG_SPEED(5, Fits.TOOL), SILK_TOUCH(1, Fits.TOOL), LOOT_BONUS_BLOCKS(3, Fits.TOOL),
	// Anything that wears: every material here but the potato.
	DURABILITY(3, "(?!POTATO).*"),
	ARROW_DAMAGE(5, "BOW"), ARROW_KNOCKBACK(2, "BOW"), ARROW_FIRE(1, "BOW"), ARROW_INFINITE(1, "BOW");

	/** Patterns over the material's name. */
	private static final class Fits {
		static final String ARMOUR = ".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)";
		static final String SWORD = ".*_SWORD";
		static final String TOOL = ".*_(SPADE|PICKAXE|AXE)";
	}

	private final int maxLevel;
	private final String fits;

	Enchantment(int maxLevel, String fits) {
		this.maxLevel = maxLevel;
		this.fits = fits;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public boolean canEnchantItem(ItemStack item) {
		return item.getType().name().matches(fits);
	}
}
