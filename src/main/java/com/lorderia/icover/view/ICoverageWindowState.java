/*
 * Read access and listener registration for a window's selection and filter state;
 * CoverageWindowState reports selection changes only after initialize has been called.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.ICoverElement;

public interface ICoverageWindowState {
	public ICoverElement getBrowserSelection();
	public ICoverElement getRecentSelection();
	public abstract void addCoverageWindowStateListener( ICoverageWindowStateListener listener);
	public abstract void removeCoverageWindowStateListener( ICoverageWindowStateListener listener); 
	public abstract void initialize();
	public abstract int getFilterKind();
	public abstract void setFilterKind( int nFilterKind);
}
