// Stand-in for Bukkit's PluginCommand: a command of plugin.yml with its usage and executor.
package org.bukkit.command;

public class PluginCommand extends Command
{
	String uso;
	CommandExecutor executor;

	public PluginCommand(String uso)
	{
		this.uso = uso;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public CommandExecutor getExecutor()
	{
		return executor;
	}

	public String getUsage()
	{
		return uso;
	}
}
