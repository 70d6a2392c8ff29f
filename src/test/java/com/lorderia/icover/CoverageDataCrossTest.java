/*
 * Drives a single coverage window, opened once for the whole class, through four ordered tests
 * that share its state: reading test files, asking for a report, building interactive crosses and
 * clearing the data. Each step works the Swing window through click and onEdt, then waits with
 * sn.await for the session's matching log line, so the assertions after it see what the session
 * sent back. The order is needed because later tests read the tests that earlier reads added, and
 * clearing, which zeroes every count, has to come last.
 */
package com.lorderia.icover;

import static com.lorderia.icover.CoverageWindowTest.assertRows;
import static com.lorderia.icover.CoverageWindowTest.select;
import static com.lorderia.icover.CoverageWindowTest.viewer;
import static com.lorderia.jbrowsers.SpecmanSession.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.icover.view.CoveragePostrunWindow;
import com.lorderia.icover.view.CoverageWindow;
import com.lorderia.jbrowsers.SpecmanSession;

import java.awt.Dialog;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * In the coverage window that Specman (the stand-in in stubs/specman) opens: reading test
 * files, the tests they add, a report, clearing the data; interactive crosses computed by Specman.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CoverageDataCrossTest {

	/**
	 * Starting world of the session: test run1 with two groups, agent tied to external 1, the id
	 * that Show in Agent passes to ECOVEXTERNAL.invoke.
	 */
	static final String WORLD = "test run1\n"
			+ "group packets\n"
			+ "  item kind\n"
			+ "    bucket READ 4\n"
			+ "    bucket WRITE 8\n"
			+ "  item size\n"
			+ "    bucket SMALL 2\n"
			+ "    bucket BIG 2\n"
			+ "  cross kind_x_size kind size\n"
			+ "group agent external 1\n"
			+ "  item mode\n"
			+ "    bucket ACTIVE 3\n"
			+ "    bucket PASSIVE 1\n"
			+ "external 1 vplan \"vPlan\" \"the plan\"\n";

	/**
	 * Static, so the static showCover can write into it and every test shares the same files.
	 */
	@TempDir
	static Path dir;
	static SpecmanSession sn;
	static CoverageWindow window;

	@BeforeAll
	static void showCover() throws Exception {
		// t2 adds a WRITE sample to kind and t3 adds PASSIVE samples to mode, so neither test
		// samples two items at once.
		Files.writeString(dir.resolve("t2.ecov"), "test run2\ngroup packets\n  item kind\n    bucket WRITE 1\n");
		Files.writeString(dir.resolve("t3.ecov"), "test run3\ngroup agent\n  item mode\n    bucket PASSIVE 2\n");
		// Empty on purpose: it only has to be listed by the dialog before it is deleted.
		Files.writeString(dir.resolve("gone.ecov"), "");
		sn = new SpecmanSession(dir, WORLD).gui();
		sn.type("show cover");
		window = window(CoverageWindow.class, "Coverage");
	}

	@Test
	@Order(1)
	void readingTwoTestsShowsTheirCountAndTheDetailsList() throws Exception {
		// Cancel reads nothing: the next read_cover is the file chosen after it
		click(window, "Read Data...");
		click(window(Dialog.class, "Read Files"), "Cancel");
		read("t2.ecov");
		// Asserting the whole matched line checks both that t2 was the file read and that the read
		// reported done.
		assertEquals("SN<- COVER read_cover(\"" + dir.resolve("t2.ecov") + "\") -> done", sn.await("SN<- COVER read_cover("));
		read("t3.ecov");
		sn.await("SN<- COVER read_cover(\"" + dir.resolve("t3.ecov"));
		// run1 from the world plus run2 and run3 make three tests.
		poll("the status bar's 3 tests", () -> find(window, JLabel.class).stream().anyMatch(l -> " Tests: 3 ".equals(l.getText())));

		// a file that Specman cannot read (gone since it was listed): Specman's error is shown
		Dialog d = choose("gone.ecov");
		// Deleted after the dialog listed and selected it, so the session is asked for a file that
		// no longer exists.
		Files.delete(dir.resolve("gone.ecov"));
		click(d, "Read");
		String message = closeMessage();
		assertTrue(message.startsWith("Failed to read cover file(s)\ncannot read " + dir.resolve("gone.ecov")), message);

		select(window, "packets", "kind");
		click(window, "Details...");
		Dialog details = window(Dialog.class, "kind");
		// run3 has no samples of kind, so only run1 and run2 are listed.
		poll("the tests of kind in its details", () -> find(details, JTextArea.class).stream().anyMatch(t -> "run1\nrun2".equals(t.getText())));
		onEdt(() -> { details.dispose(); return null; });

		// source and agent of a group reach Specman
		select(window, "agent");
		click(window, "Source");
		sn.await("SN: source of cover group agent");
		click(window, "Show in Agent");
		sn.await("SN<- ECOVEXTERNAL.invoke(1, \"agent\", \"\")");
	}

	@Test
	@Order(2)
	void aReportRequestCarriesTheDialogsChoicesAndItsFailureIsShown() throws Exception {
		select(window, "packets", "kind");
		String file = dir.resolve("rep.txt").toString();
		report(file);
		// The logged arguments echo the dialog choices made in report(), such as the file and the
		// 2 typed as the test count.
		assertEquals("SN<- COVER report(0.1.1, \"" + file + "\", kind 1, filter 0, tests 2) -> done", sn.await("SN<- COVER report("));
		assertTrue(closeMessage().contains("is completed"));
		assertTrue(Files.readString(Path.of(file)).contains("kind"));

		// A file in a missing directory cannot be written, so the same request logs failed.
		file = dir.resolve("none").resolve("rep.txt").toString();
		report(file);
		sn.await("SN<- COVER report(0.1.1, \"" + file + "\", kind 1, filter 0, tests 2) -> failed");
		assertTrue(closeMessage().startsWith("Report error: Failed"));
	}

	@Test
	@Order(3)
	void anInteractiveCrossOfTwoItemsShowsTheCrossedBucketsAndClosingItDiscardsIt() throws Exception {
		click(window, "Interactive Cross...");
		Dialog d = window(Dialog.class, "New Interactive Cross");
		onEdt(() -> {
			JList<?> items = find(d, JList.class).get(0);
			items.setSelectedIndices(new int[] { 0, 3 });	// packets.kind, agent.mode
			return null;
		});
		click(d, "OK");
		CoveragePostrunWindow cross = window(CoveragePostrunWindow.class, "Interactive Coverage");
		// Only run1 samples both kind and mode, so the rows come from run1 alone; for example
		// WRITE 8 x PASSIVE 1 / (3 + 1) gives 2.
		sn.await("SN<- JCOVER.new_cross_item(2 items, null) -> 1");
		// each test's samples spread as the items' samples are: READ 4 x ACTIVE 3 / (3 + 1) ...
		assertRows(cross, "[READ x ACTIVE 3/1 1.00, READ x PASSIVE 1/1 1.00, WRITE x ACTIVE 6/1 1.00, WRITE x PASSIVE 2/1 1.00]");
		click(cross, "Close");
		sn.await("SN<- JCOVER.discard_cross_item(1)");

		// Specman's own cross definition keeps its interval
		sn.type("show cover postrun 0.1.1 0.1.2 interval 0.1 0.1 simul");
		sn.await("SN<- JCOVER.new_cross_item(2 items, {f_simultaneous=true}) -> 2");
		click(window(CoveragePostrunWindow.class, "Interactive Coverage"), "Close");
		sn.await("SN<- JCOVER.discard_cross_item(2)");
	}

	@Test
	@Order(4)
	void clearingTheDataRefreshesTheCrossTableAndTheTestCount() throws Exception {
		select(window, "packets", "kind_x_size");
		// Again only run1 counts here: READ 4 x SMALL 2 / (2 + 2) gives 2 and WRITE 8 x SMALL 2 /
		// 4 gives 4.
		assertRows(window, "[READ x SMALL 2/1 1.00, READ x BIG 2/1 1.00, WRITE x SMALL 4/1 1.00, WRITE x BIG 4/1 1.00]");
		// Row 2 is WRITE x SMALL, whose 4 hits the details dialog must show.
		onEdt(() -> { viewer(window).setRowSelectionInterval(2, 2); return null; });
		click(window, "Details...");
		Dialog details = window(Dialog.class, "SMALL");
		Callable<String> hits = () -> find(details, JLabel.class).stream().map(JLabel::getText).filter(t -> t.contains("Hits")).findFirst().get();
		assertSoon("4 Hits (Goal: 1) from 1 tests:", hits);
		click(window, "Clear Data");
		sn.await("SN<- COVER clear_cover() -> done");
		// After clearing, every crossed bucket has 0 hits against its goal of 1.
		assertRows(window, "[READ x SMALL 0/1 0, READ x BIG 0/1 0, WRITE x SMALL 0/1 0, WRITE x BIG 0/1 0]");
		// the bucket's details follow: its item's new bucket, its tests asked again
		assertSoon("0 Hits (Goal: 1) from 0 tests", hits);
		sn.await("SN<- COVER contributed_tests(0.1.3.1.0) -> []");
		// Clearing also drops every read test, so the status bar goes from 3 to 0.
		poll("the status bar's 0 tests", () -> find(window, JLabel.class).stream().anyMatch(l -> " Tests: 0 ".equals(l.getText())));
	}

	/** Read Data... of the file */
	private static void read(String name) throws Exception {
		click(choose(name), "Read");
	}

	/** Read Data...: the file dialog on the test directory, the file chosen */
	private static Dialog choose(String name) throws Exception {
		// Reopens the dialog each time, so the filter has to be typed again on every call.
		click(window, "Read Data...");
		Dialog d = window(Dialog.class, "Read Files");
		onEdt(() -> {
			JTextField filter = find(d, JTextField.class).get(0);
			// postActionEvent applies the filter as Enter would, filling the file list before a
			// name is selected.
			filter.setText(dir + "/*.ecov");
			filter.postActionEvent();
			// The selection is made by value, so it fails quietly if the filter did not list the
			// name.
			find(d, JList.class).get(1).setSelectedValue(name, false);
			return null;
		});
		return d;
	}

	/** Report...: Summary on the selection, 2 tests, into the file */
	private static void report(String file) throws Exception {
		click(window, "Report...");
		Dialog d = window(Dialog.class, "Report");
		onEdt(() -> {
			// The dialog's fields are found by position: the first takes the output file and the
			// second the number of tests.
			find(d, JTextField.class).get(0).setText(file);
			find(d, JTextField.class).get(1).setText("2");
			find(d, JComboBox.class).get(0).setSelectedIndex(1);
			find(d, JCheckBox.class).get(0).setSelected(true);
			return null;
		});
		click(d, "OK");
	}
}
