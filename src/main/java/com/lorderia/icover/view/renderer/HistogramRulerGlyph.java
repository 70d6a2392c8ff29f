/*
 * Draws a numbered tick scale along the bottom of a ruler strip. The cell count, cell width and
 * scale come from CoverElementHistogramSharedContext.get, called with the enclosing component, the
 * usable drawing width and the cover element taken from that component.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ISingleDimItem;

import java.awt.Graphics;

import javax.swing.JComponent;

public class HistogramRulerGlyph extends RulerGlyph {

	public static final int TICK_HEIGHT		= 2;
	public static final int TEXT_BASELINE	= TICK_HEIGHT + 2;

	private ISingleDimItem _item;
	private JComponent _jcEnclosing;

	/**
	 * oData is ignored: the element is read from the enclosing component and must be an
	 * ISingleDimItem, or the cast throws. A null host returns early and keeps the previous state.
	 */
	public void setData(JComponent jcEnclosing, Object oData, boolean bSelected, boolean bFocused) 
	{
		if (jcEnclosing == null) return;
		ICoverElement ice = CoverElementUtil.getCoverElementProperty(jcEnclosing);
		if (ice != null) {
			_jcEnclosing = jcEnclosing;
			_item = (ISingleDimItem)ice;
		}
		else {
			_jcEnclosing = null;
			_item = null;
		}
	}

	public void paintComponent(Graphics g) 
	{
		super.paintComponent(g);
		if (_jcEnclosing == null || _item == null) return;

		// Usable width is the glyph width minus 26 pixels. For example, a width of 200 gives 174,
		// and 26 or less draws nothing beyond the ruler.
		int nCoordLengthToScale = getWidth() - 1 - 24 - 1;
		if (nCoordLengthToScale <= 0) return;

		CoverElementHistogramSharedContext context = CoverElementHistogramSharedContext.get(_jcEnclosing, nCoordLengthToScale, _item);

		int y1 = getHeight() - TICK_HEIGHT;
		int y2 = getHeight() - TEXT_BASELINE;

		g.setFont(SimpleCoverElementRenderer.fontSmallDefault);

		// Draws count+1 ticks. Tick 0 sits at x=0, and tick i sits at cellWidth*i+1 with the label
		// i*scale drawn 2 pixels to its left. With cell width 10 and scale 5, tick 3 is at x=31
		// and reads "15".
		for (int i  = 0; i <= context.getCellCount(); i++) {
			int x = (i > 0) ? context.getCellWidth() * i : -1;
			x++;
			g.drawLine(x, y1, x, getHeight() - 1);
			if (i > 0) {
				g.drawString(Integer.toString(i * context.gellCellScale()), x - 2, y2);
			}
		}
	}
}
