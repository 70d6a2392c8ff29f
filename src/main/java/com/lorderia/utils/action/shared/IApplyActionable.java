/*
 * Callback for ApplyAction: isApplyable gates both enabling and calling apply.
 */
package com.lorderia.utils.action.shared;

public interface IApplyActionable {
	
	boolean isApplyable();

	void apply();
}
