/*
 * Keeps one running size triple per form column; group models fold each item into the column given
 * by its index modulo the column count, and the per-column full widths add up to one row width.
 */
package com.lorderia.utils.jform.model;

public class JFormMaxSizeColumns {

    public JFormTrippleMaxSize[] arrOfMaxSizeTripple;
    public final static int COLUMNS_GAP_SIZE = 15;

    public JFormMaxSizeColumns(int n) {
    	arrOfMaxSizeTripple = new JFormTrippleMaxSize[n];
    	for (int i=0; i<n; i++) {
    		arrOfMaxSizeTripple[i] = new JFormTrippleMaxSize();
    	}
    }
    
    /**
     * Merges column by column over the other object's length, so it must not have more columns
     * than this one.
     */
    public void takeMax(JFormMaxSizeColumns addMaxSize) {
    	for (int i=0; i<addMaxSize.arrOfMaxSizeTripple.length; i++) {
    		arrOfMaxSizeTripple[i].takeMax( addMaxSize.arrOfMaxSizeTripple[i] );
    	}
    }

    public String toString() {
    	String s="";
    	for (int i=0; i<arrOfMaxSizeTripple.length; i++) {
    		if (i>0)
    			s+= " ; ";
    		s+= arrOfMaxSizeTripple[i].toString();
    	}
    	return s;
    }

    public int getNumColumns() {
    	return arrOfMaxSizeTripple.length;
    }

    /**
     * Return the size of the full row in the panel.
     */
    public int getFullSumWidth() {
    	// Gaps go only between columns, so full widths 100 and 200 give 100 + 15 + 200 = 315.
    	int sum = 0;
    	for (int i=0 ; i<arrOfMaxSizeTripple.length; i++) {
    		if (i>0)
    			sum += COLUMNS_GAP_SIZE;
    		sum += arrOfMaxSizeTripple[i].nFull;
    	}
    	return sum;
    }
        
}
