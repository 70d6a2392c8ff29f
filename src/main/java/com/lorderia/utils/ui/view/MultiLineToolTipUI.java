/*
 * Sizes and paints tooltips whose text spans several lines. getPreferredSize splits the tip text
 * at line breaks, measures the widest line and stores the lines in a field, which paint then draws
 * one per row; paint draws no text until a size has been computed.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.ui.UI;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.plaf.metal.MetalToolTipUI;

/**
 * MultiLineToolTipUI allows multi-line ToolTips by simply using "\n" to
 * specify line breaks in the ToolTip text.
 */
class MultiLineToolTipUI extends MetalToolTipUI
{
	private String strs[];
	private int    maxWidth = 0;
	  
	// ---------------------------------------------------------------------
	// paint tooltip
	// ---------------------------------------------------------------------
	public void paint(Graphics g, JComponent c)
	{
		String tipText  = ((JToolTip)c).getTipText();

		if (tipText == null)
		{
			tipText = "";
		}

		// Row spacing uses metrics for the current graphics font, while the size was measured with
		// the representative label and the component's font.
		FontMetrics fontMetrics = SnToolTip._labelForMetrix.getFontMetrics(g.getFont());
		Dimension size = c.getSize();

		g.setColor(c.getBackground());
		g.fillRect(0, 0, size.width, size.height);
		g.setColor(c.getForeground());
		
		if (strs != null)
		{
			for (int i=0; i<strs.length; i++)
				g.drawString(strs[i], 3, fontMetrics.getHeight() * (i + 1));
		}
	}
    
	public static final int RIGHT_MARGIN_WIDTH = 6;

	// bottom is 4 pixels above all strings
	public static final int BOTTOM_MARGIN_HEIGHT = 4;
    
	// ---------------------------------------------------------------------
	// this is invoked before calling paint()
	// ---------------------------------------------------------------------

	public Dimension getPreferredSize(JComponent c)
	{
		FontMetrics fontMetrics = UI.getRepresentativeLabel().getFontMetrics(c.getFont());

		String tipText  = ((JToolTip)c).getTipText();

		if (tipText == null)
		{
			tipText = "";
			// A null tip gets a zero size and leaves any lines stored by an earlier call
			// untouched.
			return new Dimension(0, 0);
		}

		BufferedReader br = new BufferedReader(new StringReader(tipText));
		String lineBuf    = null;
		int    maxW       = 0;
		Vector v          = new Vector();

		try
		{
			while ((lineBuf = br.readLine()) != null)
			{
				int wid = SwingUtilities.computeStringWidth(fontMetrics, lineBuf);
				maxW = (maxW < wid) ? wid : maxW;
				v.addElement(lineBuf);
			}
		}
		catch (IOException exc)
		{
			exc.printStackTrace();
		}

		int fontHeight = fontMetrics.getHeight();
		int count = v.size();
		
		if (count >= 1)
		{
			strs = new String[count];
			int i = 0;
			for (Enumeration vEnum = v.elements(); vEnum.hasMoreElements();)
			{
				strs[i++] = (String)vEnum.nextElement();
			}
		}
		else
		{ 
			// An empty tip stores no lines but still gets one row of height plus the bottom
			// margin.
			strs = null;
			count = 1;
		}

		int nHeight = fontHeight * count;
		maxWidth = maxW;
		return new Dimension(maxW + RIGHT_MARGIN_WIDTH, nHeight + BOTTOM_MARGIN_HEIGHT);
	}
}
