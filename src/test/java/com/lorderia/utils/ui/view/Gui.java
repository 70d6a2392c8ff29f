package com.lorderia.utils.ui.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

/** Test support: runs code on the event thread and finds the windows and components the program opened. */
public class Gui {

	/**
	 * Exceptions thrown by c are rethrown on the caller's thread as they are, not wrapped by
	 * invokeAndWait.
	 */
	public static <T> T onEdt(Callable<T> c) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> error = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(c.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null)
			throw error.get();
		return result.get();
	}

	/** what c gives on the event thread once it is neither null nor false, waited for up to 20 seconds */
	public static <T> T poll(String what, Callable<T> c) throws Exception {
		// c runs on the event thread every 20 ms for up to 20 seconds.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			T t = onEdt(c);
			// False counts as not yet, so a predicate can be polled like a lookup.
			if (t != null && !Boolean.FALSE.equals(t))
				return t;
		}
		throw new AssertionError("no " + what);
	}

	/** waits up to 20 seconds for c, on the event thread, to give the expected value; else fails with what it gives */
	public static void assertSoon(Object expected, Callable<?> c) throws Exception {
		try {
			// On timeout, one more call lets assertEquals report the actual value.
			poll(String.valueOf(expected), () -> expected.equals(c.call()));
		} catch (AssertionError e) {
			assertEquals(expected, onEdt(c));
		}
	}

	/** the showing window of the class whose title (if it has one) starts with the given text */
	public static <W extends Window> W window(Class<W> cls, String title) throws Exception {
		return poll(cls.getSimpleName() + " \"" + title + "...\"", () -> {
			for (Window w : Window.getWindows())
				if (cls.isInstance(w) && w.isShowing() && (w instanceof Frame ? ((Frame) w).getTitle()
						: w instanceof Dialog ? ((Dialog) w).getTitle() : "").startsWith(title))
					return cls.cast(w);
			return null;
		});
	}

	/** the components of the class inside c, in layout order */
	public static <T> List<T> find(Component c, Class<T> cls) {
		List<T> l = new ArrayList<>();
		// c itself counts when it matches.
		if (cls.isInstance(c))
			l.add(cls.cast(c));
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents())
				l.addAll(find(k, cls));
		return l;
	}

	/** clicks the menu item (of a frame's menus) or the button with the text, later on the event thread: it may open a modal dialog */
	public static void click(Container c, String text) throws Exception {
		AbstractButton button = onEdt(() -> {
			List<AbstractButton> l = new ArrayList<>();
			// Menu items live in the menus' popup menus, outside the frame's component tree; they
			// are searched first, so they win over a button with the same text.
			for (int i = 0; c instanceof JFrame && i < ((JFrame) c).getJMenuBar().getMenuCount(); i++)
				l.addAll(find(((JFrame) c).getJMenuBar().getMenu(i).getPopupMenu(), AbstractButton.class));
			l.addAll(find(c, AbstractButton.class));
			for (AbstractButton b : l)
				if (text.equals(b.getText()))
					return b;
			throw new AssertionError("no menu item or button " + text);
		});
		// Later, so a modal dialog opened by the click does not block the caller.
		SwingUtilities.invokeLater(button::doClick);
	}

	/** the message box (SnOptionPane) of a showing window, or null; on the event thread */
	public static JOptionPane showingMessage() {
		for (Window w : Window.getWindows())
			if (w.isShowing())
				for (JOptionPane p : find(w, JOptionPane.class))
					return p;
		return null;
	}

	/** waits for a showing message box (SnOptionPane) and returns its text after closing it */
	public static String closeMessage() throws Exception {
		JOptionPane pane = poll("message box", Gui::showingMessage);
		Object m = pane.getMessage();
		// The text is read before closing; setting the value makes the pane's dialog close.
		SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
		return m instanceof JTextArea ? ((JTextArea) m).getText() : String.valueOf(m);
	}

	/** the texts of the node's children */
	public static List<String> children(TreeNode node) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < node.getChildCount(); i++)
			l.add(node.getChildAt(i).toString());
		return l;
	}
}
