/*
 * The main coverage window places a CoverageBrowser on the left and a CoverageViewer on the right
 * of a horizontal split pane, with a location bar above them. The browser supplies the read-write
 * selection model, and the viewer and location bar are built on that same model, so selecting an
 * element in the browser drives both. When no model is given, every component is built in its
 * dummy form, no selection models are registered and the window state is not initialized. Toolbar
 * and menus are assembled from the window's named actions, and some entries depend on
 * Coverage.IPCOVER_MODE.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.IROSelectionModelable;
import com.lorderia.utils.action.IAction;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.WindowLockGroup;
import com.lorderia.utils.ui.view.SnToolbar;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnFontUtil;
import com.lorderia.utils.util.SnMenu;
import com.lorderia.utils.util.SnVector;

import java.awt.Point;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;

public class CoverageWindow extends AbsCoverageViewWindow implements ISpecman, IROSelectionModelable, Cloneable, ICoverageViewWindow, ICoverageBrowserWindow {

	private ICoverElement _theModel;
	/**
	 * The element the window was opened on. Copies are built from this element, not from
	 * _theModel.
	 */
	private ICoverElement _theModelBase;
	
	private CoverageBrowser _coverageBrowser;
	private CoverageViewer _coverageViewer;

	/**
	 * Taken from the browser in initControls; it stays null in a dummy window.
	 */
	private ICoverElementRWSelectionModel _browserSelectionModel;	

	private JSplitPane _jSplitPane;

	private LocationBarView _locationBarView;
	
	private JMenuItem _showBrowserMenuItem;
	private JMenu _debugMenu;
	private JCheckBoxMenuItem _chkMenuDebugUseDelay;
	/**
	 * The window counts as valid only when all three components are valid and both model
	 * references are set, with the current model itself valid. A dummy window has null models and
	 * so is never valid.
	 */
	private boolean iAmValid() {
		if (_coverageBrowser == null || ! _coverageBrowser.isValid() ||
			_coverageViewer == null|| ! _coverageViewer.isValid() ||
			_locationBarView == null|| ! _locationBarView.isValid() ||
			_theModel == null||
		    _theModelBase == null || ! _theModel.isValid()
			) {
				return false;
			}
		return true;
	}
	
	private void initMenuBar(SnVector theVecOfActions) {		
		JMenuBar	theMenuBar = getJMenuBar();
		JMenu		theMenu;
		
		//------------------- File Menu ------------------------------------
		
		theMenu =  new SnMenu("File");
		
		makeMenuAction(theMenu,"Read Data...");
		makeMenuAction(theMenu,"Write Data...");
		makeMenuAction(theMenu,"Clear Data");
		theMenu.addSeparator();
		makeMenuAction(theMenu,"New Window...");
		
		theMenu.addSeparator();

		makeMenuAction(theMenu,"Lock");
		makeMenuAction(theMenu,"Close");

		// Exit is offered only in IPCOVER_MODE.
		if (Coverage.IPCOVER_MODE) {
			theMenu.addSeparator();

		makeMenuAction(theMenu,"Exit");
		}
		
		theMenuBar.add(theMenu);

		//------------------- View Menu ------------------------------------
		
		theMenu =  new SnMenu("View");
		
		makeMenuAction(theMenu,"All");
		makeMenuAction(theMenu,"Holes Only");
		makeMenuAction(theMenu,"Full");
		theMenu.addSeparator();
		
		makeMenuAction(theMenu,"Rescale Histogram");
		theMenu.addSeparator();
		makeMenuAction(theMenu,"Details...");
		makeMenuAction(theMenu,"Source");
		makeMenuAction(theMenu,"Show in Agent");
		theMenu.addSeparator();
		makeMenuAction(theMenu,"Up");

		theMenuBar.add(theMenu);

		//------------------- Tools Menu ------------------------------------
		
		theMenu =  new SnMenu("Tools");
		
		makeMenuAction(theMenu,"Report...");
		makeMenuAction(theMenu,"Interactive Cross...");
		makeMenuAction(theMenu,"Config...");
		makeMenuAction(theMenu,"Data Options...");

		theMenuBar.add(theMenu);

		//------------------ Help Menu --------------------------------------

		theMenu =  new SnMenu(res.getString("Help"));
		
		makeMenuAction(theMenu,"Legend");
		makeMenuAction(theMenu,"About");
		makeMenuAction(theMenu,"Help Browser");
		makeMenuAction(theMenu,"Verification Advisor");
		
		theMenuBar.add(theMenu);


		//------------------ Debug Menu --------------------------------------
		
		theMenu =  new SnMenu(res.getString("Debug"));
		
		makeMenuAction(theMenu,"Show Statistics...");

		theMenu.addSeparator();
		// The delay checkbox starts checked, so isDebugRunnerDelayed returns true until the user
		// clears it.
		_chkMenuDebugUseDelay = new JCheckBoxMenuItem ( res.getString("Use_Delay"));
		_chkMenuDebugUseDelay.setSelected(true);
		
		theMenu.add(_chkMenuDebugUseDelay);
		
		theMenu.addSeparator();
		
		makeMenuAction(theMenu,"Select All ...");
		makeMenuAction(theMenu,"Select Groups ...");
		makeMenuAction(theMenu,"Select Items ...");
		
		theMenu.addSeparator();
		
		makeMenuAction(theMenu,"Refresh All...");
		
		theMenu.addSeparator();
		
		makeMenuAction(theMenu,"Specman Command");
		_debugMenu = theMenu;		
		// The debug menu is built hidden and stays hidden until showDebugMenu is called.
		_debugMenu.setVisible(false);
		
		theMenuBar.add(theMenu);
		//----------------------------------------------------------
		
		int 		nNumOfMenus = theMenuBar.getMenuCount();

		int 		nNumOfItems;
		JMenu		ele;
		JMenuItem	mitm;
		
		// Each menu gets the default font, and each non-separator item gets it recursively;
		// getItem returns null for separators.
		for (int i=0; i<nNumOfMenus; i++) {
			ele = theMenuBar.getMenu(i);
			ele.setFont(fontMenuBarDefault);
			
			nNumOfItems = ele.getItemCount();
			
			for (int j=0; j<nNumOfItems; j++) {
				mitm = ele.getItem(j);
				
				if (mitm == null) continue;
				SnFontUtil.setFontDeep(mitm, fontMenuBarDefault);
			}
		}
		theMenuBar.setFont(UI.getFontMenuBarBold());
		
		this.setJMenuBar(theMenuBar);		
	}
	/**
	 * No null check is needed here, because initMenuBar creates the checkbox during every
	 * construction, dummy windows included.
	 */
	public boolean isDebugRunnerDelayed() {
		return _chkMenuDebugUseDelay.isSelected();
	}
	public void showDebugMenu() {
		_debugMenu.setVisible(true);
	}
	/**
	 * In IPCOVER_MODE, Source, Interactive Cross, Lock and Close are left out and Data Options
	 * takes the place of Config. Up is present in both modes.
	 */
	private void initToolBar(SnVector theVecOfActions) {
		SnToolbar toolbar = this.getToolBar();		
		toolbar.addButton(getAction("New Window..."));
		toolbar.addSeparator();
			toolbar.addButton(getAction("Read Data..."));
			toolbar.addButton(getAction("Write Data..."));
			toolbar.addButton(getAction("Clear Data"));
			toolbar.addSeparator();
		toolbar.addButton(getAction("All"));
			 
			toolbar.addButton(getAction("Holes Only"));
			toolbar.addButton(getAction("Full"));
		if (!Coverage.IPCOVER_MODE) {
			toolbar.addSeparator();
			toolbar.addButton(getAction("Source"));
		}
		
		toolbar.addSeparator();
		toolbar.addButton(getAction("Rescale Histogram"));
			
		
		if (!Coverage.IPCOVER_MODE) {
			toolbar.addSeparator();
			toolbar.addButton(getAction("Interactive Cross..."));
		}
		toolbar.addSeparator();
		
		if (Coverage.IPCOVER_MODE) {
			toolbar.addButton(getAction("Data Options..."));
		}
		else {
			toolbar.addButton(getAction("Config..."));
		}
		
		toolbar.addSeparator();
		
		toolbar.addButton(getAction("Details..."));
		toolbar.addButton(getAction("Report..."));
		
		toolbar.addSeparator();
				
		toolbar.addButton(getAction("Up"));
		
		if (!Coverage.IPCOVER_MODE) {
		toolbar.addSpaceFiller();
		toolbar.addSeparator();

			toolbar.addButton(getAction("Lock"));
		toolbar.addSeparator();
		toolbar.addButton(getAction("Close"));
		
		}
	}
	private void internalSetModel(ICoverElement theModel) {
		ICoverElementRWSelectionModel selectionModel = _coverageBrowser.getRWSelectionModel();
		ICoverElement oldSelection = selectionModel.getSelection();
		
		_coverageBrowser.setModel(theModel);
		
		_theModel = theModel;
		
		ICoverElement newSelection = CoverElementUtil.getElement(theModel, CoverElementUtil.getIdPath(oldSelection)); 
		
		if (newSelection != null) {
			selectionModel.setSelection(newSelection);
		}
		else {
			selectionModel.setSelection(theModel);
		}
	}
	private void initControls(ICoverElement theModel, ICoverElementRWSelectionModel selectionModel) {
			
		
		// The window title is "Coverage", or "IPcover" in IPCOVER_MODE.
		String	strAppName = "Coverage";
		
		if (Coverage.IPCOVER_MODE) {
			strAppName = "IPcover";
		}

		this.setTitle(strAppName);
		
		// With no model, every component is a dummy and _browserSelectionModel is left null.
		// Anything that reads it, such as refreshSelection or getBrowserSelectionModel, then sees
		// null.
		if (theModel == null) {
			_coverageBrowser = new CoverageBrowser(true);
			
			_coverageViewer = new CoverageViewer(true);
			
			_locationBarView = new LocationBarView(true);
		}
		else {
			// The caller's selection model goes to the browser. The browser's own read-write model
			// is then shared by the viewer and the location bar.
			_coverageBrowser = new CoverageBrowser(theModel, selectionModel, this);
			_browserSelectionModel = _coverageBrowser.getRWSelectionModel();
			
			_coverageViewer = new CoverageViewer(_browserSelectionModel, this);
			
			_locationBarView = new LocationBarView(_browserSelectionModel, this);
		}

		_jSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		_jSplitPane.setLeftComponent(_coverageBrowser);
		_jSplitPane.setRightComponent(_coverageViewer);
		_jSplitPane.setOneTouchExpandable(true);
		_jSplitPane.setAlignmentX(0);
		
		SnVector	theVecOfActions = this.getCoverageWindowActions().getVecOfActions();
		
		initToolBar(theVecOfActions);
			
		initMenuBar(theVecOfActions);
		
		IAction	act;
		
		act = getAction("Rescale Histogram");
		
		// A selected Rescale Histogram action means the table is not drawn at full scale.
		_coverageViewer.setTableFullScale(!act.isSelected());

		// The location bar and the split pane both get X alignment 0 and are added in that order,
		// location bar first.
		_locationBarView.setAlignmentX(0);
		
		getContentArea().add(_locationBarView);

		getContentArea().add(_jSplitPane);

	}

	public CoverageWindow(ICoverElement theModel, Point startUpPoint) {
		this(theModel, startUpPoint, null);
	}
	
	/**
	 * Builds a window with no model; createDummy is the public way to get one.
	 */
	protected CoverageWindow(boolean dummy) {
		super(dummy);
		_theModel = null;
		
		_theModelBase = null;
		
		init(_theModel, null, null);
	}
	
	/**
	 * mergeWithSelectionModel may be null and is passed to the browser unchanged.
	 */
	protected CoverageWindow(ICoverElement theModel, Point startUpPoint, ICoverElementRWSelectionModel mergeWithSelectionModel) {
		super(startUpPoint);
		
		_theModel = theModel;
		
		_theModelBase = theModel;
		
		init(theModel, startUpPoint, mergeWithSelectionModel);
	}
	
	private void init(ICoverElement theModel, Point startUpPoint, ICoverElementRWSelectionModel selectionModel) {
		
		initControls(theModel, selectionModel);
		
		// Selection models and window state are set up only when there is a model. The browser's
		// read-write model is registered before the viewer's read-only one.
		if (theModel != null ) {
	        addSelectionModel(_browserSelectionModel);
	        
	        addSelectionModel(_coverageViewer.getROSelectionModel());
	        
	        // initialize the coverage window state object
	        this.getWindowState().initialize();
		}

		this.pack();
        
        // The location is applied after pack and only when a point was given; the dummy window
        // passes null.
        if (startUpPoint != null) {
        	this.setLocation(startUpPoint);
        }
	}	

	/**
	 * The copy opens on the source's base element at the source's current location, and hands the
	 * source's browser selection model to the new browser.
	 */
	public CoverageWindow(CoverageWindow copy) {
        this(copy._theModelBase, copy.getLocation(), copy._browserSelectionModel);
	}
	
	public Object clone() {
		return new CoverageWindow(this);
	}
	
	/**
	 * Returns a window built entirely from dummy components, with no model and no registered
	 * selection models.
	 */
	public static CoverageWindow createDummy()
	{
		CoverageWindow coverageWindow = new CoverageWindow(true);
		return coverageWindow;
	}
	
	public boolean isValid() {
		return super.isValid() && iAmValid();
	}

	/**
	 * Returns the browser's root element, not the current selection as CoverageViewOnlyWindow
	 * does.
	 */
	public ICoverElement getModel() {
		return _theModel;
	}
	public ICoverElementRWSelectionModel getBrowserSelectionModel() {
		return _browserSelectionModel;
	}

	/**
	 * Clearing and then setting the same element pushes the model through a change even though the
	 * selection ends where it started. This needs a window built with a model, because a dummy
	 * window's model is null.
	 */
	public void refreshSelection() {
		final ICoverElement selectedModel = _browserSelectionModel.getSelection();
		
		_browserSelectionModel.clearSelection();
		_browserSelectionModel.setSelection(selectedModel);
	}	
	public WindowLockGroup getLockGroup() {
        // Uses lock group 1; CoverageViewOnlyWindow uses group 2.
        return Coverage.getLockGroup(1);
	}
	public CoverageViewer getViewer() {
		return _coverageViewer;
	}
	/**
	 * Moves internal focus first, then clears the viewer's container-view selection.
	 */
	public void clearViewerSelection() { 
		changeInternalFocus();
		_coverageViewer.clearSelection();
	}
	
}
