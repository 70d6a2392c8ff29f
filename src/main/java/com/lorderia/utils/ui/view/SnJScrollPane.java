/*
 * Scroll pane that scrolls its viewport by the least amount needed to bring a target rectangle
 * into view, leaving a 20-pixel margin. Every ensureVisibleRect overload reduces to the
 * six-argument form, and the shorter overloads correct both axes.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.debug.Assert;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JScrollPane;

public class SnJScrollPane extends JScrollPane
{
	public
	SnJScrollPane ()
	{
		init () ;
	}
	
	public
	SnJScrollPane (Component view)
	{
		super (view) ;
		init () ;
	}
	
	/**
	 * Empty hook that both constructors call after the JScrollPane setup.
	 */
	private void
	init ()
	{
		return ;
	}
	
	public void
	ensureVisibleRect (Rectangle r, boolean fHorizontal, boolean fVertical)
	{
		ensureVisibleRect (r.x, r.y, r.width, r.height, fHorizontal, fVertical) ;
		return ;
	}
	
	public void
	ensureVisibleRect (Rectangle r)
	{
		ensureVisibleRect (r, true, true) ;
		return ;
	}
	
	public void
	ensureVisibleRect (int x, int y, int w, int h)
	{
		ensureVisibleRect (x, y, w, h, true, true) ;
		return ;
	}
	
	/**
	 * Example: the view rect spans x 100 to 300 (width 200) and the target is x=350, w=30, so
	 * xRight=380 lies past 300 and xNew=max(380-200+20,0)=200, giving a view of 200 to 400. A
	 * target at x=50 instead gives xNew=max(50-20,0)=30.
	 */
	public void
	ensureVisibleRect (int x, int y, int w, int h, boolean fHorizontal, boolean fVertical)
	{
		int xNew	= viewport.getViewRect ().x ;
		int yNew	= viewport.getViewRect ().y ;
		// Stays false unless an enabled axis is out of view; an axis that needs no change keeps
		// the current view position held in xNew or yNew.
		boolean fCorrect	= false ;

		int xRight	= x + w ;
		int yBtm	= y + h ;

		Assert.print ("CURR VIS: " + viewport.getViewRect ()) ;
		Assert.print ("NEED VIS: " + (new Rectangle (x, y, w, h))) ;

		
		// correct horizontal visibility
		if (fHorizontal)
		{
			// The left or top edge is tested first, so a target larger than the viewport is
			// aligned to its left or top edge.
			if (x < viewport.getViewRect ().x)
			{
				// correct left side needed
				xNew		= Math.max (x - 20, 0) ;
				fCorrect	= true ;
			}
			else if (x + w > viewport.getViewRect ().x + viewport.getViewRect ().width)
			{
				xNew		= Math.max (xRight - viewport.getViewRect ().width + 20, 0) ;
				fCorrect	= true ;
			}
		}

		// correct vertical visibility
		if (fVertical)
		{
			if (y < viewport.getViewRect ().y)
			{
				yNew		= Math.max (y - 20, 0) ;
				fCorrect	= true ;
			}
			else if (y + h > viewport.getViewRect ().y + viewport.getViewRect ().height)
			{
				yNew		= Math.max (yBtm - viewport.getViewRect ().height + 20, 0) ;
				fCorrect	= true ;
			}
		}

		// commit change if needed
		if (fCorrect)
		{
			// Both axes are applied in a single setViewPosition call, and only when at least one
			// of them changed.
			getViewport ().setViewPosition (new Point (xNew, yNew)) ;
		}

		return ;
	}

	

}
