// Stand-in for ProtocolLib's ListenerPriority: the real one, served as net.dmulloy2:ProtocolLib,
// comes with classes that can't load without a Minecraft server.
package com.comphenix.protocol.events;

public enum ListenerPriority {
	NORMAL
}
