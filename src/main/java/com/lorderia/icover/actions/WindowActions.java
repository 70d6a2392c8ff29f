/*
 * Builds the set of actions that belongs to one coverage window and defines those actions as
 * nested subclasses of AbsWindowAction. The constructor checks whether the window is a
 * CoverageWindow, a browser window or a view window, and also checks the Coverage.IPCOVER_MODE
 * flag. It then appends the matching actions in a fixed order through addAction, which also passes
 * every kind-2 action, together with this instance's group table, to RadioActionsGroup. Each
 * nested action reaches its window and the shared CoverageWindowState through inherited getters
 * and does its work in actionPerformed. Some also recompute their enabled or selected state in
 * selection callbacks. The static helpers map filter indexes 0 to 2 to a label, tooltip and icon,
 * and return null for any other index.
 */
package com.lorderia.icover.actions;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ExternalCoverageManager;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.IdPath;
import com.lorderia.icover.model.JcvrService;
import com.lorderia.icover.model.ReportModel;
import com.lorderia.icover.model.adaptor.FullOnlyFilterCriteria;
import com.lorderia.icover.model.adaptor.HolesOnlyFilterCriteria;
import com.lorderia.icover.model.adaptor.ICoverElementFilterCriteria;
import com.lorderia.icover.view.CoverElementPropertyView;
import com.lorderia.icover.view.CoveragePostrunWindow;
import com.lorderia.icover.view.CoverageWindow;
import com.lorderia.icover.view.CoverageWindowState;
import com.lorderia.icover.view.CoverageWindowStateEvent;
import com.lorderia.icover.view.ICoverageBrowserWindow;
import com.lorderia.icover.view.ICoverageViewWindow;
import com.lorderia.icover.view.ICoverageWindow;
import com.lorderia.icover.view.ReportDialog;
import com.lorderia.icover.view.View;
import com.lorderia.utils.action.IAction;
import com.lorderia.utils.action.RadioActionsGroup;
import com.lorderia.utils.comm.capture.Capture;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.util.SnOptionPane;
import com.lorderia.utils.util.SnVector;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreeNode;

/** WindowActions class.
 * 
 * This class acts as a placeholder and a context for all actions associated with
 * a particular coverage window
 * 
 */
public class WindowActions implements IDebugMode {
    /**
     * Actions in the order the constructor added them. The field stays null until the first
     * addAction call. CloseWindow is added for every window, so the field is non-null once
     * construction ends.
     */
    private SnVector _vecOfActions;
    /**
     * Per-instance table handed to RadioActionsGroup.updateGroupWithAction for each kind-2 action.
     * Because each WindowActions owns its own table, one window's radio groups are kept apart from
     * another's.
     */
    private Hashtable _hashOfRadioGroups = new Hashtable(3);

  //------------------------------------------------------------------------------
    public WindowActions(ICoverageWindow window, CoverageWindowState state) {    

        // determine appropriate actions based on window types

        boolean br = window instanceof ICoverageBrowserWindow;
        // A window can be both a browser and a view window. The two flags are tested separately
        // below, so such a window gets the actions of both kinds.
        boolean vw = window instanceof ICoverageViewWindow;

        // Prepare actions
        if ((window) instanceof CoverageWindow) {
            addAction(new OpenNewWindow( // Open a new main window 
                            "New Window...", "New Window",
                            View.iconSmallOpenNewWindow,
                            View.iconSmallOpenNewWindow,
                            "Open a new coverage window",
                            window, state, 0, 2, false)
            );
        }

        // Added with no condition, so every window can be closed from its own action set.
        addAction(new CloseWindow( // Close this window, exit if no other windows are open
                        "Close", "Close",
                        View.iconSmallCloseWindow,
                        View.iconSmallCloseWindow,
                        "Close this window, exit if there are no more open windows",
                        window, state, 0, 2, false)
        );

        // When IPCOVER_MODE is set, the Lock action is left out. The Agent, Source and postrun
        // actions below are left out the same way.
        if ( !Coverage.IPCOVER_MODE )  {
            addAction(new LockWindow( // Lock window
                            "Lock", "Lock",
                            View.iconLock,
                            View.iconLockSunken,
                            "Lock window",
                            window, state, 1, 17, false)
            );
        }

        // Up is offered only to browser windows, because SelectParent works through the browser
        // selection model.
        if (br)  {
            addAction(new SelectParent( // Select the parent item in the browser
                            "Up", "Up",
                            View.iconSmallUp,
                            View.iconSmallUp,
                            "Go up one level in browser",
                            window, state, 0, 7, false)
            );
        }

        // This block runs once even when the window is both a browser and a view, so its actions
        // are never added twice.
        if (br  || vw)  {
            // List filter options
           addAction(new ApplyFilter( // Display all data
                            getFilterText(0), getFilterText(0),
                            View.iconSmallFilterAll,
                            View.iconSmallFilterAllSunken,
                            getFilterToolTip(0),
                            window, state, 2, 4, true, null)
            );

           // The three filters share kind 2 and type 4, so addAction passes each one to the radio
           // group table. All is built selected with null criteria, which makes a new window start
           // unfiltered. Holes gets a fixed short text instead of getFilterText(1).
           addAction(new ApplyFilter( // Display only data with holes
                            getFilterText(1), "Holes",
                            View.iconSmallFilterHolesOnly,
                            View.iconSmallFilterHolesOnlySunken,
                            getFilterToolTip(1),
                            window, state, 2, 4, false, new HolesOnlyFilterCriteria())
            );

           addAction(new ApplyFilter( // Display only fully covered data
                            getFilterText(2), getFilterText(2),
                            View.iconSmallFilterFullOnly,
                            View.iconSmallFilterFullOnlySunken,
                            getFilterToolTip(2),
                            window, state, 2, 4, false, new FullOnlyFilterCriteria())
            );
            
            // Report, Details, Agent, Source and the two postrun actions need a browser or view
            // window to supply a selection or a model.
            addAction(new ActionBuildReport( // Produce a report
                            "Report...", "Report",
                            View.iconSmallProduceReport,
                            View.iconSmallProduceReport,
                            "Produce report",
                            window, state, 0, 5, false)
            );

            addAction(new OpenProperties( // Display details of the selected item
                            "Details...", "Details",
                            View.iconSmallProperties,
                            View.iconSmallProperties,
                            "Display details of selected element",
                            window, state, 0, 3, false)
            );
            
            if ( !Coverage.IPCOVER_MODE )  {
            addAction(new ShowInAgent( // Notify the coverage agent
                            "Show in Agent", "Agent",
                            View.iconShowInAgent, View.iconShowInAgent,
                            "Display the information in the coverage agent",
                            window, state, 0, 19, false)
            );
            }
            
            if ( !Coverage.IPCOVER_MODE ) {
            addAction(new ShowSource( // Show jcvr source file
                            "Source", "Source",
                            View.iconShowSource, View.iconShowSource,
                            "Display source window for selected element",
                            window, state, 0, 18, false)
            );
            }
            
            // These two actions set their own labels, icons and flags inside their constructors,
            // so only the window and state are passed here.
            if ( !Coverage.IPCOVER_MODE ) {
            addAction(new NewPostrun(window, state));
            addAction(new ExistingPostrun(window, state));
            }            
        }

        // Rescale needs a viewer, so only view windows get it.
        if (vw)  {
            addAction(new SetScaling( // Rescale histogram to fit maximum goal
                            "Rescale Histogram", "Rescale",
                            View.iconSmallFitToGoal,
                            View.iconSmallFitToGoal,
                            "Scale histogram to fit maximum goal",
                            window, state, 1, 12, false)
            );
        }
    }

  //------------------------------------------------------------------------------
    protected SnVector getVecOfActions() { return _vecOfActions; }

    /**
     * Creates the vector lazily with room for 10 entries. The vector grows past that as needed,
     * and the order of calls sets the order of the actions.
     */
    private void addAction(IAction i) {
        if(_vecOfActions == null)  {
            _vecOfActions = new SnVector(10); // actions for this window
        }

        _vecOfActions.addElement(i);

        // If the action is a radio button, add it to any matching group
        if (i.getKind() == 2) {
            RadioActionsGroup.updateGroupWithAction(i, _hashOfRadioGroups);
        }
    }

   /**
    * Get text for the coverage filter
    */
    public static String getFilterText(int n) {
        // Indexes follow the constructor's filter order. The returned text also becomes part of
        // ApplyFilter's script command, so index 1 gives the command "filter Holes Only".
        switch (n) {
            case 0: {
                return "All";
            }
            case 1: {
                return "Holes Only";
            }
            case 2: {
                return "Full";
            }
            default: {
                return null;
            }
        }
    }

   /**
    * Get tool tip for coverage filter
    */
    public static String getFilterToolTip(int n) {
        // Uses the same indexes as getFilterText. An index outside 0 to 2 gives null, which leaves
        // the tooltip unset.
        switch (n) {
            case 0: {
                return "Display all data without filtering";
            }
            case 1: {
                return "Display only data that is not fully covered";
            }
            case 2: {
                return "Display only fully covered data";
            }
            default: {
                return null;
            }
        }
    }

   /**
    * Get icon for coverage filter
    */
    public static Icon getFilterIcon(int n) {
        // Returns the plain icon for each filter. The sunken variants are passed only when the
        // constructor builds the actions. Any other index gives null.
        switch (n) {
            case 0: {
                return View.iconSmallFilterAll;
            }
            case 1: {
                return View.iconSmallFilterHolesOnly;
            }
            case 2: {
                return View.iconSmallFilterFullOnly;
            }
            default: {
                return null;
            }
        }
    }

    // -------------------------------- Closing window -----------------------------
    static class CloseWindow
            extends AbsWindowAction {
      // ---------------------------------------------------------------------
        public CloseWindow(String text, String shortText, Icon icon,
                           Icon disabledIcon, String tip,
                           ICoverageWindow window,
                           CoverageWindowState state,
                           int kind, int type, boolean selected) {
            super(text, shortText, icon, disabledIcon, tip, window, state,
                  kind, type, selected);
        }

      //---------------------------------------------------------------------
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Closing is delegated to Coverage.closeCoverageWindow, which decides what happens
            // after this window is gone.
            Coverage.closeCoverageWindow(getCoverageWindow());
        }
    }
  //------------------------------------------------------------------------------
    static class OpenNewWindow extends AbsWindowAction {
        public OpenNewWindow(String text, String shortText, Icon icon, Icon disabledIcon, String tip, ICoverageWindow window, CoverageWindowState state, int kind, int type, boolean selected) {
            super(text, shortText, icon, disabledIcon, tip, window, state, kind, type, selected);
            setScriptCommand("new window");
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {

            // Asks Coverage to make a new window cloned from this action's own window.
            Coverage.cloneCoverageWindow(getCoverageWindow());

        }

    }

  //------------------------------------------------------------------------------
    static class SelectParent extends AbsWindowAction {
        public SelectParent(String text, String shortText, Icon icon, Icon disabledIcon, String tip, ICoverageWindow window, CoverageWindowState state, int kind, int type, boolean selected) {
            super(text, shortText, icon, disabledIcon, tip, window, state, kind, type, selected);
            setScriptCommand("select parent");
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            ICoverElementRWSelectionModel normalModel = null;

            // A non-browser window has no browser selection model, so the action does nothing
            // there.
            if (getCoverageBrowserWindow() != null)  {
                normalModel = getCoverageBrowserWindow().getBrowserSelectionModel();
            } else {
                return;
            }

            if (normalModel == null)  return;  // no selection model set

            // Get the currently highlighted item
            TreeNode item = normalModel.getSelection();

            // Now check the parent; proceed if not null
            if (item != null) {
                // The cast relies on every parent node in the browser tree being an ICoverElement.
                // Any other parent type would throw ClassCastException.
                ICoverElement parent = (ICoverElement) item.getParent();

                // On the root node the parent is null, so the selection stays as it is.
                if (parent != null) {
                    // There is a parent; select it
                    normalModel.setSelection(parent);

                }

            }
        }

        // This method is called when the state of the coverage browser selection changes
        public void BrowserSelectionChanged(CoverageWindowStateEvent e) {
            TreeNode n = getCoverageWindowState().getBrowserSelection();
            // The action should be enabled only if the current selection 
            // has a non-null parent item.
            setEnabled(n != null && n.getParent() != null);
        }
    }

  //------------------------------------------------------------------------------
    static class SelectRoot extends AbsWindowAction {
        public SelectRoot(String text, String shortText, Icon icon, Icon disabledIcon, String tip, ICoverageWindow window, CoverageWindowState state, int kind, int type, boolean selected) {
            super(text, shortText, icon, disabledIcon, tip, window, state, kind, type, selected);
            setScriptCommand("select root");
        }

        /**
         * Only browser windows can take the new selection. For any other window the method returns
         * at once.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            ICoverageBrowserWindow browserWindow = null;

            if (getCoverageBrowserWindow() != null)  {
                browserWindow = getCoverageBrowserWindow();
            } else {
                return;
            }

            // Get the most recently selected element
            ICoverElement selection= getCoverageWindowState().getRecentSelection();

            // Now check the parent of the selected item; proceed if it is not null
            if (selection != null) {
                ICoverElement parent = (ICoverElement) selection.getParent();

                if (parent != null) {
                    // There is a parent; the action performed is to change the selection
                    // to the root.

                    ICoverElement root = CoverElementUtil.getRoot(selection);

                    // Runs only when the selection has a parent. If the recent selection is
                    // already the root, nothing is selected again.
                    browserWindow.getBrowserSelectionModel().setSelection(root);

                }

            }

        }

        // This method is called when the state of the coverage browser selection changes
        public void BrowserSelectionChanged(CoverageWindowStateEvent e) {
            TreeNode n = getCoverageWindowState().getBrowserSelection();
            // The action should be enabled only if the current selection 
            // has a non-null parent item.
            setEnabled(n != null && n.getParent() != null);
        }
    }

  //------------------------------------------------------------------------------
    static class ApplyFilter extends AbsWindowAction {

        /**
         * Null means no filtering, as used by the All action. The other two actions pass their
         * holes-only or full-only criteria.
         */
        private ICoverElementFilterCriteria _criteria;

        public ApplyFilter(String text, String shortText, Icon icon, Icon disabledIcon, String tip, ICoverageWindow window, CoverageWindowState state, int kind, int type, boolean selected, ICoverElementFilterCriteria criteria) {
            super(text, shortText, icon, disabledIcon, tip, window, state, kind, type, selected);
            _criteria = criteria;
            // Builds the script command from the long text. For example, text "Full" gives the
            // command "filter Full".
            setScriptCommand(new StringBuffer("filter ").append(text).toString());
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {

            ICoverageViewWindow vw = getCoverageViewWindow();

            // Only view windows can filter. For other window kinds the action is a no-op.
            if (vw != null)  {
                // Sets the status bar busy before the filter is applied. The finally block clears
                // it again even if setFilter throws.
                vw.getStatusbar().setBusy();
                try {
                    vw.setFilter(_criteria);
                } finally {     // a failed request leaves the view as it is, not busy
                    vw.getStatusbar().setNotBusy();
                }
            }
        }

    }

  //------------------------------------------------------------------------------
    static class OpenProperties extends AbsWindowAction {

        private ICoverElement _selectedIce;
        public OpenProperties(String text, String shortText, Icon icon, Icon disabledIcon, String tip, ICoverageWindow window, CoverageWindowState state, int kind, int type, boolean selected) {
            super(text, shortText, icon, disabledIcon, tip, window, state, kind, type, selected);
            setScriptCommand("open properties");
         }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Uses the most recent selection, not the browser selection, so an element picked last
            // in the viewer is the one shown.
            ICoverElement object = getCoverageWindowState().getRecentSelection();
            if (object == null) return;
            // While Capture is in replay mode, buckets are refused with a message instead of a
            // property view. That dialog is parented to the active window's frame, not necessarily
            // this one.
            if (object instanceof IBucket && Capture.getMode() == Capture.CM_REPLAY)  {
              SnOptionPane.showMessageDialog(Coverage.getActiveWindow().getFrame(),
                                             "Replay mode - Can't show details for buckets",
                                             "Replay",
                                             javax.swing.JOptionPane.INFORMATION_MESSAGE);
              return;
            }
            // Opens the property view on this action's own window frame for the chosen element.
            CoverElementPropertyView.create(
                getCoverageWindow().getFrame(), object);
        }
        public void RecentSelectionChanged(CoverageWindowStateEvent e) {
            // Enabled exactly when a recent selection exists, which matches the null guard at the
            // start of actionPerformed.
            setEnabled(getCoverageWindowState().getRecentSelection() != null);
        }
    }

  //------------------------------------------------------------------------------
   static class ActionBuildReport extends AbsWindowAction {
     public ActionBuildReport(String text, String shortText, Icon icon, Icon disabledIcon, String tip, ICoverageWindow window, CoverageWindowState state, int kind, int type, boolean selected) {
       super(text, shortText, icon, disabledIcon, tip, window, state, kind, type, selected);
       setScriptCommand("report");
     }

     public void actionPerformed(java.awt.event.ActionEvent e) {
       // A report is produced only when showDialog returns true. Otherwise the call has no effect.
       if ( ReportDialog.showDialog(getCoverageWindow()) )  {
         ReportModel.produceReport(getCoverageWindow());
       }
     }
     
     /**
      * The script path skips the dialog. Each parameter given in the table overrides the matching
      * value stored in the shared ReportModel, and each one left out falls back to that stored
      * value.
      */
     public void doScriptCommand(String cmd, Hashtable parameters) {
       ReportModel model = ReportModel.getReportModel();
       
       // Grab report parameters from pgm, if provided and defaults otherwise
       String file = (parameters.get("-file") != null) ? (String)parameters.get("-file") : model.getFileName();
       // A non-numeric -kind or -tests value makes Integer.parseInt throw NumberFormatException.
       // This happens before updateProperties, so the model is left unchanged.
       int kind = (parameters.get("-kind") != null) ? Integer.parseInt((String)parameters.get("-kind")) : model.getReportKind();
       // Only the presence of -selection matters, not its value. Leaving it out keeps the model's
       // stored flag, so a script cannot turn the flag off through this parameter.
       boolean applyOnSelection = (parameters.get("-selection") != null) ? true : model.getApplyOnSelection();
       int numTests = (parameters.get("-tests") != null) ? Integer.parseInt((String)parameters.get("-tests")) : model.getNumTests();
       
       // The values are written into the shared model first, so produceReport uses them.
       model.updateProperties(getCoverageWindow(), kind, file, applyOnSelection, numTests);
       ReportModel.produceReport(getCoverageWindow());
     }
   }

  //------------------------------------------------------------------------------
    static class SetScaling extends AbsWindowAction {

        private boolean _bFullScale;
        /**
         * The constructor forces a known starting state: full scale on and the action unselected.
         * That pairing is what actionPerformed's toggle relies on.
         */
        public SetScaling(String text, String shortText, Icon icon, Icon disabledIcon, String tip, ICoverageWindow window, CoverageWindowState state, int kind, int type, boolean selected) {
            super(text, shortText, icon, disabledIcon, tip, window, state, kind, type, selected);
            setScriptCommand("toggle scaling");
            // This action's selected state is flipped in its own actionPerformed.
            setHandleToggle(false);
            if (getCoverageViewWindow() != null) {
                setSelected(false);
                getCoverageViewWindow().getViewer().setTableFullScale(true);
                setEnabled(true);
            }
        }

        /**
         * Traced from the constructor's state: the first click passes false, turning full scale
         * off, and marks the action selected. The second click passes true, restoring full scale,
         * and unselects it.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {

            if (getCoverageViewWindow() != null) {
                getCoverageViewWindow().getViewer().setTableFullScale(isSelected());
                setSelected(!isSelected());
            }
        }

        public void BrowserSelectionChanged(CoverageWindowStateEvent e) {
            // Check which element is selected in the browser and shown in the viewer

            ICoverElement selectedIItem = getCoverageWindowState().getBrowserSelection();
            ICoverElement selectedViewItem = null;

            if (getCoverageViewWindow() != null) {
                selectedViewItem = getCoverageViewWindow().getModel();
            }
            // Enabled when either the browser selection or the element the viewer is showing is an
            // IItem. A null value fails instanceof, so it disables the action.
            setEnabled(selectedIItem instanceof IItem || selectedViewItem instanceof IItem);
        }
    }

    /**
     * Listens to the window's lock group, so the toggle follows lock changes however they are
     * made.
     */
    static class LockWindow
            extends AbsWindowAction implements ChangeListener {

        // ---------------------------------------------------------------------
        public LockWindow(String text, String shortText, Icon icon,
                           Icon disabledIcon, String tip,
                           ICoverageWindow window,
                           CoverageWindowState state,
                           int kind, int type, boolean selected) {
            super(text, shortText, icon, disabledIcon, tip, window, state,
                  kind, type, selected);
            setScriptCommand("lock");
            // The selected state is set from the lock group in the constructor and in
            // stateChanged, not by a click.
            setHandleToggle(false);
            if (window != null) {
              // Registers with the lock group under this window, so later lock changes reach
              // stateChanged.
              window.getLockGroup().addListener(window, this);
            }
            // Starts the toggle in step with the window's current lock state.
            setSelected(isWindowLocked());
        }

      // ---------------------------------------------------------------------
        private boolean isWindowLocked() {
            return getCoverageWindow().getLockGroup().isLocked(
                getCoverageWindow());
        }
        
      // ---------------------------------------------------------------------
        private void setLock(boolean lock) {
          if ( lock ) 
            getCoverageWindow().getLockGroup().lockWindow(getCoverageWindow());
          else 
            getCoverageWindow().getLockGroup().unlockWindow(getCoverageWindow());
        }

      // ---------------------------------------------------------------------
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Flips the lock through setLock. This method does not touch the selected state itself.
          setLock(!isWindowLocked());
        }

      // ---------------------------------------------------------------------
        public void stateChanged(ChangeEvent e) {
          // Re-reads the lock state on every change event instead of trusting the event, so the
          // toggle matches the group.
          setSelected(isWindowLocked());
        }

        /**
         * Lock state does not depend on the browser selection, so browser changes are ignored.
         */
        public void BrowserSelectionChanged(CoverageWindowStateEvent e) {
        }

    }

    //-------------------------------------------------------------------------
    static class ClearViewerSelection
            extends AbsWindowAction {

      /**
       * True while the recent selection differs from the browser selection. It is recomputed on
       * every recent-selection change.
       */
      private boolean _applicable = false;
      // ---------------------------------------------------------------------
        public ClearViewerSelection(String text, String shortText, Icon icon,
                           Icon disabledIcon, String tip,
                           ICoverageWindow window,
                           CoverageWindowState state,
                           int kind, int type, boolean selected) {
            super(text, shortText, icon, disabledIcon, tip, window, state,
                  kind, type, selected);
        }

      // ---------------------------------------------------------------------
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( getCoverageViewWindow() != null ) {
            // Only a view window has a viewer to clear. Other windows ignore the action.
            getCoverageViewWindow().getViewer().clearSelection();
          }
        }

      // ---------------------------------------------------------------------
        public void RecentSelectionChanged(CoverageWindowStateEvent e) {
          // Compares by reference. The action is enabled when the recent selection is a different
          // object from the browser selection, including when exactly one of them is null.
          _applicable =
              getCoverageWindowState().getBrowserSelection() != getCoverageWindowState().getRecentSelection();
          setEnabled(_applicable);
        }
    }

   //-------------------------------------------------------------------------
    static class NewPostrun
            extends AbsWindowAction {

    // ---------------------------------------------------------------------
      public NewPostrun(ICoverageWindow window,CoverageWindowState state) {
        // The label, icons, kind 0 and type 5 are fixed here. No script command is set for this
        // action.
        super("Interactive Cross...", "Cross",
              View.iconPostrun,
              View.iconPostrun,
              "New Interactive Cross window",
              window, state, 0, 5, false);

      }

    // ---------------------------------------------------------------------
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Inside a postrun window, the action reopens that window's dialog. Anywhere else it
          // creates a postrun window with a null first argument, placed at this window's frame
          // location.
          if ( getCoverageWindow() instanceof CoveragePostrunWindow ) {
            ((CoveragePostrunWindow)getCoverageWindow()).openPostrunDialog();
          } else {
            Coverage.createPostrunCoverageWindow(
                    null,getCoverageWindow().getFrame().getLocation());
          }
        }

      // ---------------------------------------------------------------------
        public void BrowserSelectionChanged(CoverageWindowStateEvent e) {
        }
    }

   //-------------------------------------------------------------------------
    static class ExistingPostrun
            extends AbsWindowAction {

    // ---------------------------------------------------------------------
      public ExistingPostrun(ICoverageWindow window,CoverageWindowState state) {
        super("Edit Interactive Cross Definition...",
              "Edit Definition",
              View.iconPostrunEdit,
              View.iconPostrunEdit,
              "Edit Definitions of an Interactive Cross",
              window, state, 0, 5, false);

      }

    // ---------------------------------------------------------------------
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Same branching as NewPostrun: a postrun window reopens its dialog, and any other
          // window starts a new postrun window at its own frame location.
          if ( getCoverageWindow() instanceof CoveragePostrunWindow ) {
            ((CoveragePostrunWindow)getCoverageWindow()).openPostrunDialog();
          } else {
            Coverage.createPostrunCoverageWindow(
                    null,getCoverageWindow().getFrame().getLocation());
          }
        }

      // ---------------------------------------------------------------------
        public void BrowserSelectionChanged(CoverageWindowStateEvent e) {

        }
    }

  //------------------------------------------------------------------------------
    static class ShowSource extends AbsWindowAction {

        public ShowSource(String text, String shortText, Icon icon, Icon disabledIcon, String tip, ICoverageWindow window, CoverageWindowState state, int kind, int type, boolean selected) {
            super(text, shortText, icon, disabledIcon, tip, window, state, kind, type, selected);
            setScriptCommand("show source");
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Final so that the anonymous thread below can capture the element chosen at click
            // time.
            final ICoverElement ice = getCoverageWindowState().getRecentSelection();
            if (ice != null) {
                // Request the source display off the event thread
                new Thread() {
                  // Runs on its own thread, so the remote show_source call does not block the
                  // event thread.
                  public void run() {
                    IdPath path = CoverElementUtil.getIdPath(ice);
                    // An element without an id path is skipped without any message.
                    if (path == null) return;
                    try {
                      JcvrService.getInstance().show_source(path.toSniJcvrIdPath());
                    } catch (OrbException oe) {
                      // A failed remote call is reported only through Assert with a false
                      // condition. No message reaches the user.
                      Assert.assert__2(false, "Orb Exception");
                    }
                  }
                }.start();
            }

        }
        public void RecentSelectionChanged(CoverageWindowStateEvent e) {
            ICoverElement selectedIItem = getCoverageWindowState().getRecentSelection();
            // Enabled only for groups and items. Buckets, other elements and a null selection all
            // fail the instanceof tests.
            setEnabled(selectedIItem instanceof IGroup ||  selectedIItem instanceof IItem);
        }
    }


  // -------------------------------- Notify the agent -----------------------------
    static class ShowInAgent
            extends AbsWindowAction {

      // ---------------------------------------------------------------------
        public ShowInAgent(String text, String shortText, Icon icon,
                           Icon disabledIcon, String tip,
                           ICoverageWindow window,
                           CoverageWindowState state,
                           int kind, int type, boolean selected) {
            super(text, shortText, icon, disabledIcon, tip, window, state,
                  kind, type, selected);
            setScriptCommand("show in agent");
        }

      //---------------------------------------------------------------------
        public void actionPerformed(java.awt.event.ActionEvent e) {
          ICoverElement obj = getCoverageWindowState().getRecentSelection();
          if (obj == null) return;
          // The external kind id is sent as-is to the agent. RecentSelectionChanged keeps the
          // action disabled while that id is 0.
          int kindId = obj.getExternalKindId();
          String groupName = "";
          String itemName="";
          // For an item, both the item's name and its parent group's name are sent. For a group,
          // only its own name is sent, and itemName stays empty.
          if (obj instanceof IItem) {
            itemName = obj.getName();
	    IGroup group = ((IItem)obj).getParentGroup();
            groupName = group.getName();
          }
          if (obj instanceof IGroup) {
            groupName = obj.getName();
          }
          try {
            // Calls the external service with the kind id and the two names. An OrbException
            // becomes an error dialog with no parent frame.
            ExternalCoverageManager.getExternalJcvrEService().invoke(kindId, groupName, itemName);
          } catch (OrbException oe) {
            SnOptionPane.showMessageDialog(null,
                                           "can not invoke agent",
                                           "Show in agent fail",
                                           javax.swing.JOptionPane.ERROR_MESSAGE);
          }
        }

         public void RecentSelectionChanged(CoverageWindowStateEvent e) {

            ICoverElement selectedIItem = getCoverageWindowState().getRecentSelection();

            // A null selection or one whose external kind id is 0 disables the action. Every other
            // selection enables it.
            if (selectedIItem == null || selectedIItem.getExternalKindId() == 0) {
                setEnabled(false);
            } else {
                setEnabled(true);
            }

        }
        
    } 

} // End of WindowActions class
