/*
 * Common contract for coverage windows: access to the frame, status bar, named actions, lock group
 * and shared window state, plus disposal, a wait cursor and cloning.
 */
package com.lorderia.icover.view;

import com.lorderia.utils.action.IAction;
import com.lorderia.utils.ui.model.WindowLockGroup;

import javax.swing.JFrame;

public interface ICoverageWindow extends Cloneable {
		public abstract CoverageWindowState getWindowState();
		public void doDispose();
        public boolean isDisposed();
		public JFrame getFrame();
        public StatusBarView  getStatusbar();
		public void setWaitCursor( boolean bOn);
		public CoverageWindowActions getCoverageWindowActions();
		public IAction getAction( String str);
		public Object clone();
		public abstract WindowLockGroup getLockGroup();
}
