// Stand-in for the Bukkit API's FileConfiguration (no registry serves the Bukkit API): values
// under dotted paths, sections being nested maps, as Bukkit's YAML files hold them.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Color;

public abstract class FileConfiguration {

	protected Map<String, Object> root = new LinkedHashMap<>();

	public abstract void load(File file) throws IOException;

	public abstract void save(File file) throws IOException;

	/**
	 * Makes the sections on the way, replacing a plain value that stands there. A Color is kept
	 * as Bukkit writes it, a map of "==: Color" and its parts; any other object as it is, so
	 * SnakeYAML writes an enum such as a Material with a class tag that the loader refuses.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value instanceof Color colour) {
			Map<String, Object> serialized = new LinkedHashMap<>();
			serialized.put("==", "Color");
			serialized.put("RED", colour.getRed());
			serialized.put("GREEN", colour.getGreen());
			serialized.put("BLUE", colour.getBlue());
			value = serialized;
		}
		section.put(keys[keys.length - 1], value);
	}

	/** Null when the path is absent or passes through a plain value. */
	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) return null;
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	/** The text of any value; a section's text is that of its map, such as "{id=298, ...}". */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean bool && bool;
	}

	public Color getColor(String path) {
		if (!(get(path) instanceof Map<?, ?> map) || !"Color".equals(map.get("=="))) return null;
		return Color.fromRGB((Integer) map.get("RED"), (Integer) map.get("GREEN"), (Integer) map.get("BLUE"));
	}
}
