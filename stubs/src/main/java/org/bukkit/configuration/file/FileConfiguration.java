// Stand-in for Bukkit's FileConfiguration: dotted paths over nested maps, written as YAML by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration
{
	Map<Object, Object> mapa = new LinkedHashMap<>();

	Object get(String caminho)
	{
		Object v = mapa;
		for (String k : caminho.split("\\."))
		{
			v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
		}
		return v;
	}

	public String getString(String caminho)
	{
		Object v = get(caminho);
		return v == null ? null : v.toString();
	}

	public boolean getBoolean(String caminho)
	{
		return get(caminho) instanceof Boolean b && b;
	}

	public int getInt(String caminho)
	{
		return get(caminho) instanceof Number n ? n.intValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public void set(String caminho, Object valor)
	{
		Map<Object, Object> m = mapa;
		String[] k = caminho.split("\\.");
		for (int i = 0; i < k.length - 1; i++)
		{
			m = (Map<Object, Object>) m.compute(k[i], (c, v) -> v instanceof Map ? v : new LinkedHashMap<>());
		}
		// A null value is kept as a key with null, where Bukkit removes the key, so it is still
		// written out.
		m.put(k[k.length - 1], valor);
	}

	public void save(File arquivo) throws IOException
	{
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(arquivo.toPath(), new Yaml(o).dump(mapa));
	}
}
