/*
 * Supplies EditSourceAction's selected source reference; -1 means none is selected.
 */
package com.lorderia.utils.action.shared;

public interface IEditSourceActionable {
	int getSelectedSourceRef();
}
