package me.Daniel.SystemBan;

import static me.Daniel.SystemBan.Main.m;

import java.time.LocalDate;
import java.util.Calendar;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Expects "tempban <player> <amount> <minutos|hora>". It stores the day of the ban and an end time as
 * an hour and minute counted from that day, and kicks the target.
 */
public class TempoBan implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		Calendar c = Calendar.getInstance();

		int hora = c.get(Calendar.HOUR_OF_DAY);
		int minutos = c.get(Calendar.MINUTE);
		int dia = (int) LocalDate.ofYearDay(c.get(Calendar.YEAR), c.get(Calendar.DAY_OF_YEAR)).toEpochDay();

		StringBuilder sb = new StringBuilder();
		// The unit is searched for in the joined args from index 1. "10 minutos" matches the first
		// branch, and "horas" also matches "hora".
		for (int i = 1; i < args.length; i++)
		{
			sb.append(args[i]).append(" ");
		}
		String allArgs = sb.toString().trim();

		if (label.equalsIgnoreCase("tempban"))
		{
			if (!sender.hasPermission(m.getConfig().getString("PermBan")))
			{
				sender.sendMessage(m.getConfig().getString("SemPerm"));
				return true;
			}
			if (args.length == 3)
			{

				Player t = Bukkit.getPlayer(args[0]);
				if (t != null)
				{
					if (allArgs.contains("minutos"))
					{

						// A non-numeric amount makes Integer.valueOf throw below, before the ban is
						// set, so nothing of it is kept.
						if (minutos + Integer.valueOf(args[1]) >= 60)
						{
							TempBanConfig.fc.set(t.getName() + ".hora", hora + 1);
							TempBanConfig.fc.set(t.getName() + ".minutos", minutos + Integer.valueOf(args[1]) - 60);

						}
						else
						{
							TempBanConfig.fc.set(t.getName() + ".hora", hora);
							TempBanConfig.fc.set(t.getName() + ".minutos", minutos + Integer.valueOf(args[1]));
						}

						TempBanConfig.fc.set(t.getName() + ".banido", true);
						TempBanConfig.fc.set(t.getName() + ".dia", dia);
						TempBanConfig.SaveConfig();
						Bukkit.broadcastMessage("§c" + t.getName() + "§7 Foi Banido Por §c" + args[1] + "§7 Minutos");
						t.kickPlayer(
								"§e§lSystem§c§lBan\n\n§c§lTempban §7\n\n§7Você Foi Banido Temporariamente\n\n§fTempo: §c§l"
										+ args[1] + "§7 Minutos");
						return true;
					}

					if (allArgs.contains("hora"))
					{
						// Hours are added directly. At 22:15 with "3 hora", hora is stored as 25
						// and minutos as 15, that is 01:15 of the day after dia.
						TempBanConfig.fc.set(t.getName() + ".hora", hora + Integer.valueOf(args[1]));
						TempBanConfig.fc.set(t.getName() + ".minutos", minutos);
						TempBanConfig.fc.set(t.getName() + ".banido", true);
						TempBanConfig.fc.set(t.getName() + ".dia", dia);
						TempBanConfig.SaveConfig();

						Bukkit.broadcastMessage("§c" + t.getName() + "§7 Foi Banido Por §c" + args[1] + "§7 Horas");
						t.kickPlayer(
								"§d§lStone§c§lHaven\n\n§c§lTempban\n\n§7Você Foi Banido Temporariamente\n\n§fTempo: §c§l"
										+ args[1] + "§7 Horas");
						return true;
					}
				}
				else
				{
					sender.sendMessage("§cPlayer offline");
				}
				// An amount with neither unit returns true without any ban.
				return true;
			}
			else
			{
				sender.sendMessage(m.getConfig().getString("MsgTBan").replace("&", "§"));
			}
		}

		return false;
	}

}
