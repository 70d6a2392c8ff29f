/*
 * A Swing action that asks an IOpenNewWindowActionable subject to open a new window. It starts
 * disabled. Its owner must call selectionChanged after each selection change so that
 * allowOpenNewWindow decides the enabled state. actionPerformed then calls openNewWindow directly.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class OpenNewWindowAction extends AbsSnAction implements IDebugMode {
	/**
	 * Built once when the class initialises. The lookup of UI by name also fills uiClass, and
	 * uiClass keeps that value because its own declaration has no initializer.
	 */
	private static ImageIcon _icon = UI
			.newImageIcon(OpenNewWindowAction.uiClass != null ? OpenNewWindowAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_new.gif");
	IOpenNewWindowActionable _subject;

	public OpenNewWindowAction(IOpenNewWindowActionable actionable) {
		super("New Window", "New Window", _icon, _icon,
				"Open a new window with selected expression", 0,
				25, false);
		_subject = actionable;
		// The action stays disabled until the first selectionChanged call reports that opening is
		// allowed.
		setEnabled(false);
	}

	public void selectionChanged() {
		setEnabled(_subject.allowOpenNewWindow());
	}

	// Action
	public void actionPerformed(ActionEvent e) {
		// allowOpenNewWindow is not asked again here, so the only gate is the enabled state last
		// set by selectionChanged.
		_subject.openNewWindow();
	}static Class uiClass;

	/**
	 * Resolves a class by name for uiClass. A missing class is rethrown as NoClassDefFoundError,
	 * so it fails class initialisation.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
