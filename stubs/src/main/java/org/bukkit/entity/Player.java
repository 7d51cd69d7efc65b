// Stand-in for the Bukkit API's Player (no registry serves the Bukkit API), and for the server's
// side of one: what the player's client got, chat messages and packets, is kept in order.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<Object> received = new ArrayList<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/** Prints the message, as the player's screen shows it. */
	@Override
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	/** What the player's client got. */
	public List<Object> getReceived() {
		return received;
	}
}
