package me.Daniel.SystemBan;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * motivos.yml in the data folder, loaded by Main.onEnable.
 */
public class MotivoConfig
{

	public static FileConfiguration fc;

	public static void SaveConfig()
	{
		Main.salvar(fc, "motivos.yml");
	}
}
