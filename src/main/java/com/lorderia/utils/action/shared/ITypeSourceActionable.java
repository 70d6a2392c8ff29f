/*
 * Exposes an int source reference for the selected type.
 */
package com.lorderia.utils.action.shared;

public interface ITypeSourceActionable {
	int getSelectedTypeSourceRef();
}
