package com.lorderia.utils.action.shared;

import com.lorderia.databrowser.view.DatabrowserWindow;
import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ShowDataAction extends AbsSnAction implements IDebugMode {
	private static ImageIcon _icon = UI
			.newImageIcon(ShowDataAction.uiClass != null ? ShowDataAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_show_data.gif");
	IShowDataActionable _subject;

	public ShowDataAction(IShowDataActionable actionable) {
		super("Show Data", "Data", _icon, _icon,
				"Show expression value for current selection", 0, 5, false);
		_subject = actionable;
	}

	public void selectionChanged() {
		try {
			// Enabled only while a subexpression is selected. If the query throws, the enabled
			// state stays.
			setEnabled(_subject.getSelectedExp() != null);
		} catch (Exception e) {
			// Errors while querying the subject are ignored
		}
	}

	// Action
	public void actionPerformed(ActionEvent e) {
		String va_subexp = _subject.getSelectedExp();
		// No window-type check here: equality with the current expression alone suppresses the
		// open.
		String curr_exp  = _subject.getCurrentExp();

		//
		// No need to open a new databrowser to show the same 
		// expression -> ignore action
		//
		if (curr_exp != null && va_subexp != null 
				&& curr_exp.equals(va_subexp)) 
		{
			// Opening a browser for the expression already shown would only duplicate it.
			return;
		}

		// A null selection opens nothing.
		if (va_subexp == null) {
			// No sub expression selected -> ignore action
			return;
		}

		// Open a new databrowser window with the selected sub expression
		DatabrowserWindow.openWindow(va_subexp);
	}static Class uiClass;

	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
