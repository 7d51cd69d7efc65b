// Stand-in for ProtocolLib's PacketAdapter: the real one, served as net.dmulloy2:ProtocolLib,
// can't load without a Minecraft server. The plug-in and priority are not kept: the stand-in
// manager runs its listeners in the order added.
package com.comphenix.protocol.events;

import java.util.List;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter {

	private final List<PacketType> sendingTypes;

	public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
		this.sendingTypes = List.of(types);
	}

	public List<PacketType> getSendingTypes() {
		return sendingTypes;
	}

	public void onPacketSending(PacketEvent event) {
	}
}
