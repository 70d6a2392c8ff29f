/*
 * A Swing action that moves an IPrevActionable subject back to its previous state.
 * selectionChanged sets the enabled state from hasPrevState. actionPerformed asks hasPrevState
 * again before calling prev, so a stale enabled state does nothing. The two constructors differ
 * only in the tooltip.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class PrevAction extends AbsSnAction implements IDebugMode {
	private static ImageIcon _icon = UI
			.newImageIcon(PrevAction.uiClass != null ? PrevAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_prev.gif");
	IPrevActionable _subject;

	public PrevAction(IPrevActionable actionable) {
		// Supplies the default tooltip when the caller gives none.
		this(actionable, "Go back to previous state");
	}

	public PrevAction(IPrevActionable actionable, String tooltip) {
		super("Prev", "Prev", _icon, _icon, tooltip, 0, 100, false);
		_subject = actionable;
	}

	public void selectionChanged() {
		try {
			// If hasPrevState throws, the enabled state keeps its previous value and the exception
			// does not reach the caller.
			setEnabled(_subject.hasPrevState());
		} catch (Exception e) {
			// Errors while querying the subject are ignored
		}
	}

	// Action
	public void actionPerformed(ActionEvent e) {
		// Checked again at action time because the subject may have changed since the last
		// selectionChanged call.
		if (_subject.hasPrevState()) {
			_subject.prev();
		}
	}static Class uiClass;

	/**
	 * Same name lookup as the other shared actions. A missing class ends as NoClassDefFoundError.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
