// Stand-in for the Bukkit API's Plugin (no registry serves the Bukkit API).
package org.bukkit.plugin;

public interface Plugin {
}
