/*
 * Collects the shared constants for coverage-window actions and builds the action list for a
 * window. Integer classification codes sort actions into kinds, and paired full and short label
 * strings and tooltip texts supply their display text. getVecOfActions creates the window-bound
 * actions for a given window and state and, on request, merges the global actions into that list.
 */
package com.lorderia.icover.actions;

import com.lorderia.icover.view.CoverageWindowState;
import com.lorderia.icover.view.ICoverageWindow;
import com.lorderia.utils.action.SnIActionUtil;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

/**
 * Holds no instance state; every member is static.
 */
public class Actions implements IDebugMode {

	/**
	 * Each classification constant holds a distinct int, running without gaps from 0 to 20, so the
	 * next unused code is 21. Their type matches the int actionClassification parameter that the
	 * action base constructors accept.
	 */
	public static final int CLASSIFICATION_ACTION_TREE = 0;
	public static final int CLASSIFICATION_ACTION_LOAD = 1;
	public static final int CLASSIFICATION_ACTION_WINDOW = 2;
	public static final int CLASSIFICATION_ACTION_PROPERTIES = 3;
	public static final int CLASSIFICATION_ACTION_FILTER = 4;
	public static final int CLASSIFICATION_ACTION_REPORT = 5;
	public static final int CLASSIFICATION_ACTION_DEBUGGING = 6;
	public static final int CLASSIFICATION_ACTION_NAVIGATION = 7;
	public static final int CLASSIFICATION_ACTION_SEARCH = 8;
	public static final int CLASSIFICATION_ACTION_TESTRUNNER = 9;
	public static final int CLASSIFICATION_ACTION_SELECTION = 10;
	public static final int CLASSIFICATION_ACTION_CLOSE = 11;
	public static final int CLASSIFICATION_ACTION_SCALE = 12;
	public static final int CLASSIFICATION_ACTION_PREFERENCES = 13;
	public static final int CLASSIFICATION_ACTION_VIEWER_SELECTION = 14;
	public static final int CLASSIFICATION_ACTION_HELP = 15;
	public static final int CLASSIFICATION_ACTION_WRITE = 16;
	public static final int CLASSIFICATION_ACTION_LOCK = 17;
	public static final int CLASSIFICATION_ACTION_SHOW_SOURCE = 18;
	public static final int CLASSIFICATION_ACTION_SHOW_IN_AGENT = 19;
	public static final int CLASSIFICATION_ACTION_INVOKE_EXTERNAL = 20;
	
	/**
	 * Labels come in pairs: NAME_ACTION_ holds the full text and NAME_SHORT_ACTION_ a shorter
	 * form. These are the two kinds of text the action base constructors take first. Some pairs
	 * hold the same text twice, as Exit and Exit.
	 */
	public static final String NAME_ACTION_EXIT = "Exit";
	public static final String NAME_SHORT_ACTION_EXIT = "Exit";
	public static final String NAME_ACTION_SPECMAN_COMMAND = "Specman Command";
	public static final String NAME_SHORT_ACTION_SPECMAN_COMMAND = "Specman";
	public static final String NAME_ACTION_CLOSE_WINDOW = "Close";
	public static final String NAME_SHORT_ACTION_CLOSE_WINDOW = "Close";

	/**
	 * Several full labels end in "..." and their short forms drop it, as "Read Data..." against
	 * "Read".
	 */
	public static final String NAME_ACTION_LOAD = "Read Data...";
	public static final String NAME_SHORT_ACTION_LOAD = "Read";
	public static final String NAME_ACTION_WRITE = "Write Data...";
	public static final String NAME_SHORT_ACTION_WRITE = "Write";
	public static final String NAME_ACTION_CLEAR = "Clear Data";
	public static final String NAME_SHORT_ACTION_CLEAR = "Clear";
	public static final String NAME_ACTION_PREFERENCES = "Data Options...";
	public static final String NAME_SHORT_ACTION_PREFERENCES = "Data Options";
	public static final String NAME_ACTION_SHOW_STATISTICS = "Show Statistics...";
	public static final String NAME_SHORT_ACTION_SHOW_STATISTICS = "Show Statistics";

	public static final String NAME_ACTION_NEW_WINDOW = "New Window...";
	public static final String NAME_SHORT_ACTION_NEW_WINDOW = "New Window";

	public static final String NAME_ACTION_LOCK = "Lock";
	public static final String NAME_SHORT_ACTION_LOCK = "Lock";

	public static final String NAME_ACTION_SHOW_SOURCE = "Source";
	public static final String NAME_SHORT_ACTION_SHOW_SOURCE = "Source";
	
	public static final String NAME_ACTION_UP = "Up";
	public static final String NAME_SHORT_ACTION_UP = "Up";
	public static final String NAME_ACTION_TOP = "Top";
	public static final String NAME_SHORT_ACTION_TOP = "Top";

	/**
	 * The three filter labels share the FILTER word with CLASSIFICATION_ACTION_FILTER and
	 * GROUP_ACTION_FILTER. Among their short forms, only "Holes Only" is shortened, to "Holes".
	 */
	public static final String NAME_ACTION_FILTER_ALL = "All";
	public static final String NAME_SHORT_ACTION_FILTER_ALL = "All";
	public static final String NAME_ACTION_FILTER_HOLES_ONLY = "Holes Only";
	public static final String NAME_SHORT_ACTION_FILTER_HOLES_ONLY = "Holes";
	public static final String NAME_ACTION_FILTER_FULL = "Full";
	public static final String NAME_SHORT_ACTION_FILTER_FULL = "Full";

	public static final String NAME_ACTION_REFRESH_ALL = "Refresh All...";
	public static final String NAME_SHORT_ACTION_REFRESH_ALL = "Refresh All";
	public static final String NAME_ACTION_PROPERTIES = "Details...";
	public static final String NAME_SHORT_ACTION_PROPERTIES = "Details";
	public static final String NAME_ACTION_REPORT = "Report...";
	public static final String NAME_SHORT_ACTION_REPORT = "Report";
	public static final String NAME_ACTION_FULL_SCALE = "Show Full Scale";
	public static final String NAME_SHORT_ACTION_FULL_SCALE = "Show Full Scale";
	public static final String NAME_ACTION_SCALE_FIT_TO_GOAL = "Rescale Histogram";
	public static final String NAME_SHORT_ACTION_SCALE_FIT_TO_GOAL = "Rescale";
	
	public static final String NAME_ACTION_CLEAR_VIEWER_SELECTION = "Clear Selection";
	public static final String NAME_SHORT_ACTION_CLEAR_VIEWER_SELECTION = "Clear Selection";

	public static final String NAME_ACTION_SHOW_IN_AGENT = "Show in Agent";
	public static final String NAME_SHORT_ACTION_SHOW_IN_AGENT = "Agent";
	/**
	 * Both the full and the short form end in a space, so appending a name reads as one phrase:
	 * "Invoke " plus "x" gives "Invoke x".
	 */
	public static final String NAME_ACTION_INVOKE_EXTERNAL = "Invoke ";
 	public static final String NAME_SHORT_ACTION_INVOKE_EXTERNAL = "Invoke ";
  
  
	public static final String NAME_ACTION_ABOUTBOX = "About";
	public static final String NAME_SHORT_ACTION_ABOUTBOX = "About";
	/**
	 * Has no short form beside it; NAME_SHORT_ACTION_LEGEND is declared further down, among the
	 * help short names.
	 */
	public static final String NAME_ACTION_LEGEND= "Legend";

	/**
	 * The interactive-cross tooltips are named TOOLTIP_POSTRUN and TOOLTIP_NEW_POSTRUN. They lack
	 * the ACTION_ part the other tooltip constants carry, so a search for TOOLTIP_ACTION_ misses
	 * them.
	 */
	public static final String NAME_ACTION_POSTRUN = "Edit Interactive Cross Definition...";
	public static final String NAME_SHORT_ACTION_POSTRUN = "Edit Definition";
	public static final String TOOLTIP_POSTRUN = "Edit Definitions of an Interactive Cross";

	public static final String NAME_ACTION_NEW_POSTRUN = "Interactive Cross...";
	public static final String NAME_SHORT_ACTION_NEW_POSTRUN = "Cross";
	public static final String TOOLTIP_NEW_POSTRUN = "New Interactive Cross window";

	public static final String NAME_ACTION_HELPBROWSER = "Help Browser";
	public static final String NAME_ACTION_VADVISOR = "Verification Advisor";
	public static final String NAME_ACTION_CONFIG = "Config...";

	public static final String NAME_SHORT_ACTION_HELPBROWSER = "Help";
	public static final String NAME_SHORT_ACTION_VADVISOR = "VAdvisor";
	public static final String NAME_SHORT_ACTION_CONFIG = "Config";
	public static final String NAME_SHORT_ACTION_LEGEND= "Legend";

	/**
	 * The three test-runner labels have no short forms; their tooltips are the
	 * TOOLTIP_ACTION_RUNNER_ constants further down.
	 */
	public static final String NAME_ACTION_RUNNER_ALL = "Select All ...";
	public static final String NAME_ACTION_RUNNER_GROUPS = "Select Groups ...";
	public static final String NAME_ACTION_RUNNER_ITEMS = "Select Items ...";
	
	/**
	 * Most tooltips share their suffix with a name constant, as TOOLTIP_ACTION_EXIT with
	 * NAME_ACTION_EXIT.
	 */
	public static final String TOOLTIP_ACTION_EXIT = "Exit IPcover";
	public static final String TOOLTIP_ACTION_CLOSE_WINDOW = "Close this window, exit if there are no more open windows"; 
	public static final String TOOLTIP_ACTION_SPECMAN_COMMAND = "Run a Specman command";
	public static final String TOOLTIP_ACTION_LOAD = "Read coverage data from files";
	public static final String TOOLTIP_ACTION_WRITE = "Write coverage data to a file";
	public static final String TOOLTIP_ACTION_CLEAR = "Clear all loaded coverage data";
	public static final String TOOLTIP_ACTION_SHOW_STATISTICS = "Open debug window with statistics";
	public static final String TOOLTIP_ACTION_NEW_WINDOW = "Open a new coverage window";
	
	public static final String TOOLTIP_ACTION_UP = "Go up one level in browser";
	public static final String TOOLTIP_ACTION_TOP = "Go to root element in browser";

	public static final String TOOLTIP_ACTION_FILTER_ALL = "Display all data without filtering";
	public static final String TOOLTIP_ACTION_FILTER_HOLES_ONLY = "Display only data that is not fully covered";
	public static final String TOOLTIP_ACTION_FILTER_FULL = "Display only fully covered data";

	public static final String TOOLTIP_ACTION_RUNNER_ALL = "Activate test runner to select all groups and items";
	public static final String TOOLTIP_ACTION_RUNNER_GROUPS = "Activate test runner to select all groups";
	public static final String TOOLTIP_ACTION_RUNNER_ITEMS = "Activate test runner to select all items";

	public static final String TOOLTIP_ACTION_REFRESH_ALL = "Refresh all displayed data";
	public static final String TOOLTIP_ACTION_PROPERTIES = "Display details of selected element";
	public static final String TOOLTIP_ACTION_REPORT = "Produce report";
	public static final String TOOLTIP_ACTION_PREFERENCES = "Update various data options";
	public static final String TOOLTIP_ACTION_FULL_SCALE = "Scale histogram to show all hits";
	public static final String TOOLTIP_ACTION_SCALE_FIT_TO_GOAL = "Scale histogram to fit maximum goal";

	public static final String TOOLTIP_ACTION_CLEAR_VIEWER_SELECTION = "Clears current selection";

	public static final String TOOLTIP_ACTION_ABOUTBOX = "About IPCover";
	public static final String TOOLTIP_ACTION_LEGEND= "Getting started with IPCover";
	
	public static final String TOOLTIP_ACTION_SHOW_SOURCE = "Display source window for selected element";

	public static final String TOOLTIP_ACTION_HELPBROWSER = "Opens Specman online documentation";
	public static final String TOOLTIP_ACTION_VADVISOR = "Opens Verification Advisor";
	public static final String TOOLTIP_ACTION_CONFIG = "Set configuration";

	public static final String TOOLTIP_ACTION_SHOW_IN_AGENT = "Display the information in the coverage agent";
	public static final String TOOLTIP_ACTION_INVOKE_EXTERNAL = "Display the information in the coverage agent";

	/**
	 * An identifier, not display text. It shares its word with CLASSIFICATION_ACTION_FILTER and
	 * the three FILTER label constants.
	 */
	public static final String GROUP_ACTION_FILTER = "FILTER";
  
	/**
	 * Each call builds a WindowActions for the given window and state and takes its vector of
	 * actions. With bIncludeGlobalActions false, that vector is returned as is. With true,
	 * SnIActionUtil.mergeActions receives the global actions first and the window actions second,
	 * and its result is returned instead.
	 */
	public static SnVector getVecOfActions(ICoverageWindow coverageWindow, CoverageWindowState coverageWindowState, boolean bIncludeGlobalActions) {
		// A fresh WindowActions is made on every call; this class keeps nothing between calls.
		WindowActions windowActions = new WindowActions(coverageWindow, coverageWindowState);
		SnVector vecOfActions = windowActions.getVecOfActions();
		if (bIncludeGlobalActions) {
			vecOfActions = SnIActionUtil.mergeActions(GlobalActions.getVecOfActions(), vecOfActions);
		}
		return vecOfActions;
	}
}
