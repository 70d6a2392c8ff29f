/*
 * Exposes the selected item's int source reference, in the same shape as IEditSourceActionable.
 */
package com.lorderia.utils.action.shared;

public interface IShowSourceActionable {
	int getSelectedSourceRef(); 
}
