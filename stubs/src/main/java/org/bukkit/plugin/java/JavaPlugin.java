// Stand-in for Bukkit's JavaPlugin: the data folder, config.yml and the commands of plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin
{
	FileConfiguration config;

	public void onEnable()
	{
	}

	public File getDataFolder()
	{
		// This is the one folder set by Bukkit.iniciar, shared by every plugin; Bukkit gives each
		// plugin its own folder named after it.
		return Bukkit.pasta;
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	public void saveDefaultConfig()
	{
		File f = new File(getDataFolder(), "config.yml");
		try
		{
			if (!f.exists())
			{
				getDataFolder().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), f.toPath());
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public PluginCommand getCommand(String nome)
	{
		return Bukkit.comandos.get(nome);
	}
}
