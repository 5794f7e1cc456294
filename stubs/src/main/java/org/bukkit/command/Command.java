// Stand-in for Bukkit's Command: only the type that executors receive.
package org.bukkit.command;

public abstract class Command
{
}
