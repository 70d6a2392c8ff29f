/*
 * Pairs the permission query allowOpenNewWindow with the openNewWindow operation.
 */
package com.lorderia.utils.action.shared;

public interface IOpenNewWindowActionable {

	boolean allowOpenNewWindow();
	
	public void openNewWindow();	
}
