/*
 * Lifts a permanent ban by setting the player's BanidosConfig flag to false, saving it and
 * broadcasting BCUNBAN with %un replaced by the name. The online and offline branches do the same
 * and differ only in where the name comes from. Temporary bans and the stored reason are left as
 * they are.
 */
package me.Daniel.SystemBan;

import static me.Daniel.SystemBan.Main.m;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnbanCommand implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		if (!sender.hasPermission(m.getConfig().getString("PermBan")))
		{
			sender.sendMessage(m.getConfig().getString("SemPerm"));
			return true;
		}

		if (args.length >= 1)
		{
			Player ton = Bukkit.getPlayer(args[0]);

			OfflinePlayer toff = Bukkit.getOfflinePlayer(args[0]);

			if (ton != null)
			{

				// A missing entry reads as false, so a name that was never banned gets the JaUnban
				// reply.
				if (BanidosConfig.fc.getBoolean(ton.getName()))
				{
					Bukkit.broadcastMessage(
							m.getConfig().getString("BCUNBAN").replace("&", "§").replace("%un", ton.getName()));
					BanidosConfig.fc.set(ton.getName(), false);
					BanidosConfig.SaveConfig();
				}
				else
				{
					sender.sendMessage(m.getConfig().getString("JaUnban").replace("&", "§"));
				}
			}

			else
			{

				if (BanidosConfig.fc.getBoolean(toff.getName()))
				{
					Bukkit.broadcastMessage(
							m.getConfig().getString("BCUNBAN").replace("&", "§").replace("%un", toff.getName()));
					BanidosConfig.fc.set(toff.getName(), false);
					BanidosConfig.SaveConfig();
				}
				else
				{
					sender.sendMessage(m.getConfig().getString("JaUnban").replace("&", "§"));
				}

			}
			return true;
		}

		else
		{
			sender.sendMessage(m.getConfig().getString("MsgUnban").replace("&", "§"));
		}

		// Reached only when there are no arguments, after the usage message.
		return false;
	}

}
