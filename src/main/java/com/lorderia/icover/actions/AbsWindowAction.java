/*
 * Abstract base for actions that work on one coverage window. The constructor stores the window
 * and its shared state, then registers the action as a listener on that state. Subclasses override
 * the empty callbacks to react to browser selection, recent selection or filter changes. The typed
 * getters let them reach the window as a view or a browser.
 */
package com.lorderia.icover.actions;

import com.lorderia.icover.view.CoverageWindowState;
import com.lorderia.icover.view.CoverageWindowStateEvent;
import com.lorderia.icover.view.ICoverageBrowserWindow;
import com.lorderia.icover.view.ICoverageViewWindow;
import com.lorderia.icover.view.ICoverageWindow;
import com.lorderia.icover.view.ICoverageWindowStateListener;
import com.lorderia.utils.action.AbsSnAction;

import javax.swing.Icon;

public abstract class AbsWindowAction extends AbsSnAction implements ICoverageWindowStateListener {
	/**
	 * Package-private, so other classes in this package can reach both fields directly.
	 */
	ICoverageWindow _coverageWindow;
	CoverageWindowState _coverageWindowState;
	
	public AbsWindowAction(String sFull, String sShort, Icon iconImg,
			Icon selIconImg, String sTip, ICoverageWindow coverageWindow, CoverageWindowState coverageWindowState,
			int actionClassification, int mnemonics, boolean bState)
	{
		super(sFull, sShort, iconImg, selIconImg, sTip, actionClassification, mnemonics, bState);
		init(coverageWindow, coverageWindowState);
	}

	private void init(ICoverageWindow coverageWindow, CoverageWindowState coverageWindowState) {
		_coverageWindow = coverageWindow;
		_coverageWindowState = coverageWindowState;
		// A null state throws NullPointerException here. The state holds a reference to this
		// action before any subclass constructor body has run.
		_coverageWindowState.addCoverageWindowStateListener(this);
	}

	// ICoverageWindowStateListener implementation
	public void BrowserSelectionChanged(CoverageWindowStateEvent event) {}

	public void RecentSelectionChanged(CoverageWindowStateEvent event) {}

	public void FilterChanged(CoverageWindowStateEvent event) {}

	protected CoverageWindowState getCoverageWindowState() {
		return _coverageWindowState;
	}
	
	protected ICoverageWindow getCoverageWindow() {
		return _coverageWindow;
	}

	/**
	 * Returns null when the window is not a view window, so callers must check. A window
	 * implementing both interfaces is returned by this getter and by the browser getter alike.
	 */
	protected ICoverageViewWindow getCoverageViewWindow() {
		if (_coverageWindow instanceof ICoverageViewWindow) {
			return (ICoverageViewWindow)_coverageWindow;
		}
		else {
			return null;
		}
	}

	protected ICoverageBrowserWindow getCoverageBrowserWindow() {
		if (_coverageWindow instanceof ICoverageBrowserWindow) {
			return (ICoverageBrowserWindow)_coverageWindow;
		}
		else {
			return null;
		}
	}

}
