/*
 * Runs many script commands in a row: sampled tree walks, window and selection commands, each
 * filter, a report, data reads, a clear and data options, then property and scaling commands per
 * item.
 */
package com.lorderia.icover.tests;

import java.util.Enumeration;

public class TestMe extends AbsScenario {
	public void run() {
		setContext("iterate");
		iterateBaseModels(3,3,9);
		setContext("stuff");
		invokeScriptCommand("new window");
    	invokeScriptCommand("select parent");
    	invokeScriptCommand("select root");
		invokeScriptCommand("filter All");
		invokeScriptCommand("report", "-file eee.fff -kind 2 -selection");
		iterateVisibleModels(3,2,3);
		invokeScriptCommand("filter Holes Only");
		iterateVisibleModels(2,3,5);
		invokeScriptCommand("filter Full");

		invokeScriptCommand("read data", "-file ee.fff");
		if (isParam("+loadfile")) {
		  invokeScriptCommand("read data", "-file " + getParam("+loadfile"));
		}
		
		invokeScriptCommand("clear data");
		invokeScriptCommand("data options", "-atleast 8 -grading 1");
		
		// Both commands run before nextElement, so the first pass acts on whatever was already
		// selected, and each later pass acts on the item selected by the previous advance.
		Enumeration it = makeSelectionIterator(2,3);
		while (it.hasMoreElements()) {
			invokeScriptCommand("open properties");
			invokeScriptCommand("toggle scaling");
		    it.nextElement(); // advancing the iterator selects the next element
		}
		
	}
	
}
