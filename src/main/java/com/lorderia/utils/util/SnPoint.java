/*
 * A Point that can be parsed from text such as "10,20" or "10x20". It prints itself as x.y, which
 * the text constructor can read back.
 */
package com.lorderia.utils.util;

import java.awt.Point;
import java.util.StringTokenizer;

public class SnPoint extends Point {

	public SnPoint(String location) {
		// Any run of x, comma, colon, period or space separates the tokens. Exactly two integers
		// are required, or IllegalArgumentException is thrown. A non-numeric token raises
		// NumberFormatException.
		StringTokenizer split = new StringTokenizer(location.trim(),
				"x,:. ");
		if (!split.hasMoreElements()) {
			throw new IllegalArgumentException();
		}
		x = new Integer(split.nextToken()).intValue();
		if (!split.hasMoreElements()) {
			throw new IllegalArgumentException();
		}
		y = new Integer(split.nextToken()).intValue();
		if (split.hasMoreElements()) {
			throw new IllegalArgumentException();
		}
	}

	public SnPoint() {
	}

	public SnPoint(Point p) {
		super(p);
	}

	public SnPoint(int x, int y) {
		super(x, y);
	}

	public String toString() {
		return new StringBuffer().append(x).append(".").append(y).toString();
	}
}
