/*
 * Runs the selection pass over the category root with no class filter.
 */
package com.lorderia.icover.tests;

public class SelectAll extends AbsScenario {

    public SelectAll() {
        super();
    }

    /* (non-Javadoc)
     * @see com.lorderia.icover.tests.AbsScenario#run()
     */
    public void run() {
		runSelectAll();
    }

}
