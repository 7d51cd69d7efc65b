// Stand-in for ProtocolLib's plug-in class: the real one, served as net.dmulloy2:ProtocolLib,
// can't load without a Minecraft server. Enabling it sets up the server's one packet manager.
package com.comphenix.protocol;

import org.bukkit.plugin.java.JavaPlugin;

public class ProtocolLibrary extends JavaPlugin {

	private static ProtocolManager protocolManager;

	@Override
	public void onEnable() {
		protocolManager = new ProtocolManager();
	}

	public static ProtocolManager getProtocolManager() {
		return protocolManager;
	}
}
