package com.lorderia.icover;

import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.view.AbsCoverElementTableView;
import com.lorderia.icover.view.AbsCoverageWindow;
import com.lorderia.jspecview.JSpecview;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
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
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * J7: Specman (the stand-in in stubs/specman, a child process) shows its coverage: the GUI, in this
 * JVM, opens the coverage window on the groups, items and buckets of the world file, with the
 * samples, goals and grades the stand-in computes from them.
 */
class CoverageWindowTest {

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

	private final List<String> _sn = new CopyOnWriteArrayList<>();

	@Test
	void showCoverOpensTheWindowOnTheWorldsCoverage(@TempDir Path dir) throws Exception {
		Path world = Files.writeString(dir.resolve("cover.world"), WORLD);
		File portFile = dir.resolve("sn.port").toFile();
		Process sn = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", "-cp",
				System.getProperty("java.class.path"), "specman.StandIn", "-portfile", portFile.getPath(), "-world", world.toString())
				.redirectError(dir.resolve("sn.err").toFile()).start();
		// the GUI ends its JVM when the stand-in goes: the stand-in goes with this JVM
		Runtime.getRuntime().addShutdownHook(new Thread(sn::destroy));
		new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(sn.getInputStream()))) {
				for (String s; (s = in.readLine()) != null;)
					_sn.add(s);
			} catch (Exception e) {
			}
		}).start();
		PrintStream toSn = new PrintStream(sn.getOutputStream(), true);
		await("the port file", () -> portFile.exists() ? portFile : null);
		JSpecview.main(new String[] { "-host", "localhost", "-portfile", portFile.getPath(), "-parent_pid", "-1" });
		await("the GUI registered", () -> _sn.contains("SN: the GUI is registered; type help for the commands") ? "" : null);

		toSn.println("show cover");
		AbsCoverageWindow window = await("the coverage window", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof AbsCoverageWindow && w.isShowing())
					return (AbsCoverageWindow) w;
			return null;
		});

		// the tree: the groups, their items and the cross, with the grades of their samples
		JTree tree = await("the tree", () -> find(window, JTree.class));
		assertEquals("All 0.94 [packets 1.00 [kind 1.00, size 1.00, kind_x_size 1.00], agent 0.89 [errors 0.89]]",
				onEdt(() -> tree(tree.getModel(), tree.getModel().getRoot())));

		// an item: its buckets with their samples, goals and grades; the one short of its goal is a hole
		select(tree, "agent", "errors");
		assertEquals("[NONE 8/3 1.00, PARITY 2/3 0.67, CRC 4/3 1.00]", rows(window, 3));

		// the cross: the buckets of its items crossed, the samples spread as the items' samples are
		select(tree, "packets", "kind_x_size");
		assertEquals("[SMALL 3/1 1.00, MEDIUM 2/1 1.00, BIG 1/1 1.00, SMALL 2/1 1.00, MEDIUM 1/1 1.00, BIG 1/1 1.00]", rows(window, 6));

		// Holes Only leaves the hole
		select(tree, "agent", "errors");
		rows(window, 3);
		onEdt(() -> {
			menuItem(window, "Holes Only").doClick();
			return null;
		});
		assertEquals("[PARITY 2/3 0.67]", rows(window, 1));
		onEdt(() -> {
			menuItem(window, "All").doClick();
			return null;
		});
		rows(window, 3);

		// sorting by the samples column orders the rows, a second click the other way
		clickHeader(window, "Hits");
		assertEquals("[PARITY 2/3 0.67, CRC 4/3 1.00, NONE 8/3 1.00]", rows(window, 3));
		clickHeader(window, "Hits");
		assertEquals("[NONE 8/3 1.00, CRC 4/3 1.00, PARITY 2/3 0.67]", rows(window, 3));
	}

	/** "name grade [children]" down to the items */
	private static String tree(TreeModel m, Object node) {
		ICoverElement e = (ICoverElement) node;
		StringBuilder sb = new StringBuilder(e.getName() + " " + e.getQuality());
		if (!(e instanceof IItem)) {
			sb.append(" [");
			for (int i = 0; i < m.getChildCount(node); i++)
				sb.append(i > 0 ? ", " : "").append(tree(m, m.getChild(node, i)));
			sb.append("]");
		}
		return sb.toString();
	}

	private void select(JTree tree, String group, String item) throws Exception {
		onEdt(() -> {
			TreeModel m = tree.getModel();
			Object g = child(m, m.getRoot(), group), i = child(m, g, item);
			TreePath p = new TreePath(new Object[] { m.getRoot(), g, i });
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

	/** the rows of the viewer's table, "name samples/goal grade", once it shows n rows */
	private String rows(AbsCoverageWindow window, int n) throws Exception {
		AtomicReference<String> last = new AtomicReference<>();
		try {
			return await("the viewer with " + n + " rows", () -> onEdt(() -> {
				JTable t = viewer(window);
				List<String> l = new ArrayList<>();
				for (int r = 0; t != null && r < t.getRowCount(); r++) {
					ICoverElement e = (ICoverElement) t.getValueAt(r, 0);
					l.add(e.getName() + (e instanceof IBucket ? " " + ((IBucket) e).getSamples() + "/" + ((IBucket) e).getGoal() : "") + " "
							+ e.getQuality());
				}
				last.set(l.toString());
				return l.size() == n && l.toString().indexOf('/') > 0 ? l.toString() : null;
			}));
		} catch (AssertionError e) {
			throw new AssertionError(e.getMessage() + "; it shows " + last.get());
		}
	}

	private static JTable viewer(AbsCoverageWindow window) {
		for (AbsCoverElementTableView v : findAll(window, AbsCoverElementTableView.class))
			if (v.isShowing())
				return find(v, JTable.class);
		return null;
	}

	/** the item of a menu of the window's menu bar */
	private static AbstractButton menuItem(AbsCoverageWindow window, String text) {
		for (int i = 0; i < window.getJMenuBar().getMenuCount(); i++)
			for (Component c : window.getJMenuBar().getMenu(i).getMenuComponents())
				if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
					return (AbstractButton) c;
		throw new AssertionError("no menu item " + text);
	}

	/** presses and releases the mouse on the header of the viewer's column */
	private void clickHeader(AbsCoverageWindow window, String column) throws Exception {
		onEdt(() -> {
			JTable t = viewer(window);
			JTableHeader h = t.getTableHeader();
			for (int c = 0; c < t.getColumnCount(); c++)
				if (column.equals(String.valueOf(t.getColumnModel().getColumn(c).getHeaderValue()))) {
					Rectangle r = h.getHeaderRect(c);
					for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
						h.dispatchEvent(new MouseEvent(h, id, System.currentTimeMillis(), 0, r.x + r.width / 2, r.y + r.height / 2, 1, false,
								MouseEvent.BUTTON1));
					return null;
				}
			throw new AssertionError("no column " + column);
		});
	}

	private static <T> T find(Container c, Class<T> type) {
		List<T> l = findAll(c, type);
		return l.isEmpty() ? null : l.get(0);
	}

	private static <T> List<T> findAll(Container c, Class<T> type) {
		List<T> l = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				l.add(type.cast(k));
			if (k instanceof Container)
				l.addAll(findAll((Container) k, type));
		}
		return l;
	}

	private static <T> T onEdt(Callable<T> c) throws Exception {
		AtomicReference<T> r = new AtomicReference<>();
		AtomicReference<Exception> x = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				r.set(c.call());
			} catch (Exception e) {
				x.set(e);
			}
		});
		if (x.get() != null)
			throw x.get();
		return r.get();
	}

	/** polls until the callable gives something */
	private <T> T await(String what, Callable<T> c) throws Exception {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(100)) {
			T t = c.call();
			if (t != null)
				return t;
		}
		throw new AssertionError("no " + what + "; the stand-in printed:\n" + String.join("\n", _sn));
	}
}
