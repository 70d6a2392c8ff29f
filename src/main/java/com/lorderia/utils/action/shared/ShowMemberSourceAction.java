/*
 * A Swing action that asks the browsers service to show source for the member reference selected
 * in an IMemberSourceActionable subject. The reference is an int, and -1 means nothing is
 * selected. selectionChanged enables the action for any other value. actionPerformed reads the
 * reference again and does nothing on -1.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.jbrowsers.JBrowsers;
import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ShowMemberSourceAction extends AbsSnAction implements IDebugMode {
	private static ImageIcon _icon = UI
			.newImageIcon(ShowMemberSourceAction.uiClass != null ? ShowMemberSourceAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_source_field.gif");
	IMemberSourceActionable _subject;

	public ShowMemberSourceAction(IMemberSourceActionable actionable) {
		super("Source Member", "Mem Src", _icon, _icon,
				"Show source of type parent", 0, 15, false);
		_subject = actionable;
	}

	public void selectionChanged() {
		// Only -1 disables the action. Any other value enables it, including other negative
		// values.
		setEnabled(_subject.getSelectedMemberSourceRef() != -1);
	}

	// Action
	public void actionPerformed(ActionEvent e) {
		int memberRef = _subject.getSelectedMemberSourceRef();
		// Read again when the action fires, so the reference shown is the current selection and
		// not the one seen by selectionChanged.
		if (memberRef != -1) {
			//
			// Show the selected member in a source browser window
			//
			try {
				// A failure in the service is dropped, so the action then has no visible effect.
				JBrowsers.getEBrowsersService().show_source(memberRef);
			} catch (Exception xx) {
				// Errors are ignored
			}
		}
	}static Class uiClass;

	/**
	 * Resolves a class by name. ClassNotFoundException becomes NoClassDefFoundError.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
