/*
 * Popup menu that starts hidden, builds one menu item per IAction through SnMenuUtil, skips null
 * actions, and never takes keyboard focus.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.action.IAction;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnMenuUtil;
import com.lorderia.utils.util.SnVector;

import java.awt.Font;

import javax.swing.JPopupMenu;

public class 
	SnPopupMenu 
	extends 
		JPopupMenu 
	implements 
		ISpecman
{
	// CLASS VARIABLES
	private static SnPopupMenu
						_popupMenu ;
	/**
	 * Read from UI once, when the class loads; the constructors fetch the menu-bar font from UI
	 * themselves and do not use this field.
	 */
	public static Font	fontDefault = UI.getFontMenuBar () ;

	
	
	private boolean iAmValid ()
	{
		return true ;
	}
	
	// CONSTRUCTOR
	public 
	SnPopupMenu () 
	{
		setVisible (false) ;
		setFont (UI.getFontMenuBar ()) ;
	}
	
	/**
	 * Unlike the no-argument constructor, this one leaves the font unchanged.
	 */
	public
	SnPopupMenu (String sLabel)
	{
		super (sLabel) ;
		
		setVisible (false) ;
	}
	
	// MEMBER FUNCTIONS
	public 
	void 
	addListOfMenuItems (SnVector vecActions) 
	{
		// A null or empty list adds nothing, and null elements in the list are skipped by
		// addMenuItem.
		if (vecActions == null)
		{
			return ;
		}
		
		if (vecActions.isEmpty ())
		{
			// don't add anything if empty list
			return ;
		}

		// for each action
		for (int i = 0 ;  i < vecActions.size () ;  i ++)
		{
			// add this action
			addMenuItem ((IAction) vecActions.elementAt (i)) ;
		}
		
		return ;
	}
	
	public 
	void 
	addMenuItem (IAction action) 
	{
		if(action == null)
		{
			return ;
		}
		
		add (SnMenuUtil.createMenuItem (action, false/*doesn't need to be a radio*/)) ;
		
		return ;
	}
	
	
	public boolean isValid()
	{
		return super.isValid () && iAmValid () ;
	}

	/**
	 * Returning false keeps the popup out of keyboard focus traversal.
	 */
	public boolean isFocusTraversable ()
	{
		return false ;
	}
}
