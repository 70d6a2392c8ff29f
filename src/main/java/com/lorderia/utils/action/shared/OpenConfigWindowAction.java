/*
 * Always-enabled Config action bound to one category string. It puts the category into its
 * description and passes it to the service's show_config_window on every click.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.specview.model.SpecviewServiceModel;
import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class OpenConfigWindowAction extends AbsSnAction implements IDebugMode {

	private static ImageIcon _icon = UI.newImageIcon(OpenConfigWindowAction.uiClass!=null? OpenConfigWindowAction.uiClass: (uiClass=loadClass("com.lorderia.utils.ui.UI")), "icon_config.gif");

	String _sCategory;
		
	public OpenConfigWindowAction(String sCategory) {
		// The category is concatenated into the description, so a null category produces the text
		// "null" there.
		super("Config","Config",_icon,_icon,"Open Config window with category " + sCategory,0,IActionGroupIds.CONFIG,false);	

		_sCategory = sCategory;
		setEnabled(true);	

	}

	public void actionPerformed(ActionEvent e) {
		// Any exception from fetching the service or showing the window is caught and dropped
		// inside this method.
		try { SpecviewServiceModel.getService().show_config_window(_sCategory); }
		catch(Exception ex) {}
	}
	
	static Class uiClass ;static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage()); }
    }
	}
