package com.lorderia.jbrowsers;

import static org.junit.jupiter.api.Assertions.fail;

import com.lorderia.jspecview.JSpecview;
import com.lorderia.utils.ui.view.Gui;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Specman stand-in (stubs/specman) run as a child process on a world file, commands typed to it; gui() joins it
 * to the GUI as Specman starts it (JSpecview.main, in this JVM, so the test finds its windows).
 * The stand-in ends when its connection closes, or with this JVM.
 */
public class SpecmanSession extends Gui {

	/**
	 * The child process, started with stderr going to sn.err; its stdout is read into _lines.
	 */
	public final Process process;
	/** the file in which the stand-in tells its port */
	public final String portFile;
	private final PrintStream _toSn;
	/**
	 * The reader thread adds lines while await() reads the size and elements from the test thread,
	 * with no lock.
	 */
	private final List<String> _lines = new CopyOnWriteArrayList<>();
	/**
	 * Index into _lines where await() starts looking; the lines before it are spent or skipped.
	 */
	private volatile int _mark;

	/** the stand-in on the world file, once it has written its port file */
	public SpecmanSession(Path dir, String world) throws Exception {
		Path worldFile = Files.writeString(dir.resolve("test.world"), world);
		portFile = dir.resolve("sn.port").toString();
		process = java("specman.StandIn", "-portfile", portFile, "-world", worldFile.toString())
			.redirectError(dir.resolve("sn.err").toFile()).start();
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				for (String s; (s = in.readLine()) != null;)
					_lines.add(s);
			}
			catch (Exception e) {
			}
		});
		reader.setDaemon(true);
		reader.start();
		_toSn = new PrintStream(process.getOutputStream(), true);
		// gui() and the GUI read this file for the port, so the constructor returns only once it
		// exists.
		poll("port file of the stand-in", () -> new File(portFile).exists());
	}

	/** starts the GUI with these options besides the connection's (none: the full GUI, coverage and Specview socket) */
	public SpecmanSession gui(String... options) throws Exception {
		List<String> args = new ArrayList<>(List.of("-host", "localhost", "-portfile", portFile, "-parent_pid", "-1"));
		args.addAll(List.of(options));
		JSpecview.main(args.toArray(new String[0]));
		await("SN: the GUI is registered");
		return this;
	}

	/** a java command on the test classpath */
	public static ProcessBuilder java(String... args) {
		List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-cp", System.getProperty("java.class.path")));
		cmd.addAll(List.of(args));
		return new ProcessBuilder(cmd);
	}

	/** types a command to the stand-in; await() then looks at what it prints from here on */
	public void type(String command) {
		// The mark is set before the command is sent, so a fast reply still lies after it; older
		// lines that were never awaited are skipped.
		_mark = _lines.size();
		_toSn.println(command);
	}

	/** waits for a line of the stand-in, printed after the last command and the last line awaited, that starts with the text */
	public String await(String start) throws InterruptedException {
		// Checks every 20 ms for up to 20 seconds.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20))
			for (int i = _mark; i < _lines.size(); i++)
				if (_lines.get(i).startsWith(start)) {
					// Moves past the match, so the same line never satisfies a later await.
					_mark = i + 1;
					return _lines.get(i);
				}
		// Only the lines after the mark are shown, the ones await could have matched.
		fail("the stand-in did not print " + start + "; it printed:\n" + String.join("\n", _lines.subList(_mark, _lines.size())));
		return null;
	}
}
