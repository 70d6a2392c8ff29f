/*
 * Runs each listed main reflectively with no arguments and records every exception that reaches
 * the default uncaught handler, from any thread. It then drains the event queue around a short
 * pause and asserts that nothing was recorded. After each run, all open windows are disposed.
 */
package com.lorderia.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The harness mains of the README start as a user starts them, with no exception on any thread. */
class HarnessMainsTest {

	/**
	 * Vector is synchronized, so the handler can add from whichever thread throws.
	 */
	private final Vector<Throwable> _thrown = new Vector<Throwable>();

	@AfterEach
	void close() throws Exception {
		// Disposing on the event thread keeps one main's windows from staying open into the next
		// run.
		SwingUtilities.invokeAndWait(() -> { for (Window window : Window.getWindows()) window.dispose(); });
	}

	// none of them calls System.exit unless its window is closed by the user
	@ParameterizedTest
	@ValueSource(strings = {"utils.tree.TestSnTree", "utils.tree.TestTreeModel", "utils.tree.TestTreeModel1",
		"utils.tree.SnTreeUtils", "utils.list.TestListModel", "utils.list.SnListBoxUtils", "utils.table.SnTable",
		"utils.table.SnTableRowModel", "utils.table.TestSnRowTable", "utils.table.TestSnMatrixTable",
		"utils.ui.view.SnComboBox", "utils.ui.view.SnTextField", "utils.ui.view.SnTextArea", "utils.ui.view.SnJLabel",
		"utils.ui.view.LabeledTextField", "utils.ui.view.LabeledComboBox", "utils.ui.view.SimpleHTMLViewer",
		"utils.ui.view.SnScrollableJPanel", "utils.ui.view.SnStatusBar", "utils.util.SnHistoryTracker",
		"utils.util.SnVector", "utils.util.SnCommandLine", "utils.jform.JFormService",
		"classbrowser.view.ClassbrowserWindow", "databrowser.view.DatabrowserWindow", "kc.view.KCWindow",
		"ebuilder.view.EBuilderNavigationPanel", "icover.model.Manager", "icover.model.DefaultContainerNode",
		"icover.model.DefaultContainerLeaf", "icover.model.Quality", "icover.view.LegendWindow"})
	void startsWithoutAnException(String name) throws Exception {
		// This is set before main runs, so exceptions from threads that main starts are caught
		// too.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> _thrown.add(e));
		// The cast makes the empty array the single argument, not the varargs list.
		Class.forName("com.lorderia." + name).getMethod("main", String[].class).invoke(null, (Object)new String[0]);
		// This runs the events main queued.
		SwingUtilities.invokeAndWait(() -> {});
		Thread.sleep(300); // its windows painted
		// This flushes events queued while painting, so their exceptions are recorded before the
		// check.
		SwingUtilities.invokeAndWait(() -> {});
		// A string comparison puts any thrown exceptions in the failure message.
		assertEquals("[]", _thrown.toString(), name);
	}
}
