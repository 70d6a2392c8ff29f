/*
 * Shows one coverage element in a window that holds only a CoverageViewer and no browser tree. The
 * window keeps a read-write selection model, which it either creates itself or takes from the
 * caller, and the viewer is built on that model. Whatever element the model selects is therefore
 * what the viewer shows. Construction ends in init, which builds the viewer, toolbar and menu bar,
 * registers the viewer's read-only selection model with the window, initializes the window state
 * and packs. Cloning opens a new window on the element this one started with.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.CoverElementSelectionModel;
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

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class CoverageViewOnlyWindow extends AbsCoverageViewWindow implements ISpecman, IROSelectionModelable, Cloneable, ICoverageViewWindow {

	private ICoverElement _theModel;
	/**
	 * The element the window was first opened on. Copies start from this element, not from the
	 * current selection.
	 */
	private ICoverElement _theModelBase;
	
	private CoverageViewer _coverageViewer;

	protected ICoverElementRWSelectionModel _selection;
	
	private JMenuItem _showBrowserMenuItem;
	private JMenu _debugMenu;
	private JCheckBoxMenuItem _chkMenuDebugUseDelay;
	/**
	 * The window is valid only once the viewer exists and reports itself valid, so a window whose
	 * viewer has not been built never counts as valid.
	 */
	private boolean iAmValid() {
		if (
				_coverageViewer != null && _coverageViewer.isValid()
			) {
				return true;
			}
		return false;
	}
	
	/**
	 * Builds the File, View, Tools and Help menus from named actions, then sets fonts on
	 * everything that was added.
	 */
	private void initMenuBar(SnVector theVecOfActions) {		
		JMenuBar	theMenuBar = getJMenuBar();
		JMenu		theMenu;
		
		//------------------- File Menu ------------------------------------
		
		theMenu =  new SnMenu("File");

		makeMenuAction(theMenu,"Lock");
		makeMenuAction(theMenu,"Close");
		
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

		theMenuBar.add(theMenu);

		//------------------- Tools Menu ------------------------------------
		
		theMenu =  new SnMenu("Tools");
		
		makeMenuAction(theMenu,"Report...");
		makeMenuAction(theMenu,"Edit Interactive Cross Definition...");
		
		theMenuBar.add(theMenu);

		//------------------ Help Menu --------------------------------------

		theMenu =  new SnMenu(res.getString("Help"));
		
		makeMenuAction(theMenu,"Legend");
		makeMenuAction(theMenu,"About");
		makeMenuAction(theMenu,"Help Browser");		
		makeMenuAction(theMenu,"Verification Advisor");
		
		theMenuBar.add(theMenu);
		
		int 		nNumOfMenus = theMenuBar.getMenuCount();

		int 		nNumOfItems;
		JMenu		ele;
		JMenuItem	mitm;
		
		// Each top-level menu gets the default font, and each of its items gets it recursively.
		// getItem yields null for separators, so those are skipped.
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
		// The bar itself gets the bold menu font after the loop has styled its menus.
		theMenuBar.setFont(UI.getFontMenuBarBold());
		
		this.setJMenuBar(theMenuBar);		
	}
	/**
	 * Returns false whenever the checkbox has not been created.
	 */
	public boolean isDebugRunnerDelayed() {
		return _chkMenuDebugUseDelay != null && _chkMenuDebugUseDelay.isSelected();
	}
	/**
	 * Does nothing when no debug menu exists.
	 */
	public void showDebugMenu() {
		if (_debugMenu != null) {
			_debugMenu.setVisible(true);
		}
	}
	/**
	 * The button set depends on Coverage.IPCOVER_MODE. In that mode Source, Edit Interactive Cross
	 * Definition, Lock and Close are left out and Data Options is added; outside it, the reverse
	 * holds.
	 */
	private void initToolBar(SnVector theVecOfActions) {
		SnToolbar toolbar = this.getToolBar();
					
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
			toolbar.addButton(getAction("Edit Interactive Cross Definition..."));
		}
		if (Coverage.IPCOVER_MODE) {
			toolbar.addSeparator();
			toolbar.addButton(getAction("Data Options..."));
		}

		toolbar.addSeparator();
		toolbar.addButton(getAction("Details..."));

		toolbar.addButton(getAction("Report..."));

		if (!Coverage.IPCOVER_MODE) {
		toolbar.addSpaceFiller();
		toolbar.addSeparator();
		
		toolbar.addButton(getAction("Lock"));
		toolbar.addSeparator();
		toolbar.addButton(getAction("Close"));
		
		}
	}
	private void internalSetModel(ICoverElement theModel) {
		
		_selection.setSelection(theModel);
		
		_theModel = theModel;
	}
	private void initControls(ICoverElement theModel) {
		
		// The viewer is built on _selection, so every constructor must assign that field before
		// init runs.
		_coverageViewer = new CoverageViewer(_selection, this);
		
		SnVector	theVecOfActions = this.getCoverageWindowActions().getVecOfActions();
		
		initToolBar(theVecOfActions);
			
		initMenuBar(theVecOfActions);
		
		IAction	act;
		
		act = getAction("Rescale Histogram");
		
		// The histogram is drawn at full scale only while Rescale Histogram is not selected; a
		// selected action leads to setTableFullScale(false).
		_coverageViewer.setTableFullScale(!act.isSelected());

		// Under a BorderLayout the viewer alone fills the content area.
		getContentArea().setLayout(new BorderLayout());
		getContentArea().add(_coverageViewer,BorderLayout.CENTER);

	}
	
    public CoverageViewOnlyWindow(ICoverElement theModel, Point startUpPoint) {
        super(startUpPoint);
                
        // Creates a fresh selection model owned by this window and seeds it with theModel before
        // init builds the viewer on it.
        _selection = new CoverElementSelectionModel();
		
		_theModel = theModel;
		
		_theModelBase = theModel;
		
		_selection.setSelection(theModel);
                
        init(theModel);
	}
    
    /**
     * Shares the caller's selection model, so selection changes made through it elsewhere change
     * what this window shows. The starting element is the model's current selection.
     */
    public CoverageViewOnlyWindow(ICoverElementRWSelectionModel selectionModel, Point startUpPoint) {
    	super(startUpPoint);
    	
		_selection = selectionModel;
		
		_theModel = selectionModel.getSelection();
		
		_theModelBase = _theModel;
		
		init(_theModel);
    }
    
    /**
     * Only the field changes here; the viewer keeps the model it was built with during init.
     */
    public void setSelectionModel(ICoverElementRWSelectionModel selectionModel) {
    	_selection = selectionModel;
    }
    
    private void init(ICoverElement theModel) {
        initControls(theModel);

        // The viewer must exist before its read-only selection model can be registered, so this
        // step comes after initControls.
        addSelectionModel(_coverageViewer.getROSelectionModel());
        
        changeInternalFocus();

        // initialize the coverage window state object
        this.getWindowState().initialize();
        
        // Pack runs last, so the window is sized from the viewer's preferred size after every
        // control is in place.
        pack();
    }
    
    /**
     * The clone starts from the source window's base element, not its current selection. It also
     * gets its own selection model, so later selections in one window do not move the other.
     */
    public CoverageViewOnlyWindow(CoverageViewOnlyWindow copy) {
        super(copy);
        
    	_theModel = copy._theModelBase;
		_theModelBase = copy._theModelBase;

		_selection = new CoverElementSelectionModel();
		_selection.setSelection(_theModel);
      
		init(_theModel);

	}
    
    public Object clone() {
    	return new CoverageViewOnlyWindow(this);
    }
	   
	public boolean isValid() {
		return super.isValid() && iAmValid();
	}

	/**
	 * Returns the current selection rather than _theModel, so the result follows whatever the
	 * selection model last selected.
	 */
	public ICoverElement getModel() {
        return _selection.getSelection();
	}
	/**
	 * Only the selection changes; _theModel and _theModelBase keep their values.
	 */
	public void setModel(ICoverElement theModel) {
		_selection.setSelection(theModel);
	}
	public void refreshSelection() {
	}	
	/**
	 * Uses lock group 2, while CoverageWindow uses group 1, so the two window kinds belong to
	 * different lock groups.
	 */
	public WindowLockGroup getLockGroup() {
        return Coverage.getLockGroup(2);
	}
	public CoverageViewer getViewer() {
		return _coverageViewer;
	}
	/**
	 * Moves internal focus first, then clears the selection of the viewer's container view through
	 * the viewer.
	 */
	public void clearViewerSelection() { 
		changeInternalFocus();
		_coverageViewer.clearSelection();
	}
  }
