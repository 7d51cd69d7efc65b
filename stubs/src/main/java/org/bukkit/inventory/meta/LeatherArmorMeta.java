// Stand-in for the Bukkit API's LeatherArmorMeta (no registry serves the Bukkit API): the meta of
// the leather pieces, with their colour, leather's own brown until one is set.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

	private Color color = Color.fromRGB(0xA0, 0x65, 0x40);

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public LeatherArmorMeta clone() {
		return (LeatherArmorMeta) super.clone();
	}
}
