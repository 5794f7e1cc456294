// Stand-in for a Bukkit server: the static API that SystemBan calls, and a server that loads the
// plug-in of plugin.yml and runs typed lines (login <nome> [op], chat <nome> <texto>, quit <nome>,
// or a console command), printing each message received as "[nome] mensagem".
package org.bukkit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
	public static PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true,
			StandardCharsets.UTF_8);
	public static File pasta;
	public static Map<String, PluginCommand> comandos;
	static Map<String, Jogador> online;
	static Map<String, Jogador> vistos;
	static List<Listener> ouvintes;
	static Jogador console = new Jogador("CONSOLE", true);

	static class Jogador implements Player
	{
		String nome;
		boolean op;

		Jogador(String nome, boolean op)
		{
			this.nome = nome;
			this.op = op;
		}

		public String getName()
		{
			return nome;
		}

		/**
		 * Grants every permission to an op and none to anyone else, ignoring the node asked for;
		 * Bukkit checks the node itself.
		 */
		public boolean hasPermission(String permissao)
		{
			return op;
		}

		public void sendMessage(String mensagem)
		{
			out.println("[" + nome + "] " + mensagem);
		}

		public void kickPlayer(String mensagem)
		{
			online.remove(nome.toLowerCase());
			out.println("* " + nome + " expulso: " + mensagem);
		}
	}

	public static Player getPlayer(String nome)
	{
		// Exact name only, ignoring case; Bukkit's getPlayer also matches the start of an online
		// player's name.
		return online.get(nome.toLowerCase());
	}

	public static OfflinePlayer getOfflinePlayer(String nome)
	{
		return vistos.getOrDefault(nome.toLowerCase(), new Jogador(nome, false));
	}

	public static Collection<? extends Player> getOnlinePlayers()
	{
		return online.values();
	}

	public static void broadcastMessage(String mensagem)
	{
		for (Jogador p : new ArrayList<>(online.values()))
		{
			p.sendMessage(mensagem);
		}
		console.sendMessage(mensagem);
	}

	public static PluginManager getPluginManager()
	{
		return (listener, plugin) -> ouvintes.add(listener);
	}

	public static void main(String[] args) throws Exception
	{
		iniciar(new File("plugins/SystemBan"));
		Scanner s = new Scanner(System.in, StandardCharsets.UTF_8);
		while (s.hasNextLine())
		{
			try
			{
				executar(s.nextLine());
			}
			catch (Exception e)
			{
				out.println(e);
			}
		}
	}

	public static void iniciar(File pastaDoPlugin) throws Exception
	{
		pasta = pastaDoPlugin;
		comandos = new LinkedHashMap<>();
		online = new LinkedHashMap<>();
		vistos = new LinkedHashMap<>();
		ouvintes = new ArrayList<>();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> cmds = (Map<String, Map<String, String>>) yml.get("commands");
		cmds.forEach((nome, c) -> comandos.put(nome, new PluginCommand(c.get("usage"))));
		((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	public static void executar(String linha) throws Exception
	{
		String[] a = linha.trim().split(" ", 3);
		Jogador p = a.length > 1 ? online.get(a[1].toLowerCase()) : null;
		if (a[0].equals("login"))
		{
			p = new Jogador(a[1], a.length > 2 && a[2].equals("op"));
			vistos.put(a[1].toLowerCase(), p);
			PlayerLoginEvent e = new PlayerLoginEvent(p);
			chamar(e);
			if (e.getResult() == PlayerLoginEvent.Result.ALLOWED)
			{
				online.put(a[1].toLowerCase(), p);
				out.println("* " + p.nome + " entrou");
			}
			else
			{
				out.println("* " + p.nome + " recusado: " + e.getKickMessage());
			}
		}
		else if (a[0].equals("quit") && p != null)
		{
			online.remove(a[1].toLowerCase());
			out.println("* " + p.nome + " saiu");
		}
		else if (a[0].equals("chat") && p != null && a[2].startsWith("/"))
		{
			comando(p, a[2].substring(1));
		}
		else if (a[0].equals("chat") && p != null)
		{
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p);
			chamar(e);
			if (!e.isCancelled())
			{
				broadcastMessage("<" + p.nome + "> " + a[2]);
			}
		}
		else if (!linha.isBlank())
		{
			comando(console, linha.trim());
		}
	}

	static void chamar(Object evento) throws Exception
	{
		for (Listener l : ouvintes)
		{
			for (Method m : l.getClass().getMethods())
			{
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(evento)
						&& !(m.getAnnotation(EventHandler.class).ignoreCancelled()
								&& evento instanceof AsyncPlayerChatEvent c && c.isCancelled()))
				{
					m.invoke(l, evento);
				}
			}
		}
	}

	static void comando(CommandSender sender, String linha)
	{
		String[] a = linha.split(" ");
		PluginCommand c = comandos.get(a[0].toLowerCase());
		if (c == null)
		{
			sender.sendMessage("Comando desconhecido: " + a[0]);
			return;
		}
		try
		{
			if (!c.getExecutor().onCommand(sender, c, a[0].toLowerCase(), Arrays.copyOfRange(a, 1, a.length)))
			{
				sender.sendMessage(c.getUsage());
			}
		}
		catch (Exception e)
		{
			// The exception text goes to the sender; Bukkit instead wraps it in a CommandException
			// and gives the sender a generic internal-error message.
			sender.sendMessage("Erro interno: " + e);
		}
	}
}
