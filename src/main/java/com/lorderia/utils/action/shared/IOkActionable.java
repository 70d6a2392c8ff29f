/*
 * Callback for OkAction: isOkable gates enabling and each ok call.
 */
package com.lorderia.utils.action.shared;

public interface IOkActionable {
	
	boolean isOkable();

	void ok();
}
