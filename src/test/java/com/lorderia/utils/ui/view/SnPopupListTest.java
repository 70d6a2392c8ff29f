/*
 * Tests the completion popup list shown under a text field. showPopupList blocks until the user
 * picks or cancels. Each test therefore calls it through invokeLater and waits for its result in a
 * future, finds the popup window, and sends keys straight to its JList. Enter returns the selected
 * item, Escape returns null, and a cell drawer, when given, supplies each row's text.
 */
package com.lorderia.utils.ui.view;

import static com.lorderia.utils.ui.view.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.utils.ui.model.ISnCellDrawer;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Class-name completion's popup list: under the field, it returns the item picked, null when cancelled. */
class SnPopupListTest {

	/**
	 * A visible frame with a text field, so the field has a screen location the popup can be
	 * placed against.
	 */
	static JTextField field() throws Exception {
		return onEdt(() -> {
			JFrame f = new JFrame("completion");
			JTextField t = new JTextField("pa", 20);
			f.getContentPane().add(t);
			f.pack();
			f.setVisible(true);
			return t;
		});
	}

	/**
	 * Dispatches a key-pressed event straight to the list, so no focus or real keyboard is needed.
	 */
	static void key(JList<?> list, int code) throws Exception {
		onEdt(() -> {
			list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
			return null;
		});
	}

	@Test
	void pickedItemIsReturnedEscapeGivesNull() throws Exception {
		JTextField t = field();
		Vector<String> items = new Vector<>(java.util.List.of("packet", "packet_kind", "parity"));
		CompletableFuture<String> result = new CompletableFuture<>();
		SwingUtilities.invokeLater(() -> result.complete(SnPopupList.showPopupList(t, items)));
		SnPopupList p = window(SnPopupList.class, "");
		// The expected spot is the field's top-left corner on screen moved down by the field's
		// height, that is, its bottom-left corner.
		Point under = onEdt(() -> {
			Point q = t.getLocationOnScreen();
			q.y += t.getHeight();
			return q;
		});
		assertEquals(under, onEdt(() -> p.getLocationOnScreen()));
		JList<?> list = find(p, JList.class).get(0);
		onEdt(() -> {
			// Index 1 selects packet_kind, the second of the three items.
			list.setSelectedIndex(1);
			return null;
		});
		key(list, KeyEvent.VK_ENTER);
		assertEquals("packet_kind", result.get(5, TimeUnit.SECONDS));
		assertFalse(p.isShowing());

		CompletableFuture<String> cancelled = new CompletableFuture<>();
		SwingUtilities.invokeLater(() -> cancelled.complete(SnPopupList.showPopupList(t, items)));
		key(find(window(SnPopupList.class, ""), JList.class).get(0), KeyEvent.VK_ESCAPE);
		assertNull(cancelled.get(5, TimeUnit.SECONDS));
	}

	@Test
	void rowsAreDrawnByTheDrawer() throws Exception {
		JTextField t = field();
		ISnCellDrawer drawer = new ISnCellDrawer() {
			public ImageIcon getCellIconForMetrics(String type) { return null; }
			public ImageIcon getCellIcon(Object o, boolean sel, boolean focus, boolean exp, boolean leaf, String type) { return null; }
			// Only the name matters here: the renderer shows getCellName's text, so row 1 reads
			// struct parity.
			public String getCellName(Object o, String type) { return "struct " + o; }
			public String getToolTip(Object o) { return null; }
		};
		CompletableFuture<String> result = new CompletableFuture<>();
		SwingUtilities.invokeLater(() -> result.complete(SnPopupList.showPopupList(t, new String[] {"packet", "parity"}, drawer)));
		JList<Object> list = find(window(SnPopupList.class, ""), JList.class).get(0);
		assertEquals("struct parity", onEdt(() -> ((JLabel) list.getCellRenderer()
			.getListCellRendererComponent(list, list.getModel().getElementAt(1), 1, false, false)).getText()));
		key(list, KeyEvent.VK_ENTER);
		assertEquals("packet", result.get(5, TimeUnit.SECONDS), "the first item is picked when the user just presses Enter");
	}
}
