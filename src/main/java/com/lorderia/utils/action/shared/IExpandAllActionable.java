/*
 * Callback for ExpandAllAction: canExpandAll gates enabling and running expandAll.
 */
package com.lorderia.utils.action.shared;

public interface IExpandAllActionable {
	
	void expandAll();

	boolean canExpandAll();
}
