package com.lorderia.utils.ui.view;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.model.IPopupMenuable;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Adds a right-button listener to the component and builds a new popup from the stored actions on
 * each trigger, in the order they were added.
 */
public class SnPopupMenuHandler implements IDebugMode, IPopupMenuable
{
	// MEMBER VARIABLES
	Component			_component ;
	private SnVector		_lstPopupActions ;
	
	
	
	// CONSTRUCTORS
	/**
	 * The only constructor for this class:
	 * - given the Component to install this handler on, 
	 *    this class will add a mouselistener on it to detect the 
	 *    correct event and show the popup from the model
	 */
	public
	SnPopupMenuHandler (Component component)
	{
		_component = component ;
		_component.addMouseListener (
				new MouseAdapter ()
				{
					public void mousePressed (MouseEvent e)
					{
						// With no actions, a press changes nothing: no selection and no focus
						// change.
						if (!hasActions ())
						{
							// no popup menu actions defined, just return
							return ;
						}
						
						// Tests the button-3 modifier on the press itself rather than
						// isPopupTrigger.
						boolean fPopupTrigger = (e.getModifiers () & InputEvent.BUTTON3_MASK) != 0 ;
						
						if (fPopupTrigger)
						{
							int x = e.getX () ;
							int y = e.getY () ;
							if (_component instanceof JTree)
							{
								JTree tree = (JTree) _component ;						
								// The closest path means a click below the last row selects the
								// nearest row. Selection is set before the menu appears, so the
								// actions see the clicked node.
								TreePath path = tree.getClosestPathForLocation (x, y) ;
								if (path != null)
								{
									Object objLast = path.getLastPathComponent () ;
									tree.setSelectionPath (path) ;
								}
							}
							else if (_component instanceof JList)
							{
								// when popup invoked on a JList, set selected index w/ event location
								JList list = (JList) _component ;
								// locationToIndex gives the nearest index, or -1 for an empty
								// list.
								int index = list.locationToIndex (new Point (x, y)) ;
								if (index != -1)
								{
									list.setSelectedIndex (index) ;	
								}
								
							}
							else if (_component instanceof JTextField)
							{
								// simply set focus
								_component.requestFocus () ;
							}
							else
							{
								_component.requestFocus () ;
							}
							
							
							// show the popup menu
							showPopupMenu (e.getComponent (), e.getX (), e.getY ()) ;
						}
					}
					} ) ;
		
		return ;
	}
	

	//////////////////////////////////////////////////////////////////////
	// BEGIN PopuMenu Methods
	//////////////////////////////////////////////////////////////////////
	
	public void
	addLstPopupMenuActions (SnVector lstPopupMenuActions)
	{
		// Null entries are skipped, so separators in this list are never stored.
		for (int i=0 ; i < lstPopupMenuActions.size () ; i++)
		{
			Object obj = lstPopupMenuActions.elementAt (i) ;
			if (obj == null)
			{
				obj = null ; // separator, not implemented at this point.
			}
			else
			{
				addPopupMenuAction ((AbsSnAction) obj) ;
			}
		}
	}
	
	public void
	addPopupMenuAction (com.lorderia.utils.action.AbsSnAction action)
	{
		if (_lstPopupActions == null)
		{
			// Created lazily with the first action.
			_lstPopupActions = new SnVector (3) ;
		}
		_lstPopupActions.addElement (action) ;
	}

	final void
	showPopupMenu (Component comp, int x, int y)
	{
		if (_lstPopupActions != null && _lstPopupActions.size () > 0)
		{
			// The menu is rebuilt on each show, so actions added later appear next time. A stored
			// null becomes a separator.
			SnPopupMenu menu = new com.lorderia.utils.ui.view.SnPopupMenu () ;
			// lets fill the menu
			for (int i=0; i < _lstPopupActions.size (); i++)
			{
				Object obj = _lstPopupActions.elementAt (i) ;
				if (obj != null)
				{
					menu.addMenuItem ((AbsSnAction) obj) ;
				}
				else
				{
					menu.addSeparator () ;
				}
			}

			// lets show the menu
			menu.show (comp, x, y) ;
		}
	}

	final boolean
	hasActions ()
	{
		if (_lstPopupActions != null && _lstPopupActions.size () > 0)
		{
			return true ;
		}
		else
		{
			return false ;
		}
	}
	
	///////////////////////////////////////////////////////////////////////
	// END PopupMenu methods
	///////////////////////////////////////////////////////////////////////

	
}
