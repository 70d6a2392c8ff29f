/*
 * Tells whether an int is odd.
 */
package com.lorderia.utils.util;

public class SnMath {

	public static boolean isOdd(int nNum) {
		// A negative odd number gives remainder -1, which is still nonzero, so it counts as odd.
		if (nNum % 2 == 0)
			return false;
		return true;
	}
}
