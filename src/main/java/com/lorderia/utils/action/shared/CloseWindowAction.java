/*
 * Close action that is always enabled and calls closeWindow on its ICloseWindowActionable on every
 * click, with no check first; it uses the CLOSE_WINDOW group id.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class CloseWindowAction extends AbsSnAction implements IDebugMode {

	private static ImageIcon _icon = UI.newImageIcon(CloseWindowAction.uiClass!=null? CloseWindowAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_close.gif");

	/**
	 * Set once in the constructor; it is never checked for null.
	 */
	ICloseWindowActionable  _subject;
		
	public CloseWindowAction(ICloseWindowActionable subject) {
		super("Close","Close",_icon,_icon,"Close Window",0,IActionGroupIds.CLOSE_WINDOW,false);	
		_subject=subject;
		// This class has no selectionChanged override, so enabling it once here is what makes the
		// action usable.
		setEnabled(true);
	}
		
	public void actionPerformed(ActionEvent e) {
		_subject.closeWindow();
	}
	
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
