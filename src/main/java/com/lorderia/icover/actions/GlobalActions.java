/*
 * Builds one static list of the coverage tool's global commands when the class is first loaded.
 * Each built-in command is a private nested subclass of AbsGlobalAction. Its actionPerformed
 * handles the interactive path, and for some of them doScriptCommand handles the same command when
 * it arrives with named parameters. The static initializer registers every built-in action through
 * addAction, which creates the list on first use and files kind-2 (radio) actions into a group
 * table. Which actions exist depends on Coverage.IPCOVER_MODE. Data commands go through Manager's
 * contributing tests, while help, advisor and config calls go to the Specview service. Other code
 * reads the list through getVecOfActions and may append to it with addCustomizedAction.
 */
package com.lorderia.icover.actions;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.GeneralPreferencesModel;
import com.lorderia.icover.model.IdPath;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.request.api.ClearCoverRequest;
import com.lorderia.icover.tests.SelectionRunner;
import com.lorderia.icover.view.AboutBox;
import com.lorderia.icover.view.CoverageWindow;
import com.lorderia.icover.view.GeneralPreferencesDialog;
import com.lorderia.icover.view.LegendWindow;
import com.lorderia.icover.view.View;
import com.lorderia.specman.view.SnPromptWindow;
import com.lorderia.specview.model.SpecviewServiceModel;
import com.lorderia.utils.action.IAction;
import com.lorderia.utils.action.RadioActionsGroup;
import com.lorderia.utils.comm.capture.Capture;
import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.debug.Profiler;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.FakeFileSystem;
import com.lorderia.utils.ui.model.IFileSystem;
import com.lorderia.utils.ui.model.SnFileSystem;
import com.lorderia.utils.ui.view.DebugDialog;
import com.lorderia.utils.ui.view.FileDialog;
import com.lorderia.utils.util.SnOptionPane;
import com.lorderia.utils.util.SnVector;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Holds only static state, so the set of global actions is shared by every window that asks for it
 * rather than built per window.
 */
public class GlobalActions implements IDebugMode
{
    /**
     * This vector includes all the global actions
     */
    private static SnVector _vecOfActions;
        
    /**
     * Initialised in its declaration, which runs before the static block below, so addAction can
     * register radio actions during static initialisation. The 3 is only an initial capacity.
     */
    private static Hashtable _hashOfRadioGroups = new Hashtable(3);
  
    /**
     * Loaded during class initialisation. Only LoadDataAction reads it, for the open dialog's
     * title and button text.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.lorderia.icover.Res"); //$NON-NLS-1$

    // Cached class objects for the test runner actions
    static Class iGroupClass;
    /**
     * Both fields start null and are filled the first time the static block needs them; the
     * ternary in each TestRunnerAction registration reuses a value already loaded.
     */
    static Class iItemClass;

    static {
        
        // The IPCOVER_MODE flag decides which actions are added. Exit, Data Options and About are
        // added only in that mode, and Help Browser, Verification Advisor and Config only outside
        // it. No built-in action passes kind 2 (the kinds used are 1, 6, 9, 11, 13, 15 and 16), so
        // none enters the radio-group table here.
        if (Coverage.IPCOVER_MODE)
            addAction(new ExitAction("Exit", "Exit", View.iconSmallExit,   //$NON-NLS-1$ //$NON-NLS-2$
                             View.iconSmallExit, "Exit IPcover", 0, 11, false)); //$NON-NLS-1$
        // Read, Clear and Write are registered in both modes. Their script command names are set
        // in their own constructors.
        addAction(new LoadDataAction("Read Data...", "Read", View.iconSmallLoadDataAction,    //$NON-NLS-1$ //$NON-NLS-2$
                         View.iconSmallLoadDataAction, "Read coverage data from files", 0, 1, false)); //$NON-NLS-1$  
        addAction(new ClearDataAction("Clear Data", "Clear", View.iconSmallClearDataAction,    //$NON-NLS-1$ //$NON-NLS-2$
                         View.iconSmallClearDataAction, "Clear all loaded coverage data", 0, 1, false)); //$NON-NLS-1$ 
        addAction(new WriteDataAction("Write Data...", "Write", View.iconWriteCover,    //$NON-NLS-1$ //$NON-NLS-2$
                         View.iconWriteCover, "Write coverage data to a file", 0, 16, false)); //$NON-NLS-1$  
        if (Coverage.IPCOVER_MODE)
            addAction(new GeneralPreferencesAction("Data Options...", "Data Options", View.iconSmallOptions,   //$NON-NLS-1$ //$NON-NLS-2$
                             View.iconSmallOptions, "Update various data options", 0, 13, false)); //$NON-NLS-1$
        if (Coverage.IPCOVER_MODE)
            addAction(new AboutBoxAction("About", "About", UI.iconEmpty,   //$NON-NLS-1$ //$NON-NLS-2$
                             UI.iconChecked, "About IPCover", 0, 15, false)); //$NON-NLS-1$ 
        addAction(new LegendWindowAction("Legend", "Legend", UI.iconEmpty,   //$NON-NLS-1$ //$NON-NLS-2$
                         UI.iconChecked, "Getting started with IPCover", 0, 15, false)); //$NON-NLS-1$ 
         
        // Split version only features
        if (!Coverage.IPCOVER_MODE) {
            addAction(new HelpBrowserAction("Help Browser", "Help", UI.iconEmpty,   //$NON-NLS-1$ //$NON-NLS-2$
                             UI.iconChecked, "Opens Specman online documentation", 0, 15, false)); //$NON-NLS-1$ 
            addAction(new VadvisorAction("Verification Advisor", "VAdvisor", UI.iconEmpty,   //$NON-NLS-1$ //$NON-NLS-2$
                             UI.iconChecked, "Opens Verification Advisor", 0, 15, false)); //$NON-NLS-1$ 
            addAction(new ShowConfigAction("Config...", "Config", View.iconConfig,   //$NON-NLS-1$ //$NON-NLS-2$
                             View.iconConfig, "Set configuration", 0, 15, false)); //$NON-NLS-1$ 
        }        
        
        // Debug features
        addAction(new DebugStatisticsAction("Show Statistics...", "Show Statistics", UI.iconEmpty,   //$NON-NLS-1$ //$NON-NLS-2$
                        UI.iconChecked, "Open debug window with statistics", 0, 6, false)); //$NON-NLS-1$ 
        
        // Opens a prompt window for entering commands; unlike Read or Write it takes no script
        // command name.
        addAction(new SpecmanCommandAction("Specman Command", "Specman", UI.iconEmpty,   //$NON-NLS-1$ //$NON-NLS-2$
                UI.iconChecked, "Run a Specman command", 0, 6, false)); //$NON-NLS-1$ 

        addAction(new RefreshAllAction("Refresh All...", "Refresh All", View.iconSmallPlaceHolder,   //$NON-NLS-1$ //$NON-NLS-2$
                View.iconSmallPlaceHolder, "Refresh all displayed data", 0, 6, false)); //$NON-NLS-1$ 
        
        
        // Add the TestRunner actions
        addAction(new TestRunnerAction("Select All ...", "Select All ...", View.iconSmallPlaceHolder,  //$NON-NLS-1$ //$NON-NLS-2$
                        View.iconSmallPlaceHolder, "Activate test runner to select all groups and items", 0, 9, false, null)); //$NON-NLS-1$ 
        // Select All passes a null class, while Select Groups and Select Items pass the IGroup and
        // IItem classes loaded by name. A missing class throws NoClassDefFoundError out of the
        // static initializer, and GlobalActions then cannot be used at all.
        addAction(new TestRunnerAction("Select Groups ...", "Select Groups ...", View.iconSmallPlaceHolder,  //$NON-NLS-1$ //$NON-NLS-2$
                        View.iconSmallPlaceHolder, "Activate test runner to select all groups", 0, 9, false,  //$NON-NLS-1$
                         iGroupClass != null ? iGroupClass : (iGroupClass = classForName("com.lorderia.icover.model.IGroup")))); //$NON-NLS-1$
        addAction(new TestRunnerAction("Select Items ...", "Select Items ...", View.iconSmallPlaceHolder,  //$NON-NLS-1$ //$NON-NLS-2$
                        View.iconSmallPlaceHolder, "Activate test runner to select all items", 0, 9, false,  //$NON-NLS-1$
                        iItemClass != null ? iItemClass : (iItemClass = classForName("com.lorderia.icover.model.IItem")))); //$NON-NLS-1$
    }

    /**
     * Returns the shared vector itself, so changes a caller makes to it change the global list. It
     * is non-null once the static block has run, because that block always adds at least eleven
     * actions.
     */
    protected static SnVector getVecOfActions() { return _vecOfActions; }

    /**
     * Public way for other code to append an action after the built-ins. It goes through the same
     * radio-group registration.
     */
    public static void addCustomizedAction(IAction action)
    { addAction(action); }

    /**
     * Single entry point for registration, so list creation and radio-group bookkeeping happen in
     * one place. Duplicates are not checked: adding the same action twice lists it twice.
     */
    private static void addAction(IAction action)
    {
        if (_vecOfActions == null) { // lazy
            _vecOfActions = new SnVector(10);
        }
        _vecOfActions.addElement(action);
        
        // If this action is a radio action, update its group in the hashtable
        if (action.getKind() == 2) {
            // Kind 2 marks a radio action. RadioActionsGroup updates that action's group inside
            // _hashOfRadioGroups so the group can keep its members in step.
            RadioActionsGroup.updateGroupWithAction(action, _hashOfRadioGroups);
        }
    }
    
   /****************************************************************************
     * This method receives a string class name and returns the loaded class.
     * 
     * @param className The class name of the class to be loaded
     * @return Class object created out of the className string
     ***************************************************************************/
    static Class classForName(String className)
    {
        try {
            // Class.forName loads and initialises the named class through the caller's class
            // loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an Error, which lets the method be
            // called inside a static field expression without a try block. The message of the
            // original exception is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static class ExitAction extends AbsGlobalAction
    {
        public ExitAction(String name, String shortName, Icon activeIcon,
                          Icon inactiveIcon, String description,
                          int mnemonic, int actionKind, boolean isDefault)
        {
            super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
        }
    
      	/**
      	 * Only registered in IPCOVER_MODE; exiting is delegated entirely to Coverage.
      	 */
      	public void actionPerformed(ActionEvent e)
       	{ Coverage.exitCoverage(); }
    }
    
    private static class LoadDataAction extends AbsGlobalAction
    {
        public LoadDataAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
        	super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
        	// Binds the script name "read data" to this action, so a script call arrives in
        	// doScriptCommand instead of opening a dialog.
        	setScriptCommand("read data");
        }
        
        /**
         * Both the dialog path and the script path end here. Subclasses can override this to
         * change how a resolved file name is loaded.
         */
        protected void doLoadData(String filename)
        { Manager.getContributingTests().loadTest(filename); }

        public void actionPerformed(ActionEvent e)
        {
            // In stub-request mode the default filter comes from the fake file system, otherwise
            // from the real one. It is handed to the dialog as its starting location.
            String dirToShow = Coverage.USE_STUB_REQUESTS ?
            	FakeFileSystem.getFileSystem().getDefaultFilter() : SnFileSystem.getFileSystem().getDefaultFilter();
            
            // Shows an Open dialog (false selects Open rather than Save). A null result leaves the
            // loaded data unchanged.
            String result = FileDialog.showDialog( 
                Coverage.getActiveWindow().getFrame(), res.getString("LoadDataAction_Read_Files"), res.getString("LoadDataAction_Read"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                false, dirToShow).result; //false = Open not Save
            
            if (result != null)
                doLoadData(result);
        }
        
        public void doScriptCommand(String commandName, Hashtable params)
        {
        	// A missing -file parameter makes the command do nothing.
        	String filename = (String)params.get("-file");    //$NON-NLS-1$
        	if (filename != null)  {
        		// A name that starts with neither "~" nor File.separator is treated as relative
        		// and prefixed with the current directory that the file system reports for the
        		// "*.?cov" filter. For example, "run1.ecov" in "/work" with separator "/" becomes
        		// "/work/run1.ecov".
        		if (!filename.startsWith("~") && !filename.startsWith(File.separator)) {  //$NON-NLS-1$

            		IFileSystem fs = SnFileSystem.getFileSystem();
            		String curDir = fs.getCurrentDirInfo("*.?cov").sDirName;   //$NON-NLS-1$
            		String dirSep = fs.getDirSeparator();
            		filename = new StringBuffer(String.valueOf(curDir)).append(dirSep).append(filename).toString();
            	}
            	
            	doLoadData(filename);
            }
        }
    }
    
    private static class WriteDataAction extends AbsGlobalAction
    {
        public WriteDataAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
            super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
            // Registers "write data" as this action's script name; the script form takes -file and
            // -merge.
            setScriptCommand("write data");
        }
        
        /**
         * Both paths end here. The isMerged flag is passed straight to writeTest.
         */
        protected void doWriteData(String filename, boolean isMerged)
        {
        	Manager.getContributingTests().writeTest(filename, isMerged);
        }
        
        public void actionPerformed(ActionEvent e)
        {
            String dirToShow = Coverage.USE_STUB_REQUESTS ? 
                    FakeFileSystem.getFileSystem().getDefaultFilter() : SnFileSystem.getFileSystem().getDefaultFilter();
            
            // An extra panel holding a "Merge test data" checkbox is placed in the Save dialog.
            // Its state is read after the dialog returns, whichever button closed it.
            JPanel panel = new JPanel(new BorderLayout(3, 3));
            AbstractButton mergeBox = new JCheckBox("Merge test data"); //$NON-NLS-1$
            panel.add(mergeBox, BorderLayout.CENTER);
            // The true argument makes this a Save dialog. A null result means nothing is written,
            // so the checkbox state is ignored in that case.
            String result = FileDialog.showDialog( 
                Coverage.getActiveWindow().getFrame(), "Write Coverage Data", "Write", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                true, dirToShow, panel).result; //true = Save not Open
            boolean mergeSelected = mergeBox.isSelected();
            
            if (result != null)
                doWriteData(result, mergeSelected);
        }
        
        public void doScriptCommand(String commandName, Hashtable params)
        {
        	String filename = (String)params.get("-file"); //$NON-NLS-1$
        	// Boolean.valueOf is true only for "true" in any letter case. A missing -merge or any
        	// other text gives false, so scripts get an unmerged write by default.
        	Boolean isMerged = Boolean.valueOf((String)params.get("-merge")); //$NON-NLS-1$
        	if (filename != null) {
        		// Relative names are resolved the same way as in LoadDataAction.doScriptCommand:
        		// "out.ucov" in "/work" becomes "/work/out.ucov".
        		if (!filename.startsWith("~") && !filename.startsWith(File.separator)) {  //$NON-NLS-1$
            		IFileSystem fs = SnFileSystem.getFileSystem();
            		String curDir = fs.getCurrentDirInfo("*.?cov").sDirName;   //$NON-NLS-1$
            		String dirSep = fs.getDirSeparator();
            		filename = new StringBuffer(String.valueOf(curDir)).append(dirSep).append(filename).toString();
            	}
            	
	            // The Boolean is auto-unboxed; valueOf never returns null, so this cannot fail on
	            // unboxing.
	            doWriteData(filename, isMerged);
        	}
        }
    }

    private static class ClearDataAction extends AbsGlobalAction
    {
        public ClearDataAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
        	super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
        	// Registers the script name "clear data"; this class does not override
        	// doScriptCommand.
        	setScriptCommand("clear data");
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // With stub requests active the action does nothing, because clearing needs a real
            // request to the Specman side.
            if (!Coverage.USE_STUB_REQUESTS) {
    			// Prevent clearing in replay mode
    			if ( Capture.getMode() == Capture.CM_REPLAY ) {
    				SnOptionPane.showMessageDialog(Coverage.getActiveWindow().getFrame(),
    				        "Replay mode - Data will not be cleared", "Replay", JOptionPane.INFORMATION_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
    				return;
    			}

                // Send the clear request as a busy operation, then take in Specman's data; any exception it throws is ignored
                Manager.getBusyStatus().doBusyOperation(new Runnable() {
                    public void run() {
                        // A fresh ClearCoverRequest is built on each run.
                        AbsBasicOutRequest req = new ClearCoverRequest();
                        try {
                            req.fillRequest();
                        }
                        catch (Exception e) { }
                        // These run even when the request failed, so the contributing tests and
                        // the whole tree from the root IdPath are always told to refresh.
                        Manager.getContributingTests().notifyChanged();
                        Manager.SubTreeChanged(IdPath.getIdPathRoot());
                    }
                });
            }
        }
    }

    private static class GeneralPreferencesAction extends AbsGlobalAction
    {
        public GeneralPreferencesAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        {
            super(name, shortName, activeIcon, inactiveIcon, description,
                    mnemonic, actionKind, isDefault);
            // Registers the script name "data options"; the script form takes -grading and
            // -atleast.
            setScriptCommand("data options");
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // Interactive path: it only constructs the preferences dialog for the active frame.
            new GeneralPreferencesDialog(Coverage.getActiveWindow().getFrame());
        }
        
        public void doScriptCommand(String commandName, Hashtable params)
        {
            // The model's current grade type and at-least multiplier are the defaults, so a script
            // may change only one of them. For example, "-atleast 2" alone keeps the current
            // grading and sets the multiplier to 2.
            GeneralPreferencesModel model = GeneralPreferencesModel.getGeneralPreferencesModel();
            
            int grading = model.getGradeType();
            int atleast = model.getAtLeastMultiplier();
     
            // Integer.parseInt throws NumberFormatException on non-numeric text. That happens
            // before applyChanges, so a bad value leaves the model unchanged.
            String grStr = (String)params.get("-grading");             //$NON-NLS-1$
            if (grStr != null)
            	grading = Integer.parseInt(grStr);
            
            grStr = (String)params.get("-atleast");                    //$NON-NLS-1$
            if (grStr != null)
               	atleast = Integer.parseInt (grStr);
            
            // Both values are applied together in one call, including the one the script did not
            // set.
            model.applyChanges(grading, atleast);
        }
    }

    private static class AboutBoxAction extends AbsGlobalAction
    {
        public AboutBoxAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
        	super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // Registered only in IPCOVER_MODE.
            AboutBox.open();
        }
    }

    private static class LegendWindowAction extends AbsGlobalAction
    {
        public LegendWindowAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
            super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
            // Registered in both modes; its script name "legend" reaches the base class because
            // this class has no doScriptCommand.
            setScriptCommand("legend");
        }
        
        public void actionPerformed(ActionEvent e)
        {
            LegendWindow.display();
        }
    }
    
    private static class DebugStatisticsAction extends AbsGlobalAction
    {
        public DebugStatisticsAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
        	super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // Opens a dialog showing the profiler's statistics text as it stands at the moment of
            // the click.
            new DebugDialog (Coverage.getActiveWindow().getFrame(), Profiler.getStatisticsText());
        }
    }
    
    private static class SpecmanCommandAction extends AbsGlobalAction
    {
        public SpecmanCommandAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
            super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // Only creates the prompt window; running the entered commands is left to that window.
            SnPromptWindow.createWindow();
        }
    }
    
    /**
     * The RefreshAllAction refreshes all displayed data, showing the status bar
     * as busy meanwhile.
     */
    private static class RefreshAllAction extends AbsGlobalAction 
    {
        public RefreshAllAction(String name, String shortName, Icon activeIcon,
                Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
            super(name, shortName, activeIcon, inactiveIcon, description,
                    mnemonic, actionKind, isDefault);
        }
           
        public void actionPerformed(ActionEvent e)
        {
            // The status bar is marked busy around a synchronous full refresh (Manager.AllChanged)
            // on the calling thread, then cleared again.
            Coverage.getActiveWindow().getStatusbar().setBusy();
            Manager.AllChanged();
            Coverage.getActiveWindow().getStatusbar().setNotBusy();
        }
    }
    
    private static class HelpBrowserAction extends AbsGlobalAction
    {
        public HelpBrowserAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
            super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
        }
        
        public void actionPerformed(ActionEvent e)
        {
        	// Orb exceptions are ignored
            try {
                // Asks the Specview service to open its help browser on the "help" topic. This
                // action is registered only outside IPCOVER_MODE.
                SpecviewServiceModel.getService().show_help_browser("help", null); //$NON-NLS-1$
            } catch (OrbException oe) {
            }
        }
    }
    
    private static class VadvisorAction extends AbsGlobalAction
    {
        public VadvisorAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
            super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
        }
        
        public void actionPerformed(ActionEvent e)
        { 
        	// Orb exceptions are ignored
			try {
				// Same service call as HelpBrowserAction, but with the "vadvisor" topic.
				SpecviewServiceModel.getService().show_help_browser("vadvisor", null); //$NON-NLS-1$
			} catch (OrbException oe) {
			}
        }
    }
    
    private static class ShowConfigAction extends AbsGlobalAction
    {
        public ShowConfigAction(String name, String shortName, Icon activeIcon,
                 Icon inactiveIcon, String description, int mnemonic, int actionKind, boolean isDefault)
        { 
            super(name, shortName, activeIcon, inactiveIcon, description,
                  mnemonic, actionKind, isDefault);
        }
        
        public void actionPerformed(ActionEvent e)
        { 
        	// Orb exceptions are ignored
			try {
				// Asks the Specview service to show its configuration window for the "cover"
				// section.
				SpecviewServiceModel.getService().show_config_window("cover"); //$NON-NLS-1$
			} catch (OrbException oe) {
			}
        }
    }
    
    /**
     * The TestRunnerAction runs the selection test runner on the given class
     * (null selects both groups and items).
     */
    private static class TestRunnerAction extends AbsGlobalAction 
    {
        /**
         * Null means the runner covers both groups and items; otherwise it is the IGroup or IItem
         * class chosen in the static block.
         */
        private Class _classToShow;
        
        public TestRunnerAction(String name, String shortName, Icon activeIcon,
                Icon inactiveIcon, String description, int mnemonic, int actionKind, 
                boolean isDefault, Class classToShow)
        { 
            super(name, shortName, activeIcon, inactiveIcon, description,
                    mnemonic, actionKind, isDefault);
            _classToShow = classToShow;
        }
           
        public void actionPerformed(ActionEvent e)
        { SelectionRunner.test(_classToShow, null, ((CoverageWindow) Coverage.getActiveWindow()).isDebugRunnerDelayed()); }
    }
}
