package me.Daniel.SystemBan;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * mutes.yml in the data folder, loaded by Main.onEnable.
 */
public class MuteConfig
{

	public static FileConfiguration fc;

	public static void Save()
	{
		Main.salvar(fc, "mutes.yml");
	}
}
