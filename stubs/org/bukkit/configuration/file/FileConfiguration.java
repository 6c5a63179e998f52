// Stand-in of the Bukkit API, for building and running the plug-in here: only the members this project calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Nested YAML sections, addressed by dotted paths, with defaults that getters fall back to. */
public class FileConfiguration {

	private Map<Object, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	public class Options {
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * Every item is turned into text with String.valueOf in this stub, nested maps and nulls too,
	 * unlike Bukkit, which keeps only strings and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List)
			for (Object item : (List<?>) value)
				list.add(String.valueOf(item));
		return list;
	}

	/**
	 * A null value is stored as a null entry in this stub, unlike Bukkit, which removes the key.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<Object, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map))
				section.put(keys[i], new LinkedHashMap<>());
			section = (Map<Object, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null)
			copyMissing(defaults.root, root);
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, writer);
		}
	}

	@SuppressWarnings("unchecked")
	private static void copyMissing(Map<Object, Object> from, Map<Object, Object> to) {
		for (Map.Entry<Object, Object> entry : from.entrySet()) {
			Object mine = to.get(entry.getKey());
			if (mine == null)
				to.put(entry.getKey(), entry.getValue());
			else if (mine instanceof Map && entry.getValue() instanceof Map)
				copyMissing((Map<Object, Object>) entry.getValue(), (Map<Object, Object>) mine);
		}
	}

	@SuppressWarnings("unchecked")
	void load(Reader reader) {
		Object loaded = new Yaml().load(reader);
		root = loaded instanceof Map ? (Map<Object, Object>) loaded : new LinkedHashMap<>();
	}
}
