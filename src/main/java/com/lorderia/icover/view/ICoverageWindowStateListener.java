/*
 * Callbacks for the three kinds of window-state change, each receiving an event that names the
 * window.
 */
package com.lorderia.icover.view;

public interface ICoverageWindowStateListener{
	public abstract void BrowserSelectionChanged( CoverageWindowStateEvent event);
	public abstract void RecentSelectionChanged( CoverageWindowStateEvent event);
	public abstract void FilterChanged( CoverageWindowStateEvent event);
	}
