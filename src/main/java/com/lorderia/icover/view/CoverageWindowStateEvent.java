/*
 * Event handed to window-state listeners; it carries the owning coverage window both as the
 * EventObject source and through a typed getter.
 */
package com.lorderia.icover.view;

import com.lorderia.utils.util.ISpecman;

import java.util.EventObject;

public class CoverageWindowStateEvent extends EventObject implements ISpecman {
	
	private ICoverageWindow _coverageWindow;

	public  CoverageWindowStateEvent( ICoverageWindow coverageWindow) {
		super( coverageWindow);
		_coverageWindow = coverageWindow;
	}

	public ICoverageWindow getCoverageWindow() {
		return ( _coverageWindow);
	}

	public boolean isValid() {
		return( true);
	}
}
