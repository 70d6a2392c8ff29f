/*
 * Callback for CloseWindowAction, which calls closeWindow unchecked on every click.
 */
package com.lorderia.utils.action.shared;

public interface ICloseWindowActionable {
	void closeWindow();
}
