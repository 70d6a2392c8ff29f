/*
 * Reads the coverage file named by the +ecovfile parameter, then clears the data, selecting items
 * with different skips under a separate context after each step.
 */
package com.lorderia.icover.tests;

public class LoadData extends AbsScenario {

    public LoadData() {
        super();
    }

    /* (non-Javadoc)
     * @see com.lorderia.icover.tests.AbsScenario#run()
     */
    public void run() {

    	setContext("Read Ecov");
    	invokeScriptCommand("read data", "-file " + getParam("+ecovfile"));
    	runSelect(1,4,1000);
    	setContext("Clear Data");
    	invokeScriptCommand("clear data");
    	runSelect(3,5,1000);
    	
    }

}
