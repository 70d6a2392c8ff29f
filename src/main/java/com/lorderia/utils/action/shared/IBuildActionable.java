/*
 * Callback for BuildAction: isBuildable gates enabling and each build call.
 */
package com.lorderia.utils.action.shared;

public interface IBuildActionable {
	
	boolean isBuildable();

	void build();
}
