/*
 * Holds running maximum widths for a label, a value and a whole row, which takeMax raises from
 * each item's triple; fields start at Integer.MIN_VALUE so the first real width always wins.
 */
package com.lorderia.utils.jform.model;

public class JFormTrippleMaxSize {
   
	public int nLeft, nRight, nFull;
	private final static int GAP_SIZE = 20;

	public JFormTrippleMaxSize() {
		this( Integer.MIN_VALUE , Integer.MIN_VALUE , Integer.MIN_VALUE );
	}
	
	public JFormTrippleMaxSize(int nLeft, int nRight, int nFull) {
		this.nLeft = nLeft;
		this.nRight = nRight;
	 	this.nFull = nFull;
	}
	
	
	public void takeMax(JFormTrippleMaxSize addMaxSize) {
		if (addMaxSize.nLeft > nLeft) {
			nLeft = addMaxSize.nLeft;
		}
		if (addMaxSize.nRight > nRight) {
			nRight = addMaxSize.nRight;
		}
		if (addMaxSize.nFull > nFull) {
			nFull = addMaxSize.nFull;
		}
		if (addMaxSize.nFull > nFull) {
			nFull = addMaxSize.nFull;
		}
		// A row must fit the label, the value and the spacing, so left 40 and right 80 push nFull
		// to at least 40 + 80 + 20 + 30 = 170.
		final int supposedFull = addMaxSize.nLeft + addMaxSize.nRight + GAP_SIZE + 30;
		if (supposedFull > nFull) {
			nFull = supposedFull;
		}
			
	}

	public String toString() {
		return "" + nLeft + "." + nRight + "." + nFull;
	}
	
	/**
	 * The width of the lable bucket plus some gap.
	 */
	public int getLeftPlus() {
		// Adds 10% and truncates, so 95 gives 104.
		return (int) (nLeft*1.1);
	}
	
	public int getRightPlus() {
		return (int) (nRight*1.1);
	}
	
	public int getFullPlus() {
		return getLeftPlus() + getRightPlus();
	}


}
