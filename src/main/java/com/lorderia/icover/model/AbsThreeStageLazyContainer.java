package com.lorderia.icover.model;

import java.util.Enumeration;
import java.util.Vector;

// lazy container with three stages: nothing fetched, child count fetched, child ids fetched

public abstract class AbsThreeStageLazyContainer extends AbsLazyFetchContainerNode {
	abstract protected int fetchChildCount ();
	abstract protected Vector fetchChildIds ();

	protected void resetChildCount () {
		resetHaveChildCount();
	}
	protected void resetChildIds () {
		resetHaveChildIds();
	}
	/**
	 * Only marks the children as changed, and only once the ids were fetched. The ids are fetched
	 * again on the next ensureHaveChildIds.
	 */
	protected void growOrShrink () {
		setChilderenChanged ();	// only set flag
	}
	public AbsThreeStageLazyContainer (IContainer root) {
		super (root);
		init ();
	}

	private void init () {
		_nStageCurrent = 0;
	}	
	protected IContainer getContainerChild(int i) {
		ensureHaveChildIds ();
		return super.getContainerChild(i);
	}
	protected Enumeration getContainerEnumeration () {
		ensureHaveChildIds ();
		return super.getContainerEnumeration();
	}
	/**
	 * Leafness needs only the count, so a closed node never fetches its ids.
	 */
	protected boolean isContainerLeaf () {
		ensureHaveChildCount ();
		if (_nChildCount != 0)
			return false;
		return true;
	}
	protected int getExternalChildCount () {
		ensureHaveChildIds ();
		return super.getExternalChildCount ();
	}

	// fetch on first demand
	protected void ensureHaveChildCount () {
		if (! haveChildCount()) {
			_nChildCount = fetchChildCount ();
			setHaveChildCount();
		}
	}
	protected void ensureHaveChildIds () {
		if (_threadFetching == Thread.currentThread())
			return;	// a paint under this fetch's error dialog: not fetched again
		// The count from fetchChildCount is then replaced by the number of ids fetched.
		ensureHaveChildCount();
		if (! haveChildIds()) {
			Vector v = new Vector();
			_threadFetching = Thread.currentThread();
			try {
				v = fetchChildIds ();
			} catch (ModelFatalError e) {	// the request has shown Specman's error: no exception reaches the paint
			} finally {	// a failed fetch leaves no children: it is reported once, not again at each paint
				_threadFetching = null;
				setVectorId(v);
				_nChildCount = v.size();
				setHaveChildIds();
			}
		}
		else
			if (isChildrenChanged()) {
				Vector v = fetchChildIds ();
				_nChildCount = v.size();
				changeVectorId(v);
				resetChildrenChanged();
			}
	}

	// -- status handles --
	private boolean haveChildCount () {
		// Stage 0 means nothing is fetched, 1 means the count is fetched, 2 means the ids are
		// fetched.
		if (_nStageCurrent <=0)
			return false;
		return true;
	}
	private boolean haveChildIds () {
		if (_nStageCurrent != 2)
			return false;
		return true;
	}

	private void resetHaveChildCount () {_nStageCurrent = 0;}
	private void resetHaveChildIds () {
		// Dropping the ids keeps a known count. Stage 0 stays 0.
		if (_nStageCurrent > 1)
		_nStageCurrent = 1;
	}

	/**
	 * The set methods only raise the stage. Only the reset methods lower it.
	 */
	private void setHaveChildCount () { if (_nStageCurrent < 1)
		_nStageCurrent = 1;
	}
	private void setHaveChildIds () { if (_nStageCurrent < 2)
		_nStageCurrent = 2;
	}

	// -- status handles -- 
	private void setChilderenChanged () {
		// Before the first fetch there is nothing to refresh, since that fetch reads the current
		// ids anyway.
		if (haveChildIds())
		_bChildSizeChanged = true;
	}
	private boolean isChildrenChanged () {
		return _bChildSizeChanged;
	}
	private void resetChildrenChanged () {
		_bChildSizeChanged = false;
	}

	private int	_nStageCurrent;
	private Thread	_threadFetching;
	private boolean		_bChildSizeChanged = false;
	protected int	_nChildCount;
}
