/*
 * Plugin entry point that keeps itself in m and fills the static fc field of each of the four
 * data-file holder classes, which later save through salvar; until onEnable runs, those fields are
 * still null.
 */
package me.Daniel.SystemBan;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads the config and the four data files, and sets the commands and the listener.
 */
public class Main extends JavaPlugin
{

	public static Main m;

	@Override
	public void onEnable()
	{
		// Must come before the carregar calls, which find the data folder through m.
		m = this;
		saveDefaultConfig();
		BanidosConfig.fc = carregar("banidos.yml");
		MotivoConfig.fc = carregar("motivos.yml");
		TempBanConfig.fc = carregar("tempban.yml");
		MuteConfig.fc = carregar("mutes.yml");

		getCommand("punir").setExecutor(new BanCommand());
		getCommand("tempban").setExecutor(new TempoBan());
		getCommand("unban").setExecutor(new UnbanCommand());
		MuteCommand mute = new MuteCommand();
		getCommand("mute").setExecutor(mute);
		getCommand("unmute").setExecutor(mute);
		Bukkit.getPluginManager().registerEvents(new JoinBan(), this);
	}

	static FileConfiguration carregar(String arquivo)
	{
		return YamlConfiguration.loadConfiguration(new File(m.getDataFolder(), arquivo));
	}

	static void salvar(FileConfiguration fc, String arquivo)
	{
		try
		{
			fc.save(new File(m.getDataFolder(), arquivo));
		}
		catch (IOException e)
		{
			// Rethrown unchecked so callers such as SaveConfig need no throws clause.
			throw new UncheckedIOException(e);
		}
	}
}
