/*
 * Expand All action whose enabled state follows canExpandAll. When clicked, and if canExpandAll
 * still holds, it wraps expandAll in a Runnable and hands it to JSpecview.doBusySwingOperation
 * instead of calling it directly.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.jspecview.JSpecview;
import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ExpandAllAction extends AbsSnAction implements IDebugMode {

	private static ImageIcon _icon = UI.newImageIcon(ExpandAllAction.uiClass!=null? ExpandAllAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_expand_all.gif");

	IExpandAllActionable  _subject;
		
	public ExpandAllAction(IExpandAllActionable subject) {
		super("Expand All","Expand All",_icon,_icon,"Expand all elements",0,0,false);	
		_subject=subject;
	}
		
	public void selectionChanged() {	
		try {
			// Exceptions from canExpandAll are ignored here, which leaves the enabled state
			// unchanged.
			setEnabled(_subject.canExpandAll());
		} catch(Exception e) {}
	}
	
	public void actionPerformed(ActionEvent e) {
		if ( _subject.canExpandAll()) {
			JSpecview.doBusySwingOperation(new Runnable() {
				// The anonymous Runnable reads the enclosing action's _subject field when it runs,
				// not a value captured at click time.
				public void run() { _subject.expandAll(); }
			});
		}
	}
	
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
