/*
 * Tracks one coverage window's browser selection, its read-only view selection and an integer
 * filter kind, and notifies registered ICoverageWindowStateListener objects when any of them
 * changes. The constructor records which selection models the window offers from the window
 * interfaces it implements. initialize() then subscribes this object to those models and fires all
 * three events once. After that, each selection notification re-reads both models and fires only
 * the events whose cached element changed. The listener vector is copy-on-write, so a firing loop
 * walks a snapshot while add and remove install a new vector.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.CoverElementSelectionEvent;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.utils.util.ISpecman;

import java.util.Vector;

public class CoverageWindowState implements ICoverElementSelectionListener, ISpecman, ICoverageWindowState {

	/**
	 * Null until the first listener is added; after that it is replaced by a modified clone and
	 * never changed in place.
	 */
	private Vector _listeners;
	private ICoverElement _iceRecentSelection;
	private ICoverElement _iceBrowserSelection;
	private ICoverageWindow _coverageWindow;
	private int _nFilterKind = 0;
	/**
	 * Set once in the constructor; a window implementing both interfaces gets both flags.
	 */
	private boolean _hasView = false, _hasBrowser = false;
    private boolean iAmValid() {
        return (true );
    }

	public  CoverageWindowState( ICoverageWindow coverageWindow) {
		// With a null window nothing is recorded and both flags stay false.
		if ( coverageWindow == null) {
			return;
		}
		if( coverageWindow instanceof ICoverageViewWindow) {
			_hasView = true;
		}
		if( coverageWindow instanceof ICoverageBrowserWindow) {
			_hasBrowser = true;
		}
		_coverageWindow = coverageWindow;
	}
	/**
	 * Re-reads each available selection model and compares it by reference with the cached
	 * element, so an equal but distinct element still counts as a change. For example, if only the
	 * browser selection changed and bFireAnyway is false, only BrowserSelectionChanged fires.
	 * bFireAnyway forces all three events, including FilterChanged, which otherwise only
	 * setFilterKind sends.
	 */
	private void updateWindowStateAndFire( boolean bFireAnyway) {
		boolean bBrowserChanged = false, bRecentChanged = false;
		if( _hasBrowser) {
			ICoverElement ice = ((ICoverageBrowserWindow) _coverageWindow).getBrowserSelectionModel().
					getSelection();
			if( ice != _iceBrowserSelection) {
				bBrowserChanged = true;
				_iceBrowserSelection = ice;
			}
		}
		if( _hasView) {
			ICoverElement ice = ((ICoverageViewWindow) _coverageWindow).getROSelectionModel().getSelection();
			if( ice != _iceRecentSelection) {
				bRecentChanged = true;
				_iceRecentSelection = ice;
			}
		}
		if ( bFireAnyway || bBrowserChanged) {
			fireBrowserSelectionChangedEvent();
		}
		if ( bFireAnyway || bRecentChanged) {
			fireRecentSelectionChangedEvent();
		}
		if ( bFireAnyway) {
			fireFilterChangedEvent();
		}
	}
	public ICoverElement getBrowserSelection() {
		return _iceBrowserSelection;
	}
	public ICoverElement getRecentSelection() {
		return _iceRecentSelection;
	}
	
	/**
	 * The event's content is ignored; a change from either model re-checks both.
	 */
	public  void CoverElementSelectionChanged( final CoverElementSelectionEvent ceee) {
		updateWindowStateAndFire( false);
	}
	public  void CoverElementFocusChanged( final CoverElementSelectionEvent ceee) {
	}
	private void fireBrowserSelectionChangedEvent() {
		CoverageWindowStateEvent event = new CoverageWindowStateEvent( _coverageWindow);
		if ( _listeners != null) {
			// Because add and remove swap in a new vector rather than mutate this one, the
			// captured reference stays stable even if a listener registers or unregisters during
			// the loop.
			Vector listeners = _listeners;
			int count = listeners.size();
			for ( int i = 0; i < count; i++) {
				( (ICoverageWindowStateListener) listeners.elementAt( i)).BrowserSelectionChanged( event);
			}
		}
	}
	private void fireRecentSelectionChangedEvent() {
		CoverageWindowStateEvent event = new CoverageWindowStateEvent( _coverageWindow);
		if ( _listeners != null) {
			Vector listeners = _listeners;
			int count = listeners.size();
			for ( int i = 0; i < count; i++) {
				( (ICoverageWindowStateListener) listeners.elementAt( i)).RecentSelectionChanged( event);
			}
		}
	}
	private void fireFilterChangedEvent() {
		CoverageWindowStateEvent event = new CoverageWindowStateEvent( _coverageWindow);
		if ( _listeners != null) {
			Vector listeners = _listeners;
			int count = listeners.size();
			for ( int i = 0; i < count; i++) {
				( (ICoverageWindowStateListener) listeners.elementAt( i)).FilterChanged( event);
			}
		}
	}
	public synchronized void addCoverageWindowStateListener( ICoverageWindowStateListener aListener) {
		// Cloning and then swapping the reference keeps any in-progress firing loop on its old
		// snapshot; a listener already present is not added twice.
		Vector v = _listeners == null ? new Vector( 2) : (Vector) _listeners.clone();
		if (!v.contains( aListener)) {
			v.addElement( aListener);
			_listeners = v;
		}
	}
	public synchronized void removeCoverageWindowStateListener( ICoverageWindowStateListener aListener) {
		// Removing a listener that is not registered does nothing.
		if ( _listeners != null && _listeners.contains( aListener)) {
			Vector v = (Vector) _listeners.clone();
			v.removeElement( aListener);
			_listeners = v;
		}
	}
	/**
	 * Must run after construction for this state to follow selection changes; the forced update
	 * seeds both cached selections and tells current listeners about every value.
	 */
	public void initialize() {
		if( _hasView) {
			((ICoverageViewWindow) _coverageWindow).getROSelectionModel().addCoverElementSelectionListener( this);
		}
		if( _hasBrowser) {
			((ICoverageBrowserWindow) _coverageWindow).getBrowserSelectionModel().addCoverElementSelectionListener( this);
		}
		updateWindowStateAndFire( true);
		
	}
	public boolean isValid() {
		return ( iAmValid());
	}
	public int getFilterKind() {
		return _nFilterKind;
	}
	public void setFilterKind( int nFilterKind) {
		// Setting the same value again fires nothing.
		if( _nFilterKind != nFilterKind) {
			_nFilterKind = nFilterKind;
			fireFilterChangedEvent();
		}
	}
}
