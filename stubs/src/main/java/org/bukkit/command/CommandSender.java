// Stand-in for the Bukkit API's CommandSender (no registry serves the Bukkit API).
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
