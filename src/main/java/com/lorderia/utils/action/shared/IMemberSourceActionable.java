/*
 * Single-method interface that returns an int member source reference for the current selection.
 */
package com.lorderia.utils.action.shared;

public interface IMemberSourceActionable {
	int getSelectedMemberSourceRef();
}
