/*
 * Wraps an IApplyActionable as the Apply action. selectionChanged enables it from isApplyable, and
 * actionPerformed checks isApplyable again before it calls apply.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ApplyAction extends AbsSnAction implements IDebugMode {

	/**
	 * uiClass is still null when this initializer runs, so loadClass resolves the UI class and
	 * caches it first.
	 */
	private static ImageIcon _icon = UI.newImageIcon(ApplyAction.uiClass!=null? ApplyAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_apply.gif");

	IApplyActionable  _subject;
		
	public ApplyAction(IApplyActionable subject, String sDescription) {
		super("Apply","Apply",_icon,_icon,sDescription,0,99999 ,false);
		_subject=subject;
	}
		
	public void selectionChanged() {	
		// An exception from isApplyable is swallowed, and the enabled state stays as it was.
		try {
			setEnabled(_subject.isApplyable());
		} catch(Exception e) {}
	}
	
	public void actionPerformed(ActionEvent e) {
		if ( _subject.isApplyable()) {
			_subject.apply();
		}
	}
	
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
