package com.lorderia.icover;

import static com.lorderia.jbrowsers.SpecmanSession.find;
import static com.lorderia.jbrowsers.SpecmanSession.onEdt;
import static com.lorderia.jbrowsers.SpecmanSession.window;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.icover.view.CoverageWindow;
import com.lorderia.icover.view.GeneralPreferencesDialog;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * J10: IPcover, the coverage GUI on its own (Coverage.main), against the Specman stand-in (stubs/specman, a
 * child process): its window and menus, Data Options regrading, a scenario recorded and replayed without Specman.
 */
class IPcoverTest {

	static final String WORLD = "test run1\n"
			+ "group packets\n"
			+ "  item kind goal 2\n"
			+ "    bucket READ 6\n"
			+ "    bucket WRITE 3\n"
			+ "group agent\n"
			+ "  item errors goal 3\n"
			+ "    bucket NONE 8\n"
			+ "    bucket PARITY 2\n";

	@Test
	void ipcoverOpensItsWindowAndDataOptionsRegrade(@TempDir Path dir) throws Exception {
		String portFile = standIn(dir).toString();
		Coverage.main(new String[] { "-host", "localhost", "-portfile", portFile });

		// the coverage window in IPcover mode: its title and the IPcover-only menus, not the host's
		CoverageWindow w = window(CoverageWindow.class, "IPcover");
		List<String> items = onEdt(() -> {
			List<String> l = new ArrayList<>();
			for (int i = 0; i < w.getJMenuBar().getMenuCount(); i++)
				for (Component c : w.getJMenuBar().getMenu(i).getMenuComponents())
					if (c instanceof AbstractButton)
						l.add(((AbstractButton) c).getText());
			return l;
		});
		assertTrue(items.containsAll(List.of("Exit", "About", "Data Options...")), items.toString());
		assertFalse(items.contains("Config..."), items.toString());
		assertEquals("0.92", grade(w, "0.92"));

		// Data Options: root mean square, at least twice the goal; Specman grades anew and the views show it
		SwingUtilities.invokeLater(() -> menuItem(w, "Data Options...").doClick());
		GeneralPreferencesDialog d = await(() -> onEdt(() -> {
			for (Window win : Window.getWindows())
				if (win instanceof GeneralPreferencesDialog && win.isShowing())
					return (GeneralPreferencesDialog) win;
			return null;
		}));
		assertNotNull(d, "no Data Options dialog");
		onEdt(() -> {
			find(d, JComboBox.class).get(0).setSelectedItem("root mean square");
			find(d, JTextField.class).get(0).setText("2");
			for (JButton b : find(d, JButton.class))
				if ("OK".equals(b.getText()))
					b.doClick();
			return null;
		});
		assertEquals("0.82", grade(w, "0.82"));
	}

	@Test
	void aRecordedScenarioReplaysWithoutSpecman(@TempDir Path dir) throws Exception {
		Path portFile = standIn(dir);
		assertEquals(0, ipcover(dir, "-host", "localhost", "-portfile", portFile.toString(), "-record", "run", "-outputdir", dir.toString(),
				"-scenario", "CheckAllData", "-testname", "recorded"));
		_sn.destroy();
		_sn.waitFor();
		assertEquals(0, ipcover(dir, "-replay", "run", "-outputdir", dir.toString(), "-scenario", "CheckAllData", "-testname", "replayed"));

		List<String> recorded = lines(dir.resolve("recorded")), replayed = lines(dir.resolve("replayed"));
		assertTrue(recorded.stream().anyMatch(s -> s.matches(".*BUCKET .*=PARITY  Samples:2  Goal:3  Grade:0.67.*")), recorded.toString());
		assertEquals(recorded, replayed);
	}

	@Test
	void aScenarioRunsTheActionsScriptCommands(@TempDir Path dir) throws Exception {
		Path portFile = standIn(dir);
		Path ecov = Files.writeString(dir.resolve("more-tests.ecov"), "test run2\ngroup agent\n  item errors\n    bucket PARITY 5\n");
		assertEquals(0, ipcover(dir, "-host", "localhost", "-portfile", portFile.toString(), "-outputdir", dir.toString(), "-scenario",
				"LoadData +ecovfile " + ecov, "-testname", "loaded"));
		String sn = Files.readString(dir.resolve("sn.out"));
		assertTrue(sn.contains("read_cover(\"" + ecov + "\")") && sn.contains("clear_cover()"), sn);
		assertTrue(lines(dir.resolve("loaded")).stream().anyMatch(s -> s.startsWith("Clear Data: ")));
	}

	@Test
	void captureNeedsRealData(@TempDir Path dir) throws Exception {
		assertEquals(1, ipcover(dir, "-stub", "-record", "run"));
		assertEquals("Capture mode must have real data, not stub", Files.readString(dir.resolve("ipcover.err")).trim());
	}

	private Process _sn;

	/** the stand-in on the world, a child process that ends with this JVM; returns its port file */
	private Path standIn(Path dir) throws Exception {
		Path world = Files.writeString(dir.resolve("cover.world"), WORLD), portFile = dir.resolve("sn.port");
		_sn = new ProcessBuilder(java(), "-cp", System.getProperty("java.class.path"), "specman.StandIn", "-portfile", portFile.toString(),
				"-world", world.toString()).redirectOutput(dir.resolve("sn.out").toFile()).redirectError(dir.resolve("sn.err").toFile()).start();
		Process sn = _sn;
		Runtime.getRuntime().addShutdownHook(new Thread(sn::destroy));
		if (await(() -> Files.exists(portFile) ? portFile : null) == null)
			fail("the stand-in did not start: " + Files.readString(dir.resolve("sn.err")));
		return portFile;
	}

	/** runs IPcover with the options in a JVM of its own until it ends; returns its exit code */
	private static int ipcover(Path dir, String... options) throws Exception {
		List<String> cmd = new ArrayList<>(List.of(java(), "-cp", System.getProperty("java.class.path"), Coverage.class.getName()));
		cmd.addAll(List.of(options));
		Process p = new ProcessBuilder(cmd).redirectOutput(dir.resolve("ipcover.out").toFile()).redirectError(dir.resolve("ipcover.err").toFile())
				.start();
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			fail("IPcover did not end: " + Files.readString(dir.resolve("ipcover.err")));
		}
		return p.exitValue();
	}

	private static String java() {
		return System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
	}

	private static List<String> lines(Path file) throws Exception {
		List<String> l = new ArrayList<>(Files.readAllLines(file));
		l.sort(null);
		return l;
	}

	/** the grade of the window's root once it is the expected one (else the last one seen) */
	private static String grade(CoverageWindow w, String expected) throws Exception {
		String[] last = new String[1];
		String g = await(() -> onEdt(() -> {
			last[0] = String.valueOf(w.getModel().getQuality());
			return last[0].equals(expected) ? last[0] : null;
		}));
		return g != null ? g : last[0];
	}

	private static AbstractButton menuItem(CoverageWindow w, String text) {
		for (int i = 0; i < w.getJMenuBar().getMenuCount(); i++)
			for (Component c : w.getJMenuBar().getMenu(i).getMenuComponents())
				if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
					return (AbstractButton) c;
		throw new AssertionError("no menu item " + text);
	}

	/** polls for 20 s; null if nothing came */
	private static <T> T await(java.util.concurrent.Callable<T> c) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			T t = c.call();
			if (t != null)
				return t;
		}
		return null;
	}
}
