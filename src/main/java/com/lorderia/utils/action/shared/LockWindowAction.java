/*
 * Toggle action that locks or unlocks an SnWindow through LockWindowManager. It keeps its selected
 * state in step with the window by listening for lock-state events. Clicking does not set the
 * selected state directly; that state changes only when the window reports kind 2 or kind 3 back
 * to snEventOccurred.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnGeneralListener;
import com.lorderia.utils.ui.model.LockWindowManager;
import com.lorderia.utils.ui.model.SnGeneralEvent;
import com.lorderia.utils.ui.view.SnWindow;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class LockWindowAction extends AbsSnAction implements IDebugMode, ISnGeneralListener {

	private static ImageIcon _icon = UI.newImageIcon(LockWindowAction.uiClass!=null? LockWindowAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_lock.gif");

	SnWindow  _window;
		
	public LockWindowAction(SnWindow window) {
		super("Lock","Lock",_icon,_icon,"Lock Window",0,5,false);	
		setHandleToggle(false);
		_window=window;
		// Registering here is what lets snEventOccurred update the toggle after each lock or
		// unlock.
		_window.addLockStateListener(this);
	}
		
	public void actionPerformed(ActionEvent e) {
		

		// The window's current state decides the direction: a locked window is unlocked and an
		// unlocked one is locked.
		if ( _window.isLocked()) {
			LockWindowManager.unlockWindow(_window);
			}	
		else {
			LockWindowManager.lockWindow(_window);
			
		}
	}

public void snEventOccurred(SnGeneralEvent e) {
	int nKind=e.getKind();
	// kind 2 marks the window as locked, kind 3 as unlocked
	if (nKind == 2 ) {
			this.setSelected(true);
	}else if(nKind == 3) {
			this.setSelected(false);
	}
}
	
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
