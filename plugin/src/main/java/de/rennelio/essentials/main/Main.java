package de.rennelio.essentials.main;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.customenchant.CustomEnchant;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, named in plugin.yml. Enabling sets up config, commands, listeners and
 * the custom enchantments; disabling closes the MySQL client.
 */
public class Main extends JavaPlugin {

	private static Main instance;

	public static Main getInstance() {
		return instance;
	}

	/**
	 * The version of plugin.yml as a number, compared with the remote version file.
	 */
	public static double getVersion() {
		return Double.parseDouble(instance.getDescription().getVersion());
	}

	@Override
	public void onEnable() {
		instance = this;
		Core.setupCore();
		CustomEnchant.setup();
	}

	@Override
	public void onDisable() {
		if(Core.mysql != null) {
			Core.mysql.disconnect();
		}
	}

}
