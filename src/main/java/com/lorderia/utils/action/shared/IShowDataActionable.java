/*
 * Exposes two expression strings: the selected one and the current one.
 */
package com.lorderia.utils.action.shared;

public interface IShowDataActionable {
	String getSelectedExp();

	String getCurrentExp();
}
