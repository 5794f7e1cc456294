package me.Daniel.SystemBan;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * tempban.yml in the data folder, loaded by Main.onEnable.
 */
public class TempBanConfig
{

	public static FileConfiguration fc;

	public static void SaveConfig()
	{
		Main.salvar(fc, "tempban.yml");
	}
}
