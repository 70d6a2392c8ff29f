package com.lorderia.icover;

import static com.lorderia.jbrowsers.SpecmanSession.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.view.AbsCoverElementTableView;
import com.lorderia.icover.view.AbsCoverageWindow;
import com.lorderia.jbrowsers.SpecmanSession;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Specman (the stand-in in stubs/specman, a child process) shows its coverage: the GUI, in this
 * JVM, opens the coverage window on the groups, items and buckets of the world file, with the
 * samples, goals and grades the stand-in computes from them.
 */
class CoverageWindowTest {

	/**
	 * All goals here are reached except PARITY, 2 of 3. errors grades (1.00 + 0.67 + 1.00) / 3 =
	 * 0.89, and All grades (1.00 + 0.89) / 2 = 0.94.
	 */
	static final String WORLD = "test run1\n"
			+ "group packets\n"
			+ "  item kind goal 2\n"
			+ "    bucket READ 6\n"
			+ "    bucket WRITE 4\n"
			+ "  item size\n"
			+ "    bucket SMALL 5\n"
			+ "    bucket MEDIUM 3\n"
			+ "    bucket BIG 2\n"
			+ "  cross kind_x_size kind size\n"
			+ "group agent\n"
			+ "  item errors goal 3\n"
			+ "    bucket NONE 8\n"
			+ "    bucket PARITY 2\n"
			+ "    bucket CRC 4\n";

	/**
	 * PARITY's 2 samples of goal 3 give the grade 2 / 3, shown as 0.67; it is the only hole.
	 */
	static final String ERRORS = "[NONE 8/3 1.00, PARITY 2/3 0.67, CRC 4/3 1.00]";

	@Test
	void showCoverOpensTheWindowOnTheWorldsCoverage(@TempDir Path dir) throws Exception {
		new SpecmanSession(dir, WORLD).gui().type("show cover");
		AbsCoverageWindow window = window(AbsCoverageWindow.class, "");

		// the tree: the groups, their items and the cross, with the grades of their samples
		JTree tree = onEdt(() -> find(window, JTree.class).get(0));
		assertEquals("All 0.94 [packets 1.00 [kind 1.00, size 1.00, kind_x_size 1.00], agent 0.89 [errors 0.89]]",
				onEdt(() -> tree(tree.getModel(), tree.getModel().getRoot())));

		// an item: its buckets with their samples, goals and grades; the one short of its goal is a hole
		select(window, "agent", "errors");
		assertRows(window, ERRORS);

		// the cross: the buckets of its items crossed, the samples spread as the items' samples are
		select(window, "packets", "kind_x_size");
		// Each crossed bucket is kind x size / 10 rounded, e.g. READ x MEDIUM 6 x 3 / 10 = 1.8,
		// shown as 2, and WRITE x BIG 4 x 2 / 10 = 0.8, shown as 1.
		assertRows(window, "[READ x SMALL 3/1 1.00, READ x MEDIUM 2/1 1.00, READ x BIG 1/1 1.00, WRITE x SMALL 2/1 1.00, "
				+ "WRITE x MEDIUM 1/1 1.00, WRITE x BIG 1/1 1.00]");

		// Holes Only leaves the hole
		select(window, "agent", "errors");
		assertRows(window, ERRORS);
		click(window, "Holes Only");
		assertRows(window, "[PARITY 2/3 0.67]");
		click(window, "All");
		assertRows(window, ERRORS);

		// sorting by the samples column orders the rows, a second click the other way
		clickHeader(window, "Hits");
		// The first click sorts ascending by samples: 2, 4, 8.
		assertRows(window, "[PARITY 2/3 0.67, CRC 4/3 1.00, NONE 8/3 1.00]");
		clickHeader(window, "Hits");
		assertRows(window, "[NONE 8/3 1.00, CRC 4/3 1.00, PARITY 2/3 0.67]");

		// dragging a column to another place sorts nothing: the samples column, clicked again, orders the rows back
		clickHeader(window, "Goal", "Tests");
		clickHeader(window, "Hits");
		// This third click sorts ascending again, which shows the drag in between neither sorted
		// nor counted as a click.
		assertRows(window, "[PARITY 2/3 0.67, CRC 4/3 1.00, NONE 8/3 1.00]");
	}

	/** "name grade [children]" down to the items */
	private static String tree(TreeModel m, Object node) {
		ICoverElement e = (ICoverElement) node;
		StringBuilder sb = new StringBuilder(e.getName() + " " + e.getQuality());
		// The string stops at the items; their buckets are not listed.
		if (!(e instanceof IItem)) {
			sb.append(" [");
			for (int i = 0; i < m.getChildCount(node); i++)
				sb.append(i > 0 ? ", " : "").append(tree(m, m.getChild(node, i)));
			sb.append("]");
		}
		return sb.toString();
	}

	/** selects the element of the window's browser tree at the path of names under its root */
	static void select(JFrame w, String... names) throws Exception {
		onEdt(() -> {
			JTree tree = find(w, JTree.class).get(0);
			TreeModel m = tree.getModel();
			List<Object> path = new ArrayList<>(List.of(m.getRoot()));
			for (String name : names)
				path.add(child(m, path.get(path.size() - 1), name));
			TreePath p = new TreePath(path.toArray());
			tree.setSelectionPath(p);
			tree.scrollPathToVisible(p);
			return null;
		});
	}

	private static Object child(TreeModel m, Object parent, String name) {
		for (int i = 0; i < m.getChildCount(parent); i++)
			if (((ICoverElement) m.getChild(parent, i)).getName().equals(name))
				return m.getChild(parent, i);
		throw new AssertionError("no " + name + " in the tree under " + parent);
	}

	/** waits for the rows of the window's showing viewer table, "name samples/goal grade" */
	static void assertRows(JFrame w, String expected) throws Exception {
		// The rows are polled until they match, since the table is filled from Specman's answers.
		assertSoon(expected, () -> {
			List<String> l = new ArrayList<>();
			JTable t = viewer(w);
			// While no viewer is showing, t is null and the rows read as [].
			for (int r = 0; t != null && r < t.getRowCount(); r++) {
				ICoverElement e = (ICoverElement) t.getValueAt(r, 0);
				// Buckets of a cross show their combined names, e.g. "READ x SMALL".
				l.add(e instanceof IBucket ? CoverElementUtil.getMultiDimBucketName((IBucket) e) + " " + ((IBucket) e).getSamples() + "/"
						+ ((IBucket) e).getGoal() + " " + e.getQuality() : e.getName() + " " + e.getQuality());
			}
			return l.toString();
		});
	}

	static JTable viewer(JFrame w) {
		// Several viewer tables can exist; only the one showing is read.
		for (AbsCoverElementTableView v : find(w, AbsCoverElementTableView.class))
			if (v.isShowing())
				return find(v, JTable.class).get(0);
		return null;
	}

	/** presses the mouse on the header of the viewer's column and releases it there, or where the column dropOn was, dragged there */
	private static void clickHeader(AbsCoverageWindow window, String column, String... dropOn) throws Exception {
		onEdt(() -> {
			JTable t = viewer(window);
			JTableHeader h = t.getTableHeader();
			int from = column(t, column), to = dropOn.length > 0 ? column(t, dropOn[0]) : from;
			mouse(h, MouseEvent.MOUSE_PRESSED, from);
			// The column moves between press and release, as a drag does; with no dropOn, from
			// equals to and the move changes nothing, so it is a plain click.
			t.moveColumn(from, to);
			mouse(h, MouseEvent.MOUSE_RELEASED, to);
			return null;
		});
	}

	private static int column(JTable t, String name) {
		for (int c = 0; c < t.getColumnCount(); c++)
			if (name.equals(String.valueOf(t.getColumnModel().getColumn(c).getHeaderValue())))
				return c;
		throw new AssertionError("no column " + name);
	}

	private static void mouse(JTableHeader h, int id, int column) {
		Rectangle r = h.getHeaderRect(column);
		// No modifiers and a click count of 1, at the middle of the column's header.
		h.dispatchEvent(new MouseEvent(h, id, System.currentTimeMillis(), 0, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
	}
}
