/*
 * Polygon subclass that only forwards its two constructors to java.awt.Polygon and adds no
 * behavior.
 */
package com.lorderia.utils.ui.view;

import java.awt.Polygon;

public class SnPolygon extends Polygon
{
	public
	SnPolygon ()
	{
		// empty constructor
	}
	
	public
	SnPolygon (int xpoints[], int ypoints[], int npoints)
	{
		super (xpoints, ypoints, npoints) ;
	}
	
}
