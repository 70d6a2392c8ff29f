/*
 * Callback for NextAction: hasNextState gates enabling and each next call.
 */
package com.lorderia.utils.action.shared;

public interface INextActionable {
	boolean hasNextState();
	
	void next();
}
