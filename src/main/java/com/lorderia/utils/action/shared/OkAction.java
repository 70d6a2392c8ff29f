/*
 * Ok action over an IOkActionable: each selection change enables it from isOkable, and a click
 * calls ok only when isOkable is true at that moment.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class OkAction extends AbsSnAction implements IDebugMode {

	private static ImageIcon _icon = UI.newImageIcon(OkAction.uiClass!=null? OkAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_ok.gif");

	IOkActionable  _subject;
		
	public OkAction(IOkActionable subject, String sDescription) {
		// Uses 99999, the same value as IActionGroupIds.MISC, like the Apply and Cancel actions.
		super("Ok","Ok",_icon,_icon,sDescription,0,99999 ,false);
		_subject=subject;
	}
		
	public void selectionChanged() {	
		// An exception from isOkable is swallowed, which keeps the previous enabled state.
		try {
			setEnabled(_subject.isOkable());
		} catch(Exception e) {}
	}
	
	public void actionPerformed(ActionEvent e) {
		if ( _subject.isOkable()) {
			_subject.ok();
		}
	}
	
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
