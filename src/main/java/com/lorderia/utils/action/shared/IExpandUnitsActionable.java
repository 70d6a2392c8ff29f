/*
 * Callback for ExpandUnitsAction: hasCurrentModel gates enabling and expandAllUnitInstances.
 */
package com.lorderia.utils.action.shared;

public interface IExpandUnitsActionable {
	
	
	boolean hasCurrentModel();

	void expandAllUnitInstances();
}
