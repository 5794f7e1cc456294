/*
 * Each test gets a fresh temporary plug-in folder, types lines with rodar and checks both the
 * printed messages and the YAML files left in that folder. All printing goes to Bukkit.out,
 * pointed at saida before each start, so rodar can return just the output of its own lines. Timed
 * bans are tested by moving the default time zone with hora, not the clock.
 */
package me.Daniel.SystemBan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in in the stand-in server and types each job's lines.
 */
public class SystemBanTest
{

	@TempDir
	File pasta;
	ByteArrayOutputStream saida = new ByteArrayOutputStream();

	@BeforeEach
	void iniciar() throws Exception
	{
		Bukkit.out = new PrintStream(saida, true, StandardCharsets.UTF_8);
		Bukkit.iniciar(pasta);
	}

	String rodar(String... linhas) throws Exception
	{
		// Clears earlier output, including that of the setup, so only these lines' messages are
		// returned.
		saida.reset();
		for (String l : linhas)
		{
			Bukkit.executar(l);
		}
		return saida.toString(StandardCharsets.UTF_8);
	}

	String ler(String arquivo) throws Exception
	{
		return Files.readString(new File(pasta, arquivo).toPath());
	}

	// Fixes the time at h:min and 30 seconds of today (UTC) through the default time zone; h from 24 on
	// is tomorrow.
	static void hora(int h, int min)
	{
		// The modulo gives milliseconds past today's UTC midnight; with that at 08:00
		// (28,800,000), hora(10, 30) gives 37,800,000 + 30,000 − 28,800,000 = 9,030,000, about 2.5
		// hours of offset, so local time reads 10:30:30.
		long d = (h * 60 + min) * 60000L + 30000 - System.currentTimeMillis() % 86400000;
		TimeZone.setDefault(new SimpleTimeZone((int) d, "teste"));
	}

	@Test
	void reiniciar() throws Exception
	{
		assertTrue(ler("config.yml").contains("PermBan"));
		rodar("punir Steve spam");
		// A second start over the same folder empties the online and seen players but reloads
		// banidos.yml, so the refusal shows that the ban was saved.
		Bukkit.iniciar(pasta);
		assertTrue(rodar("login Steve").contains("* Steve recusado"));
	}

	@Test
	void punir() throws Exception
	{
		String s = rodar("login Admin op", "login Steve", "chat Admin /punir Steve spam no chat", "punir Alex");
		assertTrue(s.contains("[Admin] §cSteve §7Foi Banido Por §cAdmin §7Motivo: §cspam no chat"));
		assertTrue(s.contains("* Steve expulso: §e§lSystem§c§lBan\n\n§c§lVocê Foi Banido\n\n§7Motivo §c§lspam no chat"));
		assertTrue(s.contains("[Admin] §cAlex §7Foi Banido Por §cCONSOLE §7Motivo: §cSem Motivo"));
		assertEquals("Steve: true\nAlex: true\n", ler("banidos.yml"));
		assertTrue(ler("motivos.yml").contains("motivo: spam no chat"));
	}

	@Test
	void tempban() throws Exception
	{
		hora(10, 30);
		rodar("login Steve", "login Alex", "tempban Steve 2 hora");
		hora(10, 55);
		assertTrue(rodar("tempban Alex 10 minutos").contains("* Alex expulso"));
		hora(11, 5);
		assertTrue(rodar("login Alex").contains("* Alex recusado"));
		hora(11, 45);
		// Steve's two hours from 10:30 still hold at 11:45, while Alex's ten minutes from 10:55
		// have passed; 12:31 is then just after Steve's two hours end.
		assertEquals("* Steve recusado: §c§lVocê Esta Temporariamente Banido \n* Alex entrou\n",
				rodar("login Steve", "login Alex"));
		hora(12, 31);
		assertTrue(rodar("login Steve").contains("* Steve entrou"));
		hora(22, 15);
		rodar("login Bob", "tempban Bob 3 hora");
		// Bob's three hours from 22:15 run past midnight: 25:15 is 01:15:30 tomorrow and is still
		// refused, and one minute later he may enter.
		hora(25, 15);
		assertTrue(rodar("login Bob").contains("* Bob recusado"));
		hora(25, 16);
		assertTrue(rodar("login Bob").contains("* Bob entrou"));
	}

	@Test
	void unban() throws Exception
	{
		rodar("punir Steve");
		assertEquals("[CONSOLE] §aSteve §7Foi Desbanido\n* Steve entrou\n", rodar("unban Steve", "login Steve"));
	}

	@Test
	void muteEUnmute() throws Exception
	{
		rodar("login Alex", "mute Alex flood");
		assertTrue(ler("mutes.yml").contains("motivo: flood"));
		assertEquals("[Alex] §7Você Esta Mutado Motivo: §c§lflood\n", rodar("chat Alex oi"));
		rodar("unmute Alex");
		assertTrue(rodar("chat Alex oi").contains("[CONSOLE] <Alex> oi"));
	}

	@Test
	void entrarBanido() throws Exception
	{
		rodar("login Admin op", "login Alex", "punir Steve spam");
		String s = rodar("login Steve");
		assertTrue(s.contains("* Steve recusado: §e§lSystem§c§lBan\n\n§c§lVocê Esta Banido\n\n§7Motivo §c§lspam"));
		// Only the op, Admin, is warned; Alex gets nothing, since hasPermission here follows op.
		assertTrue(s.contains("[Admin] §7Steve§c§l Esta Tentando Entrar Banido"));
		assertFalse(s.contains("[Alex]"));
	}

	@Test
	void semPermissaoOuArgumentos() throws Exception
	{
		// A usage line after a message means the executor returned false and comando printed the
		// plugin.yml usage; mute and unmute show none.
		assertEquals(String.join("\n", "* Alex entrou", "[Alex] §cVocê Não Tem Permissão",
				"[CONSOLE] §cDigite O Nome Do Jogador", "[CONSOLE] /punir <jogador> [motivo]",
				"[CONSOLE] §cUse: /tempban <jogador> <quantidade> <minutos/hora>",
				"[CONSOLE] /tempban <jogador> <quantidade> <minutos/hora>", "[CONSOLE] §cDigite O Nome Do Jogador",
				"[CONSOLE] /unban <jogador>", "[CONSOLE] §cUse: /mute <jogador> [motivo]",
				"[CONSOLE] §cUse: /unmute <jogador>", ""),
				rodar("login Alex", "chat Alex /punir Steve", "punir", "tempban", "unban", "mute", "unmute"));
	}

	@Test
	void estadosErrados() throws Exception
	{
		rodar("login Alex", "punir Steve");
		// Bob never logged in, so he is not online and tempban reports him offline.
		assertEquals(String.join("\n", "[CONSOLE] §cEste Jogador Já Esta Banido", "[CONSOLE] §cEste Jogador Não Esta Banido",
				"[CONSOLE] §cEste Jogador Não Esta Mutado", "[CONSOLE] §cPlayer offline", ""),
				rodar("punir Steve", "unban Bob", "unmute Alex", "tempban Bob 5 minutos"));
		// The failed number parse is caught by comando and printed with the exception, and no
		// tempban.yml is ever written.
		assertTrue(rodar("tempban Alex x minutos").contains("NumberFormatException"));
		assertFalse(new File(pasta, "tempban.yml").exists());
	}
}
