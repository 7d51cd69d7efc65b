// Stand-in for ProtocolLib's ProtocolManager: the real one, served as net.dmulloy2:ProtocolLib,
// can't load without a Minecraft server. It stands between the server and its players' clients.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class ProtocolManager {

	private final List<PacketAdapter> listeners = new ArrayList<>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
	}

	/**
	 * Runs, in the order added, each listener that listens for the packet's type, then hands the
	 * packet to the player's client unless one of them cancelled it.
	 */
	public void sendServerPacket(Player receiver, PacketContainer packet) {
		PacketEvent event = new PacketEvent(packet);
		for (PacketAdapter listener : listeners) {
			if (listener.getSendingTypes().contains(packet.getType())) listener.onPacketSending(event);
		}
		if (!event.isCancelled()) receiver.getReceived().add(packet);
	}
}
