// Stand-in for ProtocolLib's PacketType: the real one, served as net.dmulloy2:ProtocolLib, can't
// load without a Minecraft server.
package com.comphenix.protocol;

public class PacketType {

	private PacketType() {
	}

	public static class Play {

		public static class Server {

			public static final PacketType UPDATE_HEALTH = new PacketType();
		}
	}
}
