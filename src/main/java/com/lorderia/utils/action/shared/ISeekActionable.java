/*
 * Pairs the query isSeekAllowed with the seek operation.
 */
package com.lorderia.utils.action.shared;

public interface ISeekActionable {
	
	boolean isSeekAllowed();

	void seek();
}
