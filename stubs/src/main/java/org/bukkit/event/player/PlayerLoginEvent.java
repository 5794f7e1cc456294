// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent
{
	public enum Result
	{
		/**
		 * Bukkit also has KICK_FULL, KICK_BANNED and KICK_WHITELIST.
		 */
		ALLOWED, KICK_OTHER
	}

	Player jogador;
	Result resultado = Result.ALLOWED;
	String mensagem;

	public PlayerLoginEvent(Player jogador)
	{
		this.jogador = jogador;
	}

	public Player getPlayer()
	{
		return jogador;
	}

	public Result getResult()
	{
		return resultado;
	}

	public String getKickMessage()
	{
		return mensagem;
	}

	public void setKickMessage(String mensagem)
	{
		this.mensagem = mensagem;
	}

	public void disallow(Result resultado, String mensagem)
	{
		this.resultado = resultado;
		this.mensagem = mensagem;
	}
}
