/*
 * A Swing action labelled Next that calls seek on an ISeekActionable subject. The two-argument
 * constructor uses the shared icon_seek.gif. The three-argument constructor runs that one first
 * and then replaces both icons with one loaded from the given file. selectionChanged enables the
 * action from isSeekAllowed and drops any exception. actionPerformed asks again before seeking.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class SeekAction extends AbsSnAction implements IDebugMode {
	
	private static ImageIcon _icon = UI
			.newImageIcon(SeekAction.uiClass != null ? SeekAction.uiClass
					: (uiClass = loadClass("com.lorderia.utils.ui.UI")),
					"icon_seek.gif");
	ISeekActionable _subject;

	
	public SeekAction(ISeekActionable actionable, String tooltip, 
			String icon_filename) {
		this(actionable, tooltip);
		
		// By this point the static icon has already set uiClass, so the load branch is only a
		// fallback. The same icon object is then used for both the normal and the selected state.
		ImageIcon icon = UI.newImageIcon(uiClass != null 
				? uiClass : (uiClass = loadClass("com.lorderia.utils.ui.UI")), 
				icon_filename);
		setIcon(icon);
		setIconSelected(icon);
	}
	
	public SeekAction(ISeekActionable actionable, String tooltip) {
		super("Next", "Next", _icon, _icon, tooltip, 0, 100, false);
		_subject = actionable;
	}

	public void selectionChanged() {
		try {
			// An exception from isSeekAllowed leaves the enabled state unchanged.
			setEnabled(_subject.isSeekAllowed());
		} catch (Exception e) {
			// Errors while querying the subject are ignored
		}
	}

	// Action
	public void actionPerformed(ActionEvent e) {
		// Checked again because the subject may have changed since the enabled state was last set.
		if (_subject.isSeekAllowed()) {
			_subject.seek();
		}
	}static Class uiClass;

	/**
	 * Resolves a class by name. A missing class surfaces as NoClassDefFoundError.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
