package com.lorderia.jspecview;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J1: Specman (the stand-in in stubs/specman) starts the GUI, which connects, registers, starts a module and exits. */
class JSpecviewStartTest {

	private final List<String> _sn = new CopyOnWriteArrayList<>();

	@Test
	void theGuiJoinsSpecmanStartsAModuleAndExits(@TempDir Path dir) throws Exception {
		Path world = Files.writeString(dir.resolve("small.world"), "struct packet\n  field len uint\n");
		String portFile = dir.resolve("sn.port").toString();
		Process sn = java(dir, "sn", "specman.StandIn", "-portfile", portFile, "-world", world.toString());
		Process gui = java(dir, "gui", "com.lorderia.jspecview.JSpecview", "-host", "localhost", "-portfile", portFile,
			"-parent_pid", "-1");
		try {
			new Thread(() -> {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(sn.getInputStream()))) {
					for (String s; (s = in.readLine()) != null;)
						_sn.add(s);
				}
				catch (Exception e) {
				}
			}).start();
			PrintStream toSn = new PrintStream(sn.getOutputStream(), true);

			// the handshake: status, the Specview socket, then the GUI registers itself
			int added = await("SN<- SPECMAN_REMOTE_APPL_MANAGER.add(object, \"JSPECVIEW_APPLICATION\")");
			assertTrue(indexOf("SN<- SPECMAN_COMMAND.get_specman_status()") < added);
			assertTrue(indexOf("SN<- SPECVIEW_SERVICE.get_specview_specview_socket_data()") < added);

			// start_class registers the module's service; a class that is not there is reported
			toSn.println("start com.lorderia.jbrowsers.JBrowsersService");
			await("SN-> JSPECVIEW_SERVICE.start_class returned \"\"");
			toSn.println("lookup JBROWSERS");
			await("SN-> lookup(\"JBROWSERS\") -> found");
			toSn.println("start com.lorderia.NoSuchService");
			await("SN-> JSPECVIEW_SERVICE.start_class returned \"Can't find class : com.lorderia.NoSuchService (ClassNotFoundException)\"");

			toSn.println("exit");
			assertTrue(gui.waitFor(20, TimeUnit.SECONDS), "exit ends the GUI");
			assertEquals(0, gui.exitValue());
			assertTrue(sn.waitFor(20, TimeUnit.SECONDS), "the stand-in ends with the connection");
		}
		finally {
			gui.destroyForcibly();
			sn.destroyForcibly();
		}
	}

	private static Process java(Path dir, String name, String... args) throws Exception {
		String[] cmd = new String[args.length + 3];
		cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("java.class.path");
		System.arraycopy(args, 0, cmd, 3, args.length);
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectError(dir.resolve(name + ".err").toFile());
		if (name.equals("gui"))
			pb.redirectOutput(dir.resolve(name + ".out").toFile());
		return pb.start();
	}

	private int indexOf(String line) {
		for (int i = 0; i < _sn.size(); i++)
			if (_sn.get(i).startsWith(line))
				return i;
		return -1;
	}

	/** waits for a line of the stand-in that starts with the given text; its index */
	private int await(String line) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			int i = indexOf(line);
			if (i >= 0)
				return i;
		}
		fail("the stand-in did not print " + line + "; it printed:\n" + String.join("\n", _sn));
		return -1;
	}
}
