/*
 * Edit action that asks its IEditSourceActionable for the selected source reference and enables
 * itself only when that reference is not -1. On click it passes the reference to the browsers
 * service's edit_source.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.jbrowsers.JBrowsers;
import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class EditSourceAction extends AbsSnAction implements IDebugMode {

	private static ImageIcon _icon = UI.newImageIcon(EditSourceAction.uiClass!=null? EditSourceAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_edit_source.gif");

	public EditSourceAction(IEditSourceActionable subject) {
		super("Edit File",			
			  "Edit",
			  _icon,
			  _icon,										
			  "Edit source file of selected item",
			  0,
			  IActionGroupIds.SOURCE_FIELD,
			  false);

		_subject=subject;
	 }
		
	public void selectionChanged() {
		// -1 is the value that means no source is selected.
		setEnabled( _subject.getSelectedSourceRef() != -1 );
	}
	public void actionPerformed(ActionEvent e) {
		// The reference is read again at click time rather than reused from selectionChanged,
		// since the selection may have changed in between.
		int nSourceRef = _subject.getSelectedSourceRef();

		if (nSourceRef != -1) {
			// Any exception from getting the service or editing the source is caught and ignored
			// inside this method.
			try {
				JBrowsers.getEBrowsersService().edit_source(nSourceRef);
			} catch(Exception ex) { }


		}
	}
	
	IEditSourceActionable  _subject;
			
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
