/*
 * Builds a window whose tool bar and File menu come from the same two counting actions. It checks
 * that the buttons and items show, run and enable with their action. A null in the action list
 * becomes a tool bar separator.
 */
package com.lorderia.utils.ui.view;

import static com.lorderia.utils.ui.view.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.util.SnMenu;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.junit.jupiter.api.Test;

/** The tool bar and menus of the browser and coverage windows: built from actions, they run them and follow their state. */
class SnToolbarMenuTest {

	/**
	 * Counts its runs so the test can tell which clicks reached it.
	 */
	static class CountAction extends AbsSnAction {
		int runs;

		CountAction(String text) {
			super(text, text, null, null, text + " tip", ACTION_KIND_NORMAL, 0, false);
		}

		public void actionPerformed(ActionEvent e) {
			runs++;
		}
	}

	@Test
	void toolbarAndMenuShowTheActionsAndRunThem() throws Exception {
		CountAction open = new CountAction("Open"), close = new CountAction("Close");
		SnVector actions = new SnVector(3);
		actions.addElement(open);
		Object separator = null;
		actions.addElement(separator);
		actions.addElement(close);
		GeneralWindow w = onEdt(() -> {
			GeneralWindow win = new GeneralWindow("Actions", false, true, true);
			win.getToolBar().addListOfButtons(actions);
			SnMenu menu = new SnMenu("File");
			menu.addMenuItem(open);
			menu.addSeparator();
			menu.addMenuItem(close);
			win.getJMenuBar().add(menu);
			win.pack();
			win.setVisible(true);
			return win;
		});

		Component[] bar = onEdt(() -> w.getToolBar().getComponents());
		assertEquals(3, bar.length);
		assertTrue(bar[1] instanceof ToolbarSeparator, "a null action is a separator");
		JButton bOpen = (JButton) bar[0], bClose = (JButton) bar[2];
		assertTrue(bOpen.isShowing());
		// The button takes its tool tip from the action.
		assertEquals(close.getToolTipText(), bClose.getToolTipText());
		Component[] items = onEdt(() -> ((SnMenu) w.getJMenuBar().getMenu(0)).getMenuComponents());
		assertTrue(items[1] instanceof JSeparator);
		JMenuItem iOpen = (JMenuItem) items[0], iClose = (JMenuItem) items[2];
		assertEquals("Close", iClose.getText());

		onEdt(() -> {
			// The button and the menu item of Open both run the same action, hence two runs.
			bOpen.doClick();
			iOpen.doClick();
			iClose.doClick();
			return null;
		});
		assertEquals(2, open.runs);
		assertEquals(1, close.runs);

		// disabling the action disables its button and its menu item
		onEdt(() -> {
			// Disabling the action reaches both its button and its menu item; a disabled button's
			// doClick fires nothing, so the count below stays 1.
			close.setEnabled(false);
			return null;
		});
		assertFalse(bClose.isEnabled());
		assertFalse(iClose.isEnabled());
		assertTrue(iOpen.isEnabled());
		onEdt(() -> {
			bClose.doClick();
			return null;
		});
		assertEquals(1, close.runs);
	}
}
