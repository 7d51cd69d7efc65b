// Stand-in for the Bukkit API's ItemStack (no registry serves the Bukkit API): a type, its meta
// and its enchantments. The amount is not kept: the items here are one to a stack.
package org.bukkit.inventory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, 1);
		this.meta = stack.meta.clone();
		this.enchantments.putAll(stack.enchantments);
	}

	public Material getType() {
		return type;
	}

	public MaterialData getData() {
		return new MaterialData(type);
	}

	/** A copy: changes show on the item only once handed back to setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(ItemMeta itemMeta) {
		this.meta = itemMeta.clone();
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return Collections.unmodifiableMap(enchantments);
	}

	public boolean containsEnchantment(Enchantment enchantment) {
		return enchantments.containsKey(enchantment);
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		if (level < 1 || level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException("Enchantment level is either too low or too high: " + enchantment + " " + level);
		}
		if (!enchantment.canEnchantItem(this)) {
			throw new IllegalArgumentException("Specified enchantment cannot be applied to " + type + ": " + enchantment);
		}
		enchantments.put(enchantment, level);
	}
}
