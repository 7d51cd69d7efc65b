// Stand-in for the Bukkit API's JavaPlugin (no registry serves the Bukkit API): a plug-in's data
// folder, its config.yml there, and the resources of its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private File dataFolder;
	private FileConfiguration config;

	/** The server's part: called once, before onEnable. */
	public final void init(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** config.yml of the data folder, read at the first call; empty when it can't be read. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			try {
				config.load(new File(dataFolder, "config.yml"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	/** Copies a resource of the plug-in's jar into the data folder; a file there stays unless replace. */
	public void saveResource(String resourcePath, boolean replace) {
		File target = new File(dataFolder, resourcePath);
		if (target.exists() && !replace) return;
		target.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
