// Stand-in for ProtocolLib's PacketContainer: the real one, served as net.dmulloy2:ProtocolLib,
// can't load without a Minecraft server. A packet of a type, with no fields of its own here.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

public class PacketContainer {

	private final PacketType type;

	public PacketContainer(PacketType type) {
		this.type = type;
	}

	public PacketType getType() {
		return type;
	}
}
