/*
 * A Polygon built from a Vector or array of Points. It copies their coordinates into the inherited
 * xpoints and ypoints arrays and computes bounds right away. addPoint recomputes the bounds after
 * each new vertex, and removeAllPoints zeroes the used slots and drops the bounds.
 */
package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

public class SnPolygon extends Polygon implements IDebugMode {

	public SnPolygon() {
		init(null);
	}

	public SnPolygon(Vector v) {
		// A null vector returns early, leaving the empty state set by the superclass constructor.
		if (v == null) {
			return;
		}
		Point points[] = new Point[] {};
		SnVector vector = new SnVector(v);
		// Every element must be a Point, or the array store fails.
		points = (Point[]) vector.toArray(points);
		init(points);
	}

	public SnPolygon(Point p[]) {
		init(p);
	}

	private void init(Point p[]) {
		if (p == null || p.length == 0) {
			npoints = 0;
		} else {
			npoints = p.length;
			if (xpoints == null || xpoints.length < npoints) {
				// An array is replaced only when it is too short. Three spare slots are added, so
				// 4 points allocate 7.
				xpoints = new int[npoints + 3];
			}
			if (ypoints == null || ypoints.length < npoints) {
				ypoints = new int[npoints + 3];
			}
			for (int i = 0; i < npoints; i++) {
				xpoints[i] = p[i].x;
				ypoints[i] = p[i].y;
			}
			calculateBounds();
		}
	}

	public void removeAllPoints() {
		if (npoints > 0) {
			for (int i = 0; i < npoints; i++) {
				xpoints[i] = 0;
				ypoints[i] = 0;
			}
			npoints = 0;
		}
		bounds = null;
	}

	private void calculateBounds() {
		int x1 = Integer.MAX_VALUE;
		int y1 = Integer.MAX_VALUE;
		int x2 = Integer.MIN_VALUE;
		int y2 = Integer.MIN_VALUE;
		int i;
		for (i = 0; i < npoints; i++) {
			int x = xpoints[i];
			x1 = Math.min(x1, x);
			x2 = Math.max(x2, x);
			int y = ypoints[i];
			y1 = Math.min(y1, y);
			y2 = Math.max(y2, y);
		}
		// For example, points (1,2) and (4,7) give x 1, y 2, width 3, height 5.
		bounds = new Rectangle(x1, y1, x2 - x1, y2 - y1);
	}

	public void addPoint(int x, int y) {
		super.addPoint(x, y);
		calculateBounds();
	}
}
