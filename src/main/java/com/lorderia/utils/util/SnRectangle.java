/*
 * A Rectangle that can be parsed from text holding four integers x, y, width and height, such as
 * "10.20:300x200". toString writes that same format, so printed values parse back.
 */
package com.lorderia.utils.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.StringTokenizer;

public class SnRectangle extends Rectangle {

	public SnRectangle() {
		super();
		return;
	}

	public SnRectangle(String bounds) {
		// Any run of x, comma, colon, period or space separates the tokens, so "0,0,640,480" is
		// also accepted. Exactly four tokens are required, or IllegalArgumentException is thrown.
		StringTokenizer split = new StringTokenizer(bounds.trim(),
				"x,:. ");
		if (!split.hasMoreElements()) {
			throw new IllegalArgumentException();
		}
		x = new Integer(split.nextToken()).intValue();
		if (!split.hasMoreElements()) {
			throw new IllegalArgumentException();
		}
		y = new Integer(split.nextToken()).intValue();
		if (!split.hasMoreElements()) {
			throw new IllegalArgumentException();
		}
		width = new Integer(split.nextToken()).intValue();
		if (!split.hasMoreElements()) {
			throw new IllegalArgumentException();
		}
		height = new Integer(split.nextToken()).intValue();
		if (split.hasMoreElements()) {
			throw new IllegalArgumentException();
		}
	}

	public SnRectangle(Rectangle bounds) {
		super(bounds);
	}

	public SnRectangle(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public SnRectangle(int width, int height) {
		super(width, height);
	}

	public SnRectangle(Point location, Dimension size) {
		super(location, size);
	}

	public SnRectangle(Point location) {
		super(location);
	}

	public SnRectangle(Dimension size) {
		super(size);
	}

	public String toString() {
		return new StringBuffer().append(x).append(".").append(y).append(
				":").append(width).append("x").append(height).toString();
	}
}
