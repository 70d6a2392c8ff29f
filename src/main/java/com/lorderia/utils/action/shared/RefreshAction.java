/*
 * A Swing action that refreshes an IRefreshActionable subject. selectionChanged sets the enabled
 * state from isRefreshable. actionPerformed asks isRefreshable again before calling refresh, so
 * nothing happens if the subject has stopped being refreshable since the last update.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class RefreshAction extends AbsSnAction implements IDebugMode {
	private static ImageIcon _icon = UI
			.newImageIcon(RefreshAction.uiClass != null ? RefreshAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_refresh.gif");
	IRefreshActionable _subject;

	public RefreshAction(IRefreshActionable actionable) {
		super("Refresh", "Refresh", _icon, _icon, "Refresh current state", 0,
				10, false);
		_subject = actionable;
	}

	public void selectionChanged() {
		// There is no exception guard here, so anything that isRefreshable throws reaches the
		// caller of selectionChanged.
		setEnabled(_subject.isRefreshable());
	}

	// Action
	public void actionPerformed(ActionEvent e) {
		// Rechecked at action time rather than trusting the enabled flag.
		if (_subject.isRefreshable()) {
			_subject.refresh();
		}
	}static Class uiClass;

	/**
	 * Looks up a class by name. ClassNotFoundException becomes NoClassDefFoundError.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
