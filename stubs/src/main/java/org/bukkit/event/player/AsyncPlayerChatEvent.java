// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no message text, unlike Bukkit's event with getMessage.
 */
public class AsyncPlayerChatEvent
{
	Player jogador;
	boolean cancelado;

	public AsyncPlayerChatEvent(Player jogador)
	{
		this.jogador = jogador;
	}

	public Player getPlayer()
	{
		return jogador;
	}

	public boolean isCancelled()
	{
		return cancelado;
	}

	public void setCancelled(boolean cancelado)
	{
		this.cancelado = cancelado;
	}
}
