/*
 * Builds a Swing menu item from an IAction by copying the action's enabled state, text, command,
 * icon and tooltip. If asked, it also installs a change listener that keeps the item's enabled
 * state and icon in step with later changes to the action.
 */
package com.lorderia.utils.util;

import com.lorderia.utils.action.IAction;

import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SnMenuUtil {

	public static JMenuItem createMenuItem(IAction a, boolean bInstallListeners) {
		JMenuItem mi = new JMenuItem();
		mi.setEnabled(a.isEnabled());
		mi.setText(a.getText());
		mi.setActionCommand(a.getActionCommand());
		mi.setIcon(a.getIcon());
		mi.setToolTipText(a.getToolTipText());
		updateProperties(mi, a);
		if (bInstallListeners) {
			setListeners(mi, a);
		}
		a.bindMenuItem(mi);
		return mi;
	}

	private static void updateProperties(final JMenuItem item, final IAction a) {
		// Icon choice happens only while the action is enabled, so a disabled action leaves the
		// item with whatever icon it already had.
		if (!a.isEnabled()) {
			return;
		}
		if (a.isSelected()) {
			item.setIcon(a.getIconSelected());
		} else {
			item.setIcon(a.getIcon());
		}
	}

	private static void setListeners(final JMenuItem item, final IAction a) {
		a.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
				if (a.isEnabled() != item.isEnabled()) {
					item.setEnabled(a.isEnabled());
				}
				updateProperties(item, a);
			}
		});
	}


}
