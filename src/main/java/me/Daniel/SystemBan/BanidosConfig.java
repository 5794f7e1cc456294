package me.Daniel.SystemBan;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * banidos.yml in the data folder, loaded by Main.onEnable.
 */
public class BanidosConfig
{

	public static FileConfiguration fc;

	public static void SaveConfig()
	{
		Main.salvar(fc, "banidos.yml");
	}
}
