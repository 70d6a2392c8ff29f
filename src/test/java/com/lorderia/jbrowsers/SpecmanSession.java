package com.lorderia.jbrowsers;

import static org.junit.jupiter.api.Assertions.fail;

import com.lorderia.jspecview.JSpecview;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The GUI as Specman starts it (JSpecview.main, in this JVM, so the test finds its windows) joined to the
 * Specman stand-in (stubs/specman) run as a child process on a world file; commands are typed to the stand-in.
 * The stand-in ends by itself when this JVM ends (its connection closes).
 */
public class SpecmanSession {

	private final PrintStream _toSn;
	private final List<String> _lines = new CopyOnWriteArrayList<>();
	private volatile int _mark;

	public SpecmanSession(Path dir, String world) throws Exception {
		this(dir, world, "-minimal");
	}

	/** ... with the GUI started with these options besides the connection's (none: the full GUI, coverage and Specview socket) */
	public SpecmanSession(Path dir, String world, String... guiOptions) throws Exception {
		Path worldFile = Files.writeString(dir.resolve("test.world"), world);
		String portFile = dir.resolve("sn.port").toString();
		Process sn = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-cp", System.getProperty("java.class.path"), "specman.StandIn", "-portfile", portFile, "-world", worldFile.toString())
			.redirectError(dir.resolve("sn.err").toFile()).start();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(sn.getInputStream()))) {
				for (String s; (s = in.readLine()) != null;)
					_lines.add(s);
			}
			catch (Exception e) {
			}
		});
		reader.setDaemon(true);
		reader.start();
		_toSn = new PrintStream(sn.getOutputStream(), true);
		List<String> args = new ArrayList<>(List.of("-host", "localhost", "-portfile", portFile, "-parent_pid", "-1"));
		args.addAll(List.of(guiOptions));
		JSpecview.main(args.toArray(new String[0]));
		await("SN: the GUI is registered");
	}

	/** types a command to the stand-in; await() then looks at what it prints from here on */
	public void type(String command) {
		_mark = _lines.size();
		_toSn.println(command);
	}

	/** waits for a line of the stand-in, printed since the last command, that starts with the given text */
	public String await(String start) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20))
			for (int i = _mark; i < _lines.size(); i++)
				if (_lines.get(i).startsWith(start))
					return _lines.get(i);
		fail("the stand-in did not print " + start + "; it printed:\n" + String.join("\n", _lines.subList(_mark, _lines.size())));
		return null;
	}

	/** waits for a showing window of the class whose title starts with the given text */
	public static <T extends Window> T window(Class<T> c, String title) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			T w = onEdt(() -> {
				for (Window win : Window.getWindows())
					if (c.isInstance(win) && win.isShowing() && win instanceof Frame && ((Frame) win).getTitle().startsWith(title))
						return c.cast(win);
				return null;
			});
			if (w != null)
				return w;
		}
		fail("no window " + c.getSimpleName() + " \"" + title + "...\"");
		return null;
	}

	/** waits for a showing message box (SnOptionPane) and returns its text after closing it */
	public static String closeMessage() throws Exception {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			JOptionPane pane = onEdt(() -> {
				for (Window win : Window.getWindows())
					if (win.isShowing())
						for (JOptionPane p : find(win, JOptionPane.class))
							return p;
				return null;
			});
			if (pane != null) {
				Object m = pane.getMessage();
				SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
				return m instanceof JTextArea ? ((JTextArea) m).getText() : String.valueOf(m);
			}
		}
		fail("no message box");
		return null;
	}

	public static <T> T onEdt(Callable<T> c) throws Exception {
		Object[] r = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				r[0] = c.call();
			}
			catch (Exception e) {
				r[0] = e;
			}
		});
		if (r[0] instanceof Exception)
			throw (Exception) r[0];
		@SuppressWarnings("unchecked")
		T t = (T) r[0];
		return t;
	}

	/** the components of a class inside a container, in layout order */
	public static <T> List<T> find(Container in, Class<T> c) {
		List<T> l = new ArrayList<>();
		for (Component comp : in.getComponents()) {
			if (c.isInstance(comp))
				l.add(c.cast(comp));
			if (comp instanceof Container)
				l.addAll(find((Container) comp, c));
		}
		return l;
	}
}
