/*
 * Next action whose enabled state follows hasNextState; on click it calls next only if a next
 * state still exists. A second constructor replaces both the normal and the selected icon with one
 * named by the caller, after the default setup.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class NextAction extends AbsSnAction implements IDebugMode {

	private static ImageIcon _icon = UI.newImageIcon(NextAction.uiClass!=null? NextAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_next.gif");

	INextActionable  _subject;
	
	public NextAction(INextActionable subject, String description, String sIconName) {
		// Delegating first sets the default icon and the subject; the icons are replaced
		// afterwards.
		this(subject,description);
		// By the time a constructor runs, the static initializer has already cached uiClass, so
		// loadClass is not called again here.
		ImageIcon icon = UI.newImageIcon(uiClass!=null? uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), sIconName);
		setIcon(icon);
		setIconSelected(icon);
	}

	public NextAction(INextActionable subject, String description) {
		super("Next","Next",_icon,_icon,description,0,IActionGroupIds.NEXT,false);	
		_subject=subject;
	}
		
	public void selectionChanged() {	
		try {
			// Exceptions from hasNextState are ignored, and the enabled state is left unchanged.
			setEnabled(_subject.hasNextState());
		} catch(Exception e) {}
	}
	
	public void actionPerformed(ActionEvent e) {
		if ( _subject.hasNextState()) {
			_subject.next();
		}
	}
	
	static Class uiClass ;
    
    static Class loadClass(String className) {
        try { return Class.forName(className); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
}
