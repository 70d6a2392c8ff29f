/*
 * A Swing action that shows source for the location reference selected in an IShowSourceActionable
 * subject. The int reference uses -1 for no selection. selectionChanged enables the action
 * whenever the reference is anything else. actionPerformed fetches the reference again and passes
 * it to the browsers service's show_source.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.jbrowsers.JBrowsers;
import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ShowSourceAction extends AbsSnAction implements IDebugMode {
	private static ImageIcon _icon = UI
			.newImageIcon(ShowSourceAction.uiClass != null ? ShowSourceAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_source.gif");
	IShowSourceActionable _subject;

	public ShowSourceAction(IShowSourceActionable actionable) {
		super("Show Source", "Source", _icon, _icon,
				"Show source file at selected location", 0, 15, false);
		_subject = actionable;
	}

	public void selectionChanged() {
		// The enabled state follows only the -1 sentinel. No other range check is made.
		setEnabled(_subject.getSelectedSourceRef() != -1);
	}

	public void actionPerformed(ActionEvent e) {
		int sourceRef = _subject.getSelectedSourceRef();
		
		// The sentinel is checked again here because actionPerformed does not rely on the enabled
		// state.
		if (sourceRef != -1) {
			//
			// Show the selected object in a source browser window
			//
			try {
				// Exceptions from the browsers service are swallowed, and no error is reported.
				JBrowsers.getEBrowsersService().show_source(sourceRef);
			} catch (Exception xx) {
				// Errors are ignored
			}
		}
	}static Class uiClass;

	/**
	 * Name-based class lookup that reports a missing class as NoClassDefFoundError.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
