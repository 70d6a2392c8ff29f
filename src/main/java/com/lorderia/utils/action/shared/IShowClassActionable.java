/*
 * Exposes the selected and current type names, a class-selection flag and a class-window flag.
 */
package com.lorderia.utils.action.shared;

public interface IShowClassActionable {
	boolean isClassSelected(); 
	String getSelectedTypeName();
	
	String getCurrentTypeName();
	
	boolean isInClassWindow();
}
