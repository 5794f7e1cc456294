package me.Daniel.SystemBan;

import static me.Daniel.SystemBan.Main.m;

import java.time.LocalDate;
import java.util.Calendar;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;

/**
 * Applies permanent and temporary bans at login and mutes in chat.
 */
public class JoinBan implements Listener
{

	@EventHandler
	public void entrar(PlayerLoginEvent e)
	{
		Player p = e.getPlayer();
		if (BanidosConfig.fc.getBoolean(p.getName()))
		{
			e.setKickMessage("§e§lSystem§c§lBan\n\n§c§lVocê Esta Banido\n\n§7Motivo §c§l"
					+ MotivoConfig.fc.getString(p.getName() + ".motivo"));
			// The message set just above is passed again so the refused login shows the reason.
			e.disallow(Result.KICK_OTHER, e.getKickMessage());

			// Everyone online with the PermBan permission is told about each refused attempt.
			for (Player all : Bukkit.getOnlinePlayers())
			{
				if (all.hasPermission(m.getConfig().getString("PermBan")))
				{
					all.sendMessage("§7" + p.getName() + "§c§l Esta Tentando Entrar Banido");
				}
			}
		}
		if (TempBanConfig.fc.getBoolean(p.getName() + ".banido"))
		{
			Calendar c = Calendar.getInstance();

			int hora = c.get(Calendar.HOUR_OF_DAY);
			int minutos = c.get(Calendar.MINUTE);
			int dia = (int) LocalDate.ofYearDay(c.get(Calendar.YEAR), c.get(Calendar.DAY_OF_YEAR)).toEpochDay();

			// The stored end is counted from the day of the ban, so each day since then adds 1440 minutes.
			if ((dia - TempBanConfig.fc.getInt(p.getName() + ".dia")) * 1440 + hora * 60 + minutos
					<= TempBanConfig.fc.getInt(p.getName() + ".hora") * 60
					+ TempBanConfig.fc.getInt(p.getName() + ".minutos"))
			{
				e.setKickMessage("§c§lVocê Esta Temporariamente Banido ");
				e.disallow(Result.KICK_OTHER, e.getKickMessage());

			}
		}

	}

	@EventHandler(ignoreCancelled = true)
	public void chaty(AsyncPlayerChatEvent e)
	{

		Player p = e.getPlayer();
		if (MuteConfig.fc.getBoolean(p.getName() + ".mutado"))
		{
			e.setCancelled(true);
			p.sendMessage("§7Você Esta Mutado Motivo: §c§l" + MuteConfig.fc.getString(p.getName() + ".motivo"));
		}
		else
		{
			// When the player is not muted, the event is explicitly uncancelled. An event that a
			// listener cancelled earlier never reaches this handler (ignoreCancelled).
			e.setCancelled(false);
		}
	}
}
