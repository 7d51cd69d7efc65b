// Stand-in for ProtocolLib's PacketEvent: the real one, served as net.dmulloy2:ProtocolLib,
// can't load without a Minecraft server.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

public class PacketEvent {

	private final PacketContainer packet;
	private boolean cancelled;

	public PacketEvent(PacketContainer packet) {
		this.packet = packet;
	}

	public PacketType getPacketType() {
		return packet.getType();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
