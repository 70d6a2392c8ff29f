/*
 * Expand Units action that is enabled whenever its IExpandUnitsActionable has a current model.
 * Clicking calls expandAllUnitInstances, again only if hasCurrentModel is true at that moment.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ExpandUnitsAction extends AbsSnAction implements IDebugMode {

	private static ImageIcon _icon = UI.newImageIcon(ExpandUnitsAction.uiClass!=null? ExpandUnitsAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_expand_unit.gif");

	IExpandUnitsActionable  _subject;
		
	public ExpandUnitsAction(IExpandUnitsActionable subject) {
		
		super("Expand Units","Expand Units",_icon,_icon,"Expand all unit instances, starting from root",0,0,false);

		_subject=subject;
	}
		
	public void selectionChanged() {
		try {
			// Enabling depends only on a model being present, not on any selection; an exception
			// here is ignored.
			setEnabled(_subject.hasCurrentModel());
		} catch(Exception e) {}
		
	}
	
	public void actionPerformed(ActionEvent e) {
		if ( _subject.hasCurrentModel()) {
			_subject.expandAllUnitInstances();
			
		}
	}
	
	/**
	 * The UI class is resolved once, and a missing class becomes a NoClassDefFoundError.
	 */
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
