/*
 * Holds the action list built once, at construction, for a window and its state, and finds actions
 * in that list by their display text.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.actions.Actions;
import com.lorderia.utils.action.IAction;
import com.lorderia.utils.util.SnVector;

public class CoverageWindowActions {

	private SnVector _vecOfAllActions;
	
	ICoverageWindow _coverageWindow;
	CoverageWindowState _coverageWindowState;
	
	public CoverageWindowActions(ICoverageWindow coverageWindow, CoverageWindowState coverageWindowState, boolean isUsedByWebUI) {
		_coverageWindow = coverageWindow;
		_coverageWindowState = coverageWindowState;
		
		_vecOfAllActions = Actions.getVecOfActions(_coverageWindow, _coverageWindowState, isUsedByWebUI);
	}
	
	/**
	 * Defaults isUsedByWebUI to true.
	 */
	public CoverageWindowActions(ICoverageWindow coverageWindow, CoverageWindowState coverageWindowState) {
		this(coverageWindow, coverageWindowState, true);
	}
	
	public SnVector getVecOfActions() {
		return _vecOfAllActions;
	}
	
	/**
	 * Scans the list in order and returns the first action whose text exactly equals strName, case
	 * included, or null when none matches.
	 */
	public IAction findAction(String strName) {
		int nSize = _vecOfAllActions.size();
		
		for (int i=0; i<nSize; i++) {
			IAction action = (IAction) _vecOfAllActions.elementAt(i);
			
			if (action.getText().equals(strName)) {
				return action;
			}
		}
		return null;
	}
	
}
