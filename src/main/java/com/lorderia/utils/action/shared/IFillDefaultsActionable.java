/*
 * Callback for FillDefaultsAction: isFillDefaultsable gates enabling and calling fillDefaults.
 */
package com.lorderia.utils.action.shared;

public interface IFillDefaultsActionable {
	
	boolean isFillDefaultsable();

	void fillDefaults();
}
