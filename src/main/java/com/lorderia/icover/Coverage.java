package com.lorderia.icover;

import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.model.PostrunCross;
import com.lorderia.icover.request.jcvrgui.JcvrGuiService;
import com.lorderia.icover.tests.AbsScenario;
import com.lorderia.icover.view.CoveragePostrunWindow;
import com.lorderia.icover.view.CoverageWindow;
import com.lorderia.icover.view.ICoverageBrowserWindow;
import com.lorderia.icover.view.ICoverageWindow;
import com.lorderia.icover.view.LegendWindow;
import com.lorderia.icover.view.SplashWindow;
import com.lorderia.utils.comm.CommStarter;
import com.lorderia.utils.comm.capture.Capture;
import com.lorderia.utils.comm.manager.CommunicationManager;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.reference.Reference;
import com.lorderia.utils.snorb.Snorb;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.WindowLockGroup;
import com.lorderia.utils.ui.view.SnProgressDialog;
import com.lorderia.utils.util.SnSwingUtils;
import com.lorderia.utils.util.SnVector;

import java.awt.Point;
import java.io.File;
import java.util.ResourceBundle;

/**
 * The coverage GUI: its options, its start inside the host program and the
 * bookkeeping of its windows (the active one, the lock groups, closing and cloning).
 */
public class Coverage implements IDebugMode {

	/** set for the standalone IPcover program, before the actions are loaded */
	public static boolean IPCOVER_MODE = false;
	/** in-process random data (request/data/Stub) instead of requests to Specman */
	public static boolean USE_STUB_REQUESTS = false;

	/**
	 * Loads the Res class of this package, so the keys asked for below must be in its table.
	 */
	static ResourceBundle res = ResourceBundle.getBundle("com.lorderia.icover.Res"); //$NON-NLS-1$

	/**
	 * Each is null when its option is not given.
	 */
	static String __sHost, __sPort, __sPortFile, __sRecord, __sReplay, __sTestName, __sScenario, __sOutputDir;

	private static SnVector __vecOfWindows = new SnVector(5);
	private static ICoverageWindow __activeWindow;
	private static WindowLockGroup[] __arrOfLockGroups = { new WindowLockGroup(), new WindowLockGroup(), new WindowLockGroup() };

	private Coverage() {
	}

	/**
	 * Reads the options -host H, -port P, -portfile F, -stub, -record NAME, -replay NAME,
	 * -testname NAME, -scenario NAME, -outputdir DIR; a wrong one ends the program with its message.
	 */
	public static void setArgs(String[] args) {
		for (int i = 0; i < args.length; i++) {
			String opt = args[i];
			if (opt.equals("-stub")) { USE_STUB_REQUESTS = true; continue; }
			// key is the message shown when the option's value is missing. null marks an unknown
			// option.
			String key = opt.equals("-host") ? "No_host_was_specified" : opt.equals("-port") ? "No_port_was_specified"
					: opt.equals("-portfile") ? "No_port_file_was" : opt.equals("-record") ? "No_record_name_was"
					: opt.equals("-replay") ? "No_replay_name_was" : opt.equals("-testname") ? "No_test_name_name_was"
					: opt.equals("-scenario") ? "No_scenario_name_was" : opt.equals("-outputdir") ? "No_test_directory_was" : null;
			// fail never returns, so a null key never reaches getString.
			if (key == null) fail(res.getString("Unknown_argument") + opt);
			// This consumes the value, so an option given as the last argument fails.
			if (++i >= args.length) fail(res.getString(key));
			String val = args[i];
			// A repeated option keeps its last value.
			if (opt.equals("-host")) __sHost = val;
			else if (opt.equals("-port")) __sPort = val;
			else if (opt.equals("-portfile")) __sPortFile = val;
			else if (opt.equals("-record")) __sRecord = val;
			else if (opt.equals("-replay")) __sReplay = val;
			else if (opt.equals("-testname")) __sTestName = val;
			else if (opt.equals("-scenario")) __sScenario = val;
			else __sOutputDir = val;
		}
		// -record wins over -replay when both are given. Capture cannot run on -stub data.
		if (__sRecord != null || __sReplay != null) {
			if (USE_STUB_REQUESTS) fail(res.getString("Capture_mode_must"));
			Capture.setMode(__sRecord != null ? Capture.CM_RECORD : Capture.CM_REPLAY, __sRecord != null ? __sRecord : __sReplay,
					__sOutputDir != null ? __sOutputDir : System.getProperty("user.dir"));
		}
	}

	private static void fail(String message) {
		System.err.println(message);
		System.exit(1);
	}

	/**
	 * IPcover, the coverage GUI on its own: connects to Specman at -host/-port (or the port in -portfile),
	 * or uses the -stub data or the -replay recording, and opens the coverage window; then runs the -scenario.
	 */
	public static void main(String[] args) {
		IPCOVER_MODE = true;
		setArgs(args);
		UI.setApplicationName(Module.getModuleName());
		SplashWindow.show(res.getString("Initializing_IPCover_"));
		// Stub and replay run without Specman, so they skip the connection and start().
		if (!USE_STUB_REQUESTS && Capture.getMode() != Capture.CM_REPLAY) {
			SplashWindow.setMessage(res.getString("Connecting_to"));
			CommStarter.PARENT_PID = -1;	// IPcover watches no parent process
			SnVector commArgs = new SnVector();
			if (__sHost != null) { commArgs.addElement("-host"); commArgs.addElement(__sHost); }
			if (__sPort != null) { commArgs.addElement("-port"); commArgs.addElement(__sPort); }
			if (__sPortFile != null) { commArgs.addElement("-portfile"); commArgs.addElement(__sPortFile); }
			// Falling back to stub mode, or getting no input stream, both count as a failed
			// connection.
			if (new CommStarter((String[]) commArgs.toArray(new String[0]), "IPcover", getVersion()).isStubMode()
					|| CommunicationManager.getInStream() == null) {
				fail(res.getString("Failed_to_establish"));
			}
			Snorb.start();
			start();
		}
		SplashWindow.setMessage(res.getString("Opening_IPCover_"));
		// A null element shows the root.
		showCoverageWindow(null, 0);
		if (LegendWindow.getShowPreference()) LegendWindow.display();
		SplashWindow.close();
		// Runs after the splash is closed. runScenario ends the program.
		if (__sScenario != null) runScenario();
	}

	/**
	 * Runs the scenario of icover/tests named by -scenario (its name may be followed by its +key value
	 * parameters), writes the references it collects to the file -testname in -outputdir, and ends IPcover.
	 */
	private static void runScenario() {
		// The scenario name ends at the first blank, and the rest are its parameters.
		int nBlank = __sScenario.indexOf(' ');
		String sName = nBlank < 0 ? __sScenario : __sScenario.substring(0, nBlank);
		AbsScenario scenario = null;
		try {
			// Any failure, including a class that is not an AbsScenario, is reported as an unknown
			// argument. Because fail exits, scenario is non-null below.
			scenario = (AbsScenario) Class.forName("com.lorderia.icover.tests." + sName).newInstance();
		}
		catch (Exception e) {
			fail(res.getString("Unknown_argument") + __sScenario);
		}
		if (nBlank > 0) scenario.setParams(__sScenario.substring(nBlank + 1));
		// Collection is switched on before run, so the references made during the run are
		// gathered.
		Reference.setCollect(true);
		scenario.run(new SnProgressDialog());
		// The file name defaults to the scenario name, and the directory to the working directory.
		Reference.save(new File(__sOutputDir != null ? __sOutputDir : System.getProperty("user.dir"), __sTestName != null ? __sTestName : sName));
		exitCoverage();
	}

	/** builds (and drops) a window, so that the classes of the coverage GUI are loaded before the first show */
	public static void preload() {
		CoverageWindow.createDummy().doDispose();
	}

	/** joins the coverage side to the running program: the JCOVERGUI service and the change and busy listeners */
	public static void start() {
		Manager.start();
		JcvrGuiService.start();
	}

	public static String getVersion() { return Version.getVersion(); }

	public static String getBuildDate() { return Version.getBuildDate(); }

	// ------------------------------------------------------------------ windows

	public static ICoverageWindow getActiveWindow() {
		return __activeWindow;
	}

	/** called by a coverage window when it becomes active */
	public static void setActiveWindow(ICoverageWindow window) {
		// A window that was never registered with addWindow cannot become active.
		if (__vecOfWindows.contains(window)) __activeWindow = window;
	}

	/** the lock group of the coverage windows (1) and of the view-only windows (2) */
	public static WindowLockGroup getLockGroup(int nGroup) {
		// nGroup must be 0 to 2.
		return __arrOfLockGroups[nGroup];
	}

	/**
	 * Shows the element (the root if null) in the unlocked coverage window, or in a new one.
	 * The mode is passed by Specman; its meaning is not known here.
	 */
	public static void showCoverageWindow(final ICoverElement element, final int mode) {
		// Runs on the event thread while the caller waits, so the window exists when this returns.
		SnSwingUtils.invokeAndWait(new Runnable() {
			public void run() {
				Object unlocked = getLockGroup(1).getUnlocked();
				ICoverageWindow window;
				// A disposed window that was left as the unlocked one is not reused.
				if (unlocked instanceof CoverageWindow && !((CoverageWindow) unlocked).isDisposed()) {
					window = (ICoverageWindow) unlocked;
					window.getFrame().toFront();
					__activeWindow = window;
				}
				else {
					window = new CoverageWindow(Manager.getCategoryRoot(), nextLocation());
					addWindow(window);
				}
				if (element != null) {
					// Finds the element by its id path in this window's own model, and uses the
					// given element if it is not found there.
					ICoverElement inWindow = CoverElementUtil.getElement(((CoverageWindow) window).getModel(), CoverElementUtil.getIdPath(element));
					((ICoverageBrowserWindow) window).getBrowserSelectionModel().setSelection(inWindow != null ? inWindow : element);
				}
			}
		});
	}

	public static void showPostrunWindow() {
		createPostrunCoverageWindow(null, nextLocation());
	}

	public static void showPostrunWindow(PostrunCross cross) {
		createPostrunCoverageWindow(cross, nextLocation());
	}

	/** opens an interactive cross window on the cross, or on a new cross the user defines (none if cancelled) */
	public static void createPostrunCoverageWindow(final PostrunCross cross, final Point location) {
		SnSwingUtils.invokeAndWait(new Runnable() {
			public void run() {
				CoveragePostrunWindow window = (cross == null) ? CoveragePostrunWindow.createNew(location)
						: CoveragePostrunWindow.createWithCross(location, cross);
				if (window != null) addWindow(window);
			}
		});
	}

	public static void cloneCoverageWindow(ICoverageWindow window) {
		// The clone is registered like a new window and becomes the active one.
		addWindow((ICoverageWindow) window.clone());
	}

	/** closes the window; IPcover ends with its last window */
	public static void closeCoverageWindow(ICoverageWindow window) {
		// Removed before the new active window is picked, so the closing window is never chosen.
		__vecOfWindows.removeElement(window);
		window.doDispose();
		if (__activeWindow == window) {
			// The most recently added remaining window becomes active.
			__activeWindow = __vecOfWindows.isEmpty() ? null : (ICoverageWindow) __vecOfWindows.lastElement();
		}
		// Inside the host program, closing the last window does not end the process.
		if (IPCOVER_MODE && __vecOfWindows.isEmpty()) exitCoverage();
	}

	public static void exitCoverage() {
		// Every window is disposed before the process ends with status 0.
		while (!__vecOfWindows.isEmpty()) {
			((ICoverageWindow) __vecOfWindows.remove(0)).doDispose();
		}
		System.exit(0);
	}

	/** registers a new window: it becomes the active and the unlocked window of its group, and is shown */
	private static void addWindow(ICoverageWindow window) {
		__vecOfWindows.addElement(window);
		// The new window becomes the unlocked one of its group, so showCoverageWindow reuses it
		// next.
		window.getLockGroup().unlockWindow(window);
		__activeWindow = window;
		window.getFrame().setVisible(true);
	}

	/** a little below and right of the active window, so that a new window does not hide it */
	private static Point nextLocation() {
		// For example, an active window at (100, 40) gives (130, 70).
		if (__activeWindow == null) return new Point(50, 50);
		Point p = __activeWindow.getFrame().getLocation();
		return new Point(p.x + 30, p.y + 30);
	}
}
