/*
 * A Swing action with no subject that opens the help window on browsers_help.html every time it
 * fires. It has no selectionChanged method and never changes its own enabled state. The page name
 * is fixed in the code.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.view.SnHtmlHelpWindow;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ShowBrowsersHelpAction extends AbsSnAction implements IDebugMode {
	private static ImageIcon _icon = UI
			.newImageIcon(ShowBrowsersHelpAction.uiClass != null ? ShowBrowsersHelpAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_help.gif");

	public ShowBrowsersHelpAction() {
		super("Show Help Window", "Help", _icon, _icon,
				"Show help window, including visual legend", 0, 0, false);
	}
	
	// Action
	public void actionPerformed(ActionEvent e) {
		// Every firing passes the same page name, so whether a repeat opens another window is
		// decided by SnHtmlHelpWindow.
		SnHtmlHelpWindow.openWindow("browsers_help.html");
	}static Class uiClass;

	/**
	 * Class lookup by name that turns a missing class into NoClassDefFoundError.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
