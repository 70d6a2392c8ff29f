package com.lorderia.icover.view;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.CoverElementSelectionEvent;
import com.lorderia.icover.model.ICoverElementROSelectionModel;
import com.lorderia.icover.model.IROSelectionModelable;
import com.lorderia.icover.model.adaptor.MultiSelectionModelsAdaptor;
import com.lorderia.utils.action.IAction;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.view.GeneralWindow;
import com.lorderia.utils.util.SnMenuUtil;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JMenu;

/**
 * Base of the coverage windows: a frame with a menu bar, a tool bar and a status bar,
 * the window's actions and state, and the selection models of its views merged into one.
 * Closing and activating the window are reported to Coverage.
 */
public abstract class AbsCoverageWindow extends GeneralWindow implements ICoverageWindow, IROSelectionModelable {

	protected static ResourceBundle res = ResourceBundle.getBundle("com.lorderia.icover.Res"); //$NON-NLS-1$
	protected static Font fontMenuBarDefault = UI.getFontMenuBar();

	private static final int _nDefaultHeight = 400;
	private static final int _nMinHeight = 50;
	private static int _nStartupHeight = -1;

	private CoverageWindowState _windowState;
	private CoverageWindowActions _windowActions;
	private StatusBarView _statusBar;
	/**
	 * Built during field initialization, so it exists before any constructor body runs and before
	 * the views add their models.
	 */
	private MultiSelectionModelsAdaptor _selectionModel = new MultiSelectionModelsAdaptor(this);
	private boolean _isDisposed = false;

	public AbsCoverageWindow(Point loc) {
		// The frame is built first; only this constructor adds the status bar, close handling and
		// activation reporting.
		this(false);
		getContentPane().add(getStatusbar(), BorderLayout.SOUTH);
		// Swing must not hide the frame itself: closing goes through Coverage.closeCoverageWindow,
		// which decides what happens to the window.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				Coverage.closeCoverageWindow(AbsCoverageWindow.this);
			}
			public void windowActivated(WindowEvent e) {
				Coverage.setActiveWindow(AbsCoverageWindow.this);
			}
		});
		if (loc != null) setLocation(loc);
	}

	/** a window that is never shown: no status bar, not known to Coverage */
	public AbsCoverageWindow(boolean dummy) {
		// The title depends on IPCOVER_MODE.
		super(Coverage.IPCOVER_MODE ? View.ST_ICOVER_TITLE : "Coverage", false, true, true);
	}

	public AbsCoverageWindow(AbsCoverageWindow copy) {
		// Only the location of the other window is taken over.
		this(copy.getLocation());
	}

	/**
	 * Read once and cached for every window. A missing or unparsable "WindowHeight" gives 400, and
	 * anything below 50 is raised to 50 ("30" gives 50). So the cached value is never negative and
	 * the -1 marker is never seen twice.
	 */
	public static int getStartupHeight() {
		if (_nStartupHeight < 0) {
			_nStartupHeight = _nDefaultHeight;
			String s = UI.getPropertyString("WindowHeight");
			try { if (s != null) _nStartupHeight = Integer.valueOf(s).intValue(); }
			catch (Exception e) { /* nothing to do */ }
			_nStartupHeight = Math.max(_nStartupHeight, _nMinHeight);
		}
		return _nStartupHeight;
	}

	/** adds a menu item for the named action; names without an action in this mode are skipped */
	protected void makeMenuAction(JMenu menu, String name) {
		IAction action = getAction(name);
		if (action != null) menu.add(SnMenuUtil.createMenuItem(action, true));
	}

	public IAction getAction(String name) {
		return getCoverageWindowActions().findAction(name);
	}

	public CoverageWindowActions getCoverageWindowActions() {
		// Created on first use. The actions are built on the window state, which is created here
		// first if needed.
		if (_windowActions == null) _windowActions = new CoverageWindowActions(this, getWindowState());
		return _windowActions;
	}

	public CoverageWindowState getWindowState() {
		if (_windowState == null) _windowState = new CoverageWindowState(this);
		return _windowState;
	}

	public StatusBarView getStatusbar() {
		if (_statusBar == null) _statusBar = new StatusBarView(this);
		return _statusBar;
	}

	/**
	 * merges the selection model of a view into the window's: the one with the focus gives the window's selection
	 * (a view that already has a selection when none is given yet gives it)
	 */
	protected void addSelectionModel(ICoverElementROSelectionModel selectionModel) {
		_selectionModel.addSelectionModel(selectionModel);
		// The event names the newly added model as its source, so the merged model takes that
		// view's selection.
		if (_selectionModel.getSelection() == null && selectionModel.getSelection() != null) {
			_selectionModel.CoverElementSelectionChanged(new CoverElementSelectionEvent(selectionModel));
		}
	}

	public ICoverElementROSelectionModel getROSelectionModel() {
		return _selectionModel;
	}

	/** moves the focus from the focused view to another one that has a selection */
	protected void changeInternalFocus() {
		_selectionModel.changeInternalFocus();
	}

	public void doDispose() {
		// Marked disposed first, so isDisposed already answers true while the lock group releases
		// this window and drops its listeners.
		_isDisposed = true;
		getLockGroup().lockWindow(this);
		getLockGroup().removeAllListener(this);
		dispose();
	}

	public boolean isDisposed() {
		return _isDisposed;
	}

	public JFrame getFrame() {
		return this;
	}

	public void setWaitCursor(boolean bOn) {
		setCursor(bOn ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
	}

	public abstract Object clone();
}
