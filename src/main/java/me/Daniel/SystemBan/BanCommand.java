/*
 * Handles the punir command: it bans the player named in the first argument for good, with the
 * remaining arguments as the reason. An online target is looked up first and kicked with the
 * reason. Any other name is resolved as an offline player and only recorded. SetBanON stores the
 * ban as a true flag under the name in BanidosConfig, and the reason under name.motivo in
 * MotivoConfig; JoinBan reads these keys at login.
 */
package me.Daniel.SystemBan;

import static me.Daniel.SystemBan.Main.m;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanCommand implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		if (label.equalsIgnoreCase("punir"))
		{
			if (!sender.hasPermission(m.getConfig().getString("PermBan")))
			{
				sender.sendMessage(m.getConfig().getString("SemPerm"));
				return true;
			}
			if (args.length >= 1)
			{
				StringBuilder sb = new StringBuilder();
				// The loop starts at 1 to skip the name, so "punir Steve uso de hack" gives the
				// reason "uso de hack", and a bare name gives an empty reason.
				for (int i = 1; i < args.length; i++)
				{
					sb.append(args[i]).append(" ");
				}
				String allArgs = sb.toString().trim();

				Player targeton = Bukkit.getPlayer(args[0]);
				OfflinePlayer targetoff = Bukkit.getOfflinePlayer(args[0]);

				if (targeton != null)
				{

					// A name with no entry reads as false, so only an already banned player gets
					// the JaBan reply.
					if (BanidosConfig.fc.getBoolean(targeton.getName()))
					{
						sender.sendMessage(m.getConfig().getString("JaBan").replace("&", "§"));
						return true;
					}

					if (args.length >= 1)
					{
						// The broadcast shows Sem Motivo for an empty reason, but SetBanON still
						// stores the empty string.
						if (allArgs.isEmpty())
						{
							Bukkit.broadcastMessage(m.getConfig().getString("BC").replace("&", "§")
									.replace("%b", targeton.getName()).replace("%m", "Sem Motivo")
									.replace("%sender", sender.getName()));
						}
						else
						{
							Bukkit.broadcastMessage(m.getConfig().getString("BC").replace("&", "§")
									.replace("%b", targeton.getName()).replace("%m", allArgs)
									.replace("%sender", sender.getName()));
						}

						// The ban is saved before the kick, so the player is already flagged when
						// removed.
						SetBanON(sender.getName(), targeton.getName(), allArgs);
						targeton.kickPlayer("§e§lSystem§c§lBan\n\n§c§lVocê Foi Banido\n\n§7Motivo §c§l"
								+ allArgs.replace("&", "§"));

					}
				}
				else
				{
					if (BanidosConfig.fc.getBoolean(targetoff.getName()))
					{
						sender.sendMessage(m.getConfig().getString("JaBan").replace("&", "§"));
						return true;
					}
					if (allArgs.isEmpty())
					{
						Bukkit.broadcastMessage(m.getConfig().getString("BC").replace("&", "§")
								.replace("%b", targetoff.getName()).replace("%m", "Sem Motivo")
								.replace("%sender", sender.getName()));
					}
					else
					{
						Bukkit.broadcastMessage(m.getConfig().getString("BC").replace("&", "§")
								.replace("%b", targetoff.getName()).replace("%m", allArgs)
								.replace("%sender", sender.getName()));
					}
					SetBanON(sender.getName(), targetoff.getName(), allArgs);
				}
				return true;
			}

			else
			{
				sender.sendMessage(m.getConfig().getString("Msg").replace("&", "§"));

			}

		}
		// False is returned for other labels and after the usage message, which lets Bukkit show
		// the command's usage.
		return false;
	}

	public static void SetBanON(String sender, String t, String motivo)
	{

		BanidosConfig.fc.set(t, true);
		BanidosConfig.SaveConfig();

		MotivoConfig.fc.set(t + ".motivo", motivo);
		MotivoConfig.SaveConfig();
	}

}
