package com.lorderia.utils.action;

import com.lorderia.utils.util.SnVector;

public class SnIActionUtil {

	/** a new list of the first list's actions followed by the second's; either list may be null */
	public static SnVector mergeActions(SnVector vecFirst, SnVector vecSecond) {
		SnVector vecMerged = new SnVector(10);
		if (vecFirst != null) {
			vecMerged.addAll(vecFirst);
		}
		if (vecSecond != null) {
			vecMerged.addAll(vecSecond);
		}
		// Two null lists give an empty vector, never null.
		return vecMerged;
	}
}
