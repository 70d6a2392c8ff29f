/*
 * A Swing action that resets an IResetActionable subject. Its single constructor requires the
 * caller to supply the tooltip. selectionChanged takes the enabled state from isResetable and
 * drops any exception. actionPerformed checks isResetable once more before calling reset.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ResetAction extends AbsSnAction implements IDebugMode {
	private static ImageIcon _icon = UI
			.newImageIcon(ResetAction.uiClass != null ? ResetAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_reset.gif");
	IResetActionable _subject;

	public ResetAction(IResetActionable actionable, String tooltip) {
		super("Reset", "Reset", _icon, _icon, tooltip, 0, 99999, false);
		_subject = actionable;
	}

	public void selectionChanged() {
		try {
			// When isResetable throws, setEnabled is skipped and the action keeps whatever state
			// it had before.
			setEnabled(_subject.isResetable());
		} catch (Exception e) {
			// Errors while querying the subject are ignored
		}
	}

	// Action
	public void actionPerformed(ActionEvent e) {
		// Rechecked so that a reset never runs while the subject reports it cannot be reset.
		if (_subject.isResetable()) {
			_subject.reset();
		}
	}static Class uiClass;

	/**
	 * Name-based class lookup that converts a missing class into NoClassDefFoundError.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
