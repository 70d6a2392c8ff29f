package com.lorderia.utils.tree;

import java.awt.event.ActionEvent;

/**
 * An action event supplying an actual selection in the tree that
 * invoked this event.
 */
public class SnTreeActionEvent extends ActionEvent
{
	private Object _objSelection;
	
	//
	// C'tor
	//
	public SnTreeActionEvent(Object snTree, Object objSelection)
	{
		// Fixed ID 1 and an empty command string. The node itself travels in getSelection().
		super(snTree, 1, "");
		_objSelection = objSelection;
	}
	//
	// Methods
	//
	/**
	 * @return The selection which caused the action
	 */
	public Object getSelection() { return _objSelection; }
}
