/*
 * Wraps an IBuildActionable as the Build action: selectionChanged enables it from isBuildable, and
 * actionPerformed calls build only if isBuildable still holds at click time.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class BuildAction extends AbsSnAction implements IDebugMode {

	private static ImageIcon _icon = UI.newImageIcon(BuildAction.uiClass!=null? BuildAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_build.gif");

	IBuildActionable  _subject;
		
	public BuildAction(IBuildActionable subject, String sDescription) {

		super("Build","Build",_icon,_icon,sDescription,0,0,false);

		_subject=subject;
	}
		
	public void selectionChanged() {
		// There is no try block here, so an exception from isBuildable reaches the caller of
		// selectionChanged.
		setEnabled(_subject.isBuildable());
	}
	
	public void actionPerformed(ActionEvent e) {
		if ( _subject.isBuildable()) {
			_subject.build();
		}
	}
	
	/**
	 * loadClass turns a ClassNotFoundException into a NoClassDefFoundError, so a missing UI class
	 * fails class initialization.
	 */
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
