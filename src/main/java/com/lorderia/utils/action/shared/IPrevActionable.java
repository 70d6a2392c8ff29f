/*
 * Pairs the query hasPrevState with the prev step, mirroring INextActionable.
 */
package com.lorderia.utils.action.shared;

public interface IPrevActionable {
	boolean hasPrevState();
	
	void prev();
}
