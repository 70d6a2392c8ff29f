/*
 * Callback for CancelAction: isCancelable gates enabling and each cancel call.
 */
package com.lorderia.utils.action.shared;

public interface ICancelActionable {
	
	boolean isCancelable();

	void cancel();
}
