/*
 * A Swing action that shows source for the type reference selected in an ITypeSourceActionable
 * subject, using the browsers service's show_source. The int reference is -1 when nothing is
 * selected. selectionChanged enables the action for any other value, and actionPerformed reads the
 * reference again before sending it.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.jbrowsers.JBrowsers;
import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ShowTypeSourceAction extends AbsSnAction implements IDebugMode {
	private static ImageIcon _icon = UI
			.newImageIcon(ShowTypeSourceAction.uiClass != null ? ShowTypeSourceAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_source_class.gif");
	ITypeSourceActionable _subject;

	public ShowTypeSourceAction(ITypeSourceActionable actionable) {
		super("Source Type", "Type Src", _icon, _icon,
				"Show source of type parent", 0, 15, false);
		_subject = actionable;
	}

	public void selectionChanged() {
		// The action is disabled exactly when the subject returns -1.
		setEnabled(_subject.getSelectedTypeSourceRef() != -1);
	}

	// Action
	public void actionPerformed(ActionEvent e) {
		int typeRef = _subject.getSelectedTypeSourceRef();
		// A fresh read means the type shown matches the selection at the time the action fires.
		if (typeRef != -1) {
			//
			// Show the selected object in a source browser window
			//
			try {
				// Any exception from the service is caught and dropped, so the call never fails
				// outward.
				JBrowsers.getEBrowsersService().show_source(typeRef);
			} catch (Exception xx) {
				// Errors are ignored
			}
		}
	}static Class uiClass;

	/**
	 * Loads a class by name and converts ClassNotFoundException into NoClassDefFoundError.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
