package de.rennelio.essentials.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in a folder. The file is loaded when the instance is made, and each instance keeps
 * its own copy until save() writes it back. Dotted paths are nested keys.
 */
public class FileWriter {

	private final File file;
	private final YamlConfiguration config;

	public FileWriter(String folder, String fileName) {
		this.file = new File(folder, fileName);
		this.config = YamlConfiguration.loadConfiguration(file);
	}

	public boolean exist() {
		return file.exists();
	}

	public boolean valueExist(String path) {
		return config.contains(path);
	}

	/**
	 * Sets the value only where the path is unset.
	 */
	public void setDefaultValue(String path, Object value) {
		if(!config.contains(path)) {
			config.set(path, value);
		}
	}

	public void setValue(String path, Object value) {
		config.set(path, value);
	}

	public String getString(String path) {
		return config.getString(path);
	}

	public int getInt(String path) {
		return config.getInt(path);
	}

	public boolean getBoolean(String path) {
		return config.getBoolean(path);
	}

	public List<String> getStringList(String path) {
		return config.getStringList(path);
	}

	public Object getObject(String path) {
		return config.get(path);
	}

	/**
	 * The names directly below a path, empty when the path holds no section.
	 */
	public List<String> getKeys(String path) {
		ConfigurationSection section = config.getConfigurationSection(path);
		return section == null ? new ArrayList<String>() : new ArrayList<String>(section.getKeys(false));
	}

	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
