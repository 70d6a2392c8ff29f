/*
 * An opaque one-row strip in the control highlight colour, with a black line along its bottom edge
 * and a dark shadow line along its top edge. Its preferred and maximum widths are unbounded, so a
 * BoxLayout stretches it across the available space. Subclasses draw on top of it after calling
 * super.paintComponent.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.view.View;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

public class RulerGlyph extends AbsGlyphRenderer {

	public RulerGlyph() { 
		init(); 
	}

	// constructor
	private void init() 
	{
		setText(" ");
		setBackground(SystemColor.controlHighlight);
		setOpaque(true);
		setMinimumSize( new Dimension(1, View.DEFAULT_ROW_HEIGHT) );
		setMaximumSize( new Dimension(Integer.MAX_VALUE, View.DEFAULT_ROW_HEIGHT) );
		setPreferredSize( new Dimension(Integer.MAX_VALUE, View.DEFAULT_ROW_HEIGHT) );
	}

	public void paintComponent(Graphics g) 
	{
		super.paintComponent(g);

		g.setColor(View.black);
		int x1 = 0;
		int y1 = getHeight() - 1;
		int x2 = getWidth() - 1;
		int y2 = getHeight() - 1;
		g.drawLine(x1, y1, x2, y2);

		g.setColor(SystemColor.controlDkShadow);
		x1 = 0;
		y1 = 0;
		x2 = getWidth() - 1;
		y2 = 0;
		g.drawLine(x1, y1, x2, y2);
	}
}
