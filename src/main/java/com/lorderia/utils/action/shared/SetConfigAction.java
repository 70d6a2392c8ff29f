/*
 * A Swing action that writes one boolean option to the browsers service configuration. Each time
 * it fires, it stores the action's current selected state under the category and option given at
 * construction. It has no subject, and each instance loads its own icon from the file name passed
 * in.
 */
package com.lorderia.utils.action.shared;

import com.lorderia.jbrowsers.JBrowsers;
import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class SetConfigAction extends AbsSnAction implements IDebugMode {
	private String _sCategory,_sOption;
	private ImageIcon _icon;

	public SetConfigAction(String icon_file_name, String sCategory, 
			String sOption, String name, String tooltip, boolean selected) 
	{
		// The public constructor fixes the modifiers argument to 1, and the private constructor
		// passes it on to the superclass.
		this(icon_file_name, sCategory, sOption, name, tooltip, 1, selected);
	}
	
	private SetConfigAction(String icon_file_name, String sCategory, 
			String sOption, String name, String tooltip, int modifiers, 
			boolean selected) 
	{
		// Null icons go to the superclass here and are replaced with the loaded icon just below.
		super(name, name, null, null, tooltip, modifiers, 17, selected);
		
		// This class has no static icon, so uiClass is null until the first instance is built.
		// That instance loads UI by name and stores it, and later instances reuse the stored
		// value.
		ImageIcon icon = UI.newImageIcon(uiClass != null 
				? uiClass : (uiClass = loadClass("com.lorderia.utils.ui.UI")), 
				icon_file_name);
		setIcon(icon);
		setIconSelected(icon);
		
		_sCategory = sCategory;
		_sOption = sOption;
	}

	// Action
	public void actionPerformed(ActionEvent e) {
		try {
			// Any exception from getting the service or writing the value is dropped, and the
			// action event completes normally.
			JBrowsers.getEBrowsersService().set_config_bool(_sCategory,
					_sOption, isSelected());
		} catch (Exception xx) {
			// Errors are ignored
		}
	}static Class uiClass;

	/**
	 * Loads a class by name. ClassNotFoundException becomes NoClassDefFoundError.
	 */
	static Class loadClass(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException xx) {
			throw new NoClassDefFoundError(xx.getMessage());
		}
	}
}
