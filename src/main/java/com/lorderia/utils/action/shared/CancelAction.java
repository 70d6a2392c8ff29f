/*
 * Wraps an ICancelActionable as the Cancel action, enabled from isCancelable on each selection
 * change and calling cancel only when isCancelable is true at click time.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class CancelAction extends AbsSnAction implements IDebugMode {

	/**
	 * The icon is loaded once per class, and loadClass fills in uiClass on first use.
	 */
	private static ImageIcon _icon = UI.newImageIcon(CancelAction.uiClass!=null? CancelAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_cancel.gif");

	ICancelActionable  _subject;
		
	public CancelAction(ICancelActionable subject, String sDescription) {
		// The 99999 passed here is the same value as IActionGroupIds.MISC.
		super("Cancel","Cancel",_icon,_icon,sDescription,0,99999 ,false);
		_subject=subject;
	}
		
	public void selectionChanged() {	
		// An exception from isCancelable is discarded, and the previous enabled state stays.
		try {
			setEnabled(_subject.isCancelable());
		} catch(Exception e) {}
	}
	
	public void actionPerformed(ActionEvent e) {
		if ( _subject.isCancelable()) {
			_subject.cancel();
		}
	}
	
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
