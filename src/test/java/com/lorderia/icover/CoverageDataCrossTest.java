package com.lorderia.icover;

import static com.lorderia.jbrowsers.SpecmanSession.closeMessage;
import static com.lorderia.jbrowsers.SpecmanSession.find;
import static com.lorderia.jbrowsers.SpecmanSession.onEdt;
import static com.lorderia.jbrowsers.SpecmanSession.window;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.view.AbsCoverElementTableView;
import com.lorderia.icover.view.CoveragePostrunWindow;
import com.lorderia.icover.view.CoverageWindow;
import com.lorderia.jbrowsers.SpecmanSession;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * J8 and J9 in the coverage window that Specman (the stand-in in stubs/specman) opens: reading test
 * files, the tests they add, a report, clearing the data; interactive crosses computed by Specman.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CoverageDataCrossTest {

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

	@TempDir
	static Path dir;
	static SpecmanSession sn;
	static CoverageWindow window;

	@BeforeAll
	static void showCover() throws Exception {
		Files.writeString(dir.resolve("t2.ecov"), "test run2\ngroup packets\n  item kind\n    bucket WRITE 1\n");
		Files.writeString(dir.resolve("t3.ecov"), "test run3\ngroup agent\n  item mode\n    bucket PASSIVE 2\n");
		sn = new SpecmanSession(dir, WORLD, new String[0]);
		sn.type("show cover");
		window = window(CoverageWindow.class, "Coverage");
	}

	@Test
	@Order(1)
	void readingTwoTestsShowsTheirCountAndTheDetailsList() throws Exception {
		// Cancel reads nothing: the next read_cover is the file chosen after it
		click(window, "Read Data...");
		clickButton(dialog("Read Files"), "Cancel");
		read("t2.ecov");
		assertEquals("SN<- COVER read_cover(\"" + dir.resolve("t2.ecov") + "\") -> done", sn.await("SN<- COVER read_cover("));
		read("t3.ecov");
		sn.await("SN<- COVER read_cover(\"" + dir.resolve("t3.ecov"));
		poll("the status bar's 3 tests", () -> find(window, JLabel.class).stream().anyMatch(l -> " Tests: 3 ".equals(l.getText())));

		select("packets", "kind");
		click(window, "Details...");
		Dialog details = dialog("kind");
		poll("the tests of kind in its details", () -> find(details, JTextArea.class).stream().anyMatch(t -> "run1\nrun2".equals(t.getText())));
		onEdt(() -> { details.dispose(); return null; });

		// source and agent of a group reach Specman
		select("agent", null);
		click(window, "Source");
		sn.await("SN: source of cover group agent");
		click(window, "Show in Agent");
		sn.await("SN<- ECOVEXTERNAL.invoke(1, \"agent\", \"\")");
	}

	@Test
	@Order(2)
	void aReportRequestCarriesTheDialogsChoicesAndItsFailureIsShown() throws Exception {
		select("packets", "kind");
		String file = dir.resolve("rep.txt").toString();
		report(file);
		assertEquals("SN<- COVER report(0.1.1, \"" + file + "\", kind 1, filter 0, tests 2) -> done", sn.await("SN<- COVER report("));
		assertTrue(closeMessage().contains("is completed"));
		assertTrue(Files.readString(Path.of(file)).contains("kind"));

		file = dir.resolve("none").resolve("rep.txt").toString();
		report(file);
		sn.await("SN<- COVER report(0.1.1, \"" + file + "\", kind 1, filter 0, tests 2) -> failed");
		assertTrue(closeMessage().startsWith("Report error: Failed"));
	}

	@Test
	@Order(3)
	void anInteractiveCrossOfTwoItemsShowsTheCrossedBucketsAndClosingItDiscardsIt() throws Exception {
		click(window, "Interactive Cross...");
		Dialog d = dialog("New Interactive Cross");
		onEdt(() -> {
			JList<?> items = find(d, JList.class).get(0);
			items.setSelectedIndices(new int[] { 0, 3 });	// packets.kind, agent.mode
			return null;
		});
		clickButton(d, "OK");
		CoveragePostrunWindow cross = window(CoveragePostrunWindow.class, "Interactive Coverage");
		sn.await("SN<- JCOVER.new_cross_item(2 items, null) -> 1");
		// each test's samples spread as the items' samples are: READ 4 x ACTIVE 3 / (3 + 1) ...
		poll("the crossed buckets", () -> rows(cross).equals("[READ x ACTIVE 3, READ x PASSIVE 1, WRITE x ACTIVE 6, WRITE x PASSIVE 2]"));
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
		select("packets", "kind_x_size");
		poll("the cross's samples", () -> rows(window).equals("[READ x SMALL 2, READ x BIG 2, WRITE x SMALL 4, WRITE x BIG 4]"));
		click(window, "Clear Data");
		sn.await("SN<- COVER clear_cover() -> done");
		poll("the cross cleared", () -> rows(window).equals("[READ x SMALL 0, READ x BIG 0, WRITE x SMALL 0, WRITE x BIG 0]"));
		poll("the status bar's 0 tests", () -> find(window, JLabel.class).stream().anyMatch(l -> " Tests: 0 ".equals(l.getText())));
	}

	/** Read Data...: the file dialog on the test directory, the file chosen */
	private static void read(String name) throws Exception {
		click(window, "Read Data...");
		Dialog d = dialog("Read Files");
		onEdt(() -> {
			JTextField filter = find(d, JTextField.class).get(0);
			filter.setText(dir + "/*.ecov");
			filter.postActionEvent();
			find(d, JList.class).get(1).setSelectedValue(name, false);
			return null;
		});
		clickButton(d, "Read");
	}

	/** Report...: Summary on the selection, 2 tests, into the file */
	private static void report(String file) throws Exception {
		click(window, "Report...");
		Dialog d = dialog("Report");
		onEdt(() -> {
			find(d, JTextField.class).get(0).setText(file);
			find(d, JTextField.class).get(1).setText("2");
			find(d, JComboBox.class).get(0).setSelectedIndex(1);
			find(d, JCheckBox.class).get(0).setSelected(true);
			return null;
		});
		clickButton(d, "OK");
	}

	/** the element in the browser tree (the group if item is null) */
	private static void select(String group, String item) throws Exception {
		onEdt(() -> {
			JTree tree = find(window, JTree.class).get(0);
			TreeModel m = tree.getModel();
			Object g = child(m, m.getRoot(), group);
			TreePath p = new TreePath(item == null ? new Object[] { m.getRoot(), g } : new Object[] { m.getRoot(), g, child(m, g, item) });
			tree.setSelectionPath(p);
			return null;
		});
	}

	private static Object child(TreeModel m, Object parent, String name) {
		for (int i = 0; i < m.getChildCount(parent); i++)
			if (((ICoverElement) m.getChild(parent, i)).getName().equals(name))
				return m.getChild(parent, i);
		throw new AssertionError("no " + name + " under " + parent);
	}

	/** the rows of the window's bucket table, "name samples" */
	private static String rows(JFrame w) {
		List<String> l = new ArrayList<>();
		for (AbsCoverElementTableView v : find(w, AbsCoverElementTableView.class))
			if (v.isShowing()) {
				JTable t = find(v, JTable.class).get(0);
				for (int r = 0; r < t.getRowCount(); r++) {
					IBucket b = (IBucket) t.getValueAt(r, 0);
					l.add(CoverElementUtil.getMultiDimBucketName(b) + " " + b.getSamples());
				}
			}
		return l.toString();
	}

	/** clicks the menu item later: it may open a modal dialog */
	private static void click(JFrame w, String text) throws Exception {
		AbstractButton b = onEdt(() -> {
			for (int i = 0; i < w.getJMenuBar().getMenuCount(); i++)
				for (Component c : w.getJMenuBar().getMenu(i).getMenuComponents())
					if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
						return (AbstractButton) c;
			throw new AssertionError("no menu item " + text);
		});
		SwingUtilities.invokeLater(b::doClick);
	}

	private static void clickButton(Container c, String text) throws Exception {
		AbstractButton b = onEdt(() -> find(c, AbstractButton.class).stream().filter(x -> text.equals(x.getText())).findFirst().get());
		SwingUtilities.invokeLater(b::doClick);
	}

	private static Dialog dialog(String title) throws Exception {
		Dialog[] d = new Dialog[1];
		poll("the dialog " + title, () -> {
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle()))
					d[0] = (Dialog) w;
			return d[0] != null;
		});
		return d[0];
	}

	private static void poll(String what, Callable<Boolean> c) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50))
			if (onEdt(c))
				return;
		fail("no " + what);
	}
}
