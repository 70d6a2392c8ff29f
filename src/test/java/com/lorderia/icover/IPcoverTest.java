package com.lorderia.icover;

import static com.lorderia.jbrowsers.SpecmanSession.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.icover.view.CoverageWindow;
import com.lorderia.icover.view.GeneralPreferencesDialog;
import com.lorderia.jbrowsers.SpecmanSession;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IPcover, the coverage GUI on its own (Coverage.main), against the Specman stand-in (stubs/specman, a
 * child process): its window and menus, Data Options regrading, a scenario recorded and replayed without Specman.
 */
class IPcoverTest {

	/**
	 * With every grade the mean of its children, kind is 1.00 and errors (1.00 + 0.67) / 2 = 0.83,
	 * so All is (1.00 + 0.83) / 2 = 0.92.
	 */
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
		// IPcover runs in this JVM and reaches the session through the port file that the session
		// writes.
		Coverage.main(new String[] { "-host", "localhost", "-portfile", new SpecmanSession(dir, WORLD).portFile });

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
		// Config... belongs to the host's menus and must be absent in IPcover mode.
		assertFalse(items.contains("Config..."), items.toString());
		assertSoon("0.92", () -> String.valueOf(w.getModel().getQuality()));

		// Data Options: root mean square, at least twice the goal; Specman grades anew and the views show it
		click(w, "Data Options...");
		GeneralPreferencesDialog d = window(GeneralPreferencesDialog.class, "");
		onEdt(() -> {
			find(d, JComboBox.class).get(0).setSelectedItem("root mean square");
			find(d, JTextField.class).get(0).setText("2");
			return null;
		});
		click(d, "OK");
		assertSoon("0.82", () -> String.valueOf(w.getModel().getQuality()));
	}

	@Test
	void aRecordedScenarioReplaysWithoutSpecman(@TempDir Path dir) throws Exception {
		SpecmanSession sn = new SpecmanSession(dir, WORLD);
		assertEquals(0, ipcover(dir, "-host", "localhost", "-portfile", sn.portFile, "-record", "run", "-outputdir", dir.toString(),
				"-scenario", "CheckAllData", "-testname", "recorded"));
		// The Specman process is stopped and awaited, so the replay can run only from the
		// recording in "run".
		sn.process.destroy();
		sn.process.waitFor();
		assertEquals(0, ipcover(dir, "-replay", "run", "-outputdir", dir.toString(), "-scenario", "CheckAllData", "-testname", "replayed"));

		List<String> recorded = lines(dir.resolve("recorded")), replayed = lines(dir.resolve("replayed"));
		assertTrue(recorded.stream().anyMatch(s -> s.matches(".*BUCKET .*=PARITY  Samples:2  Goal:3  Grade:0.67.*")), recorded.toString());
		// Both files are sorted, so only their lines are compared, not the lines' order.
		assertEquals(recorded, replayed);
	}

	@Test
	void aScenarioRunsTheActionsScriptCommands(@TempDir Path dir) throws Exception {
		SpecmanSession sn = new SpecmanSession(dir, WORLD);
		Path ecov = Files.writeString(dir.resolve("more-tests.ecov"), "test run2\ngroup agent\n  item errors\n    bucket PARITY 5\n");
		assertEquals(0, ipcover(dir, "-host", "localhost", "-portfile", sn.portFile, "-outputdir", dir.toString(), "-scenario",
				"LoadData +ecovfile " + ecov, "-testname", "loaded"));
		sn.await("SN<- COVER read_cover(\"" + ecov + "\")");
		sn.await("SN<- COVER clear_cover()");
		// each step records the state after it: the samples of the test read, then none
		List<String> loaded = lines(dir.resolve("loaded"));
		// errors has 15 samples: NONE 8 and PARITY 2 from run1, plus PARITY 5 from run2.
		for (String step : List.of("Read Ecov: .*=errors  Samples:15 .*", "Read Ecov: CATEGORY .*Tests 2", "Clear Data: CATEGORY .*Grade:0 .*Tests 0"))
			assertTrue(loaded.stream().anyMatch(s -> s.matches(step)), step + " in " + loaded);
	}

	@Test
	void captureNeedsRealData(@TempDir Path dir) throws Exception {
		// The stub with -record is refused with exit code 1 and its message on standard error.
		assertEquals(1, ipcover(dir, "-stub", "-record", "run"));
		assertEquals("Capture mode must have real data, not stub", Files.readString(dir.resolve("ipcover.err")).trim());
	}

	/** runs IPcover with the options in a JVM of its own until it ends; returns its exit code */
	private static int ipcover(Path dir, String... options) throws Exception {
		List<String> cmd = new ArrayList<>(List.of(Coverage.class.getName()));
		cmd.addAll(List.of(options));
		Process p = java(cmd.toArray(new String[0])).redirectOutput(dir.resolve("ipcover.out").toFile())
				.redirectError(dir.resolve("ipcover.err").toFile()).start();
		// After 60 seconds the JVM is killed and the test fails with its standard error attached.
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			fail("IPcover did not end: " + Files.readString(dir.resolve("ipcover.err")));
		}
		return p.exitValue();
	}

	private static List<String> lines(Path file) throws Exception {
		List<String> l = new ArrayList<>(Files.readAllLines(file));
		// Natural String order.
		l.sort(null);
		return l;
	}
}
