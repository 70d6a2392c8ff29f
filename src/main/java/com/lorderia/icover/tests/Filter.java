/*
 * Compares four filter settings of the active window. Under each context it applies the filter,
 * walks the visible tree, and selects items with group, item and bucket skips of 5, 10 and 1000;
 * the last setting is only walked.
 */
package com.lorderia.icover.tests;

public class Filter extends AbsScenario {

    public Filter() {
        super();
    }

    /* (non-Javadoc)
     * @see com.lorderia.icover.tests.AbsScenario#run()
     */
    public void run() {
    	setContext("No-Filter");
    	iterateVisibleModels(); 
    	runSelect(5,10,1000);
    	
    	setContext("Filter-Holes_Only1");
    	invokeScriptCommand("filter Holes Only");
    	iterateVisibleModels();  
    	runSelect(5,10,1000);
    	
    	setContext("Filter-Full");
    	invokeScriptCommand("filter Full");
    	iterateVisibleModels();
    	runSelect(5,10,1000);
    	
    	setContext("Filter-all");
    	invokeScriptCommand("filter All");
    	iterateVisibleModels();

    }

}
