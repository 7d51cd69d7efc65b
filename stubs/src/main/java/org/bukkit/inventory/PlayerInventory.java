// Stand-in for the Bukkit API's PlayerInventory (no registry serves the Bukkit API): 36 slots,
// the first of them held in the hand.
package org.bukkit.inventory;

public class PlayerInventory {

	private final ItemStack[] slots = new ItemStack[36];

	/** Puts each item into the first empty slot; an item with no room left is not kept. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					slots[i] = item;
					break;
				}
			}
		}
	}

	/** Null when the hand is empty. */
	public ItemStack getItemInHand() {
		return slots[0];
	}
}
