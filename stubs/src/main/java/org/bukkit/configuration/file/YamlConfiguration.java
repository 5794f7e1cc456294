// Stand-in for Bukkit's YamlConfiguration: reads a YAML file through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	public static YamlConfiguration loadConfiguration(File arquivo)
	{
		YamlConfiguration c = new YamlConfiguration();
		try
		{
			if (arquivo.exists())
			{
				Map<Object, Object> m = new Yaml().load(Files.readString(arquivo.toPath()));
				if (m != null)
				{
					c.mapa = m;
				}
			}
		}
		catch (IOException e)
		{
			// Bukkit logs a read failure and returns the empty configuration instead of throwing.
			throw new UncheckedIOException(e);
		}
		return c;
	}
}
