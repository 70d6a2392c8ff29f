/*
 * Pairs the query isResetable with the reset operation.
 */
package com.lorderia.utils.action.shared;

public interface IResetActionable {
	
	boolean isResetable();

	void reset();
}
