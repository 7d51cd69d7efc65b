// Stand-in for the Bukkit API's Command (no registry serves the Bukkit API): a command that a
// plug-in declares in its plugin.yml, with the usage shown when the plug-in turns it down.
package org.bukkit.command;

public class Command {

	private final String usage;

	public Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}
}
