/*
 * Serves both mute and unmute, chosen by the label. Muting writes true to name.mutado and the
 * reason to name.motivo in MuteConfig, which JoinBan's chat handler checks to cancel messages.
 * Unmuting sets mutado back to false and leaves the reason in place. Only an online player can be
 * muted, while unmute takes any name as typed.
 */
package me.Daniel.SystemBan;

import static me.Daniel.SystemBan.Main.m;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MuteCommand implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (label.equalsIgnoreCase("mute"))
		{
			if (!sender.hasPermission(m.getConfig().getString("PermBan")))
			{
				sender.sendMessage(m.getConfig().getString("SemPerm"));
				return true;
			}
			if (args.length == 0)
			{
				sender.sendMessage(m.getConfig().getString("MsgBCMute").replace("&", "§"));
				return true;
			}

			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++)
			{
				sb.append(args[i]).append(" ");
			}
			String allArgs = sb.toString().trim();

			Player t = Bukkit.getPlayer(args[0]);

			if (args.length >= 1)
			{
				// An unknown or offline name changes nothing and sends no reply, yet the command
				// still returns true.
				if (t != null)
				{
					sender.sendMessage("§c§lVocê Muto §f" + t.getName() + "§7 Motivo §c§l" + allArgs);
					t.sendMessage("§c§lVocê Foi Mutado Por §7" + sender.getName() + "§c§l Motivo§7 " + allArgs);

					MuteConfig.fc.set(t.getName() + ".mutado", true);
					MuteConfig.fc.set(t.getName() + ".motivo", allArgs);
					MuteConfig.Save();

				}

				return true;
			}
			else
			{
				sender.sendMessage(m.getConfig().getString("MsgBCMute").replace("&", "§"));
			}
		}

		if (label.equalsIgnoreCase("unmute"))
		{
			if (!sender.hasPermission(m.getConfig().getString("PermBan")))
			{
				sender.sendMessage(m.getConfig().getString("SemPerm"));
				return true;
			}
			if (args.length == 0)
			{
				sender.sendMessage(m.getConfig().getString("MsgBCUnMute").replace("&", "§"));
				return true;
			}
			else if (args.length == 1)
			{

				// The key is built from the name as typed, while mute uses the player's own name.
				// A different letter case therefore finds no entry, reads as false and gets
				// MsgNMute.
				if (MuteConfig.fc.getBoolean(args[0] + ".mutado"))
				{
					MuteConfig.fc.set(args[0] + ".mutado", false);
					MuteConfig.Save();
					sender.sendMessage("§c§lVocê Desmuto §7" + args[0]);
				}
				else
				{
					sender.sendMessage(m.getConfig().getString("MsgNMute").replace("&", "§"));
				}
				return true;
			}
			else
			{
				sender.sendMessage(m.getConfig().getString("MsgBCUnMute").replace("&", "§"));
			}

		}

		return false;
	}

}
