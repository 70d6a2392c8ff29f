/*
 * A Swing action that opens a class browser window for the type name selected in an
 * IShowClassActionable subject. selectionChanged enables it from isClassSelected. actionPerformed
 * reads both the selected and the current type names. It skips opening when the subject is a class
 * window already showing that type, or when no type is selected.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.classbrowser.view.ClassbrowserWindow;
import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ShowClassAction extends AbsSnAction implements IDebugMode {
	private static ImageIcon _icon = UI
			.newImageIcon(ShowClassAction.uiClass != null ? ShowClassAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_show_class.gif");
	IShowClassActionable _subject;

	public ShowClassAction(IShowClassActionable actionable) {
		super("Show Class", "Class", _icon, _icon,
				"Show class of current selectetin", 0, 5, false);
		_subject = actionable;
	}

	public void selectionChanged() {
		setEnabled(_subject.isClassSelected());
	}

	// Action
	public void actionPerformed(ActionEvent e) {
		String va_cl = _subject.getSelectedTypeName();

		// Already displaying
		String curr_type = _subject.getCurrentTypeName(); 
		// Example: in a class window showing java.lang.String with java.lang.String selected,
		// nothing opens. The same selection with isInClassWindow false still opens a window. A
		// null name never counts as a match.
		if (_subject.isInClassWindow() && curr_type != null 
				&& va_cl != null && curr_type.equals(va_cl)) 
		{
			return;
		}
			
		// Even when isClassSelected has enabled the action, a null type name ends it here without
		// opening anything.
		if (va_cl == null) {
			// No class selected
			return;
		}

		// Open a class window with the selected type
		ClassbrowserWindow.openWindow(va_cl);
	}static Class uiClass;

	/**
	 * Looks up a class by name. A missing class is rethrown as NoClassDefFoundError.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
