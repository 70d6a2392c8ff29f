/*
 * Fill Defaults action with a description supplied by the caller. It enables itself from
 * isFillDefaultsable and on click calls fillDefaults only when that check passes again.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class FillDefaultsAction extends AbsSnAction implements IDebugMode {

	private static ImageIcon _icon = UI.newImageIcon(FillDefaultsAction.uiClass!=null? FillDefaultsAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_fill_defaults.gif");

	IFillDefaultsActionable  _subject;
		
	public FillDefaultsAction(IFillDefaultsActionable subject, String sDescription) {
	
		super("Fill Defaults","Fill",_icon,_icon,sDescription,0,0,false);	
	
		_subject=subject;
	}
		
	public void selectionChanged() {
		// There is no exception handling here, so a failure in isFillDefaultsable propagates out
		// of selectionChanged.
		setEnabled( _subject.isFillDefaultsable());
	}
	
	public void actionPerformed(ActionEvent e) {
		// The check is repeated because the subject's state can change between the last selection
		// change and the click.
		if ( _subject.isFillDefaultsable()) {
			_subject.fillDefaults();
		}
	}
	
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
