/*
 * Enabling the plug-in makes ProtocolLib cancel UPDATE_HEALTH packets for a player who joined
 * before it.
 */
package com.github.veldetor.itemlorestats.Util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class Util_ProtocolLibTest {

	@Test
	void healthUpdatesReachTheClientUntilThePluginIsEnabled(@TempDir File plugins) throws Exception {
		StandInServer server = new StandInServer(plugins);
		Player player = server.join("Steve");
		// Each call sends a fresh packet, so the packet join already delivered can't make this
		// true.
		assertTrue(server.sendHealthUpdate(player));
		server.load(new File("target/classes"));
		assertFalse(server.sendHealthUpdate(player));
	}
}
