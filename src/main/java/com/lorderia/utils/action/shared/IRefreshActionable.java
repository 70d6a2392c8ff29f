/*
 * Pairs the query isRefreshable with the refresh operation.
 */
package com.lorderia.utils.action.shared;

public interface IRefreshActionable {
	
	boolean isRefreshable();

	void refresh();
}
