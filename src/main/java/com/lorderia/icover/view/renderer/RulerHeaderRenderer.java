/*
 * Stacks an existing table header renderer's component above a ruler component in one vertical
 * panel. Each header render first lets the wrapped renderer set up its component, then passes the
 * table to the ruler if the ruler is a glyph, and then runs the base class's selection and glyph
 * handling.
 */
package com.lorderia.icover.view.renderer;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class RulerHeaderRenderer extends DefaultGlyphPanelRenderer {

	private TableCellRenderer				_rendererOriginal;
	private Component						_componentOriginal;
	private Component						_glyphRuler;
	private static int N_TEMP = 0;
	public RulerHeaderRenderer(TableCellRenderer rendererOriginal, Component glyphRuler)
	{

		// VERTICAL is 1, which equals BoxLayout.Y_AXIS, so the array order below puts the header
		// component on top and the ruler underneath.
		super(SwingConstants.VERTICAL);

		_glyphRuler	= glyphRuler;

		_rendererOriginal = rendererOriginal;
		// The component fetched here, with a null table and placeholder text, is the one that is
		// laid out. Later renders only call the wrapped renderer, so changes show only if it
		// returns this same component each time.
		_componentOriginal = _rendererOriginal.getTableCellRendererComponent(null, " Initial ", false, false, -1, 0);

		Object[] aenc = {_componentOriginal, glyphRuler};

		setGlyphs(aenc);

		Dimension dimOriginalPreferred = _componentOriginal.getPreferredSize();
		// A width of Integer.MAX_VALUE lets the BoxLayout stretch the header across the column,
		// while the original preferred height is kept.
		if (_componentOriginal instanceof JComponent) {
			JComponent jcOriginalRenderer = (JComponent)_componentOriginal;
			Dimension dimMaximum = new Dimension(Integer.MAX_VALUE, dimOriginalPreferred.height);
			jcOriginalRenderer.setPreferredSize(dimMaximum);
			jcOriginalRenderer.setMaximumSize(dimMaximum);
		}

		Dimension dimOriginalMinimum = _componentOriginal.getMinimumSize();
		Dimension dimRulerMinimum = glyphRuler.getMinimumSize();

		// Takes the wider of the two minimum widths and adds the heights together, so sizes of
		// 40×18 and 1×18 give 40×36.
		setMinimumSize(new Dimension(Math.max(dimOriginalMinimum.width, dimRulerMinimum.width),
						dimOriginalMinimum.height + dimRulerMinimum.height));
	}

	public Component getTableCellRendererComponent(JTable table, Object oData, boolean bSelected, boolean bFocused, int nRow, int nCol) {

		// The wrapped component sits in the glyph list as a plain Component, so preparePaint skips
		// it and this call is the only way it receives the header value.
		_rendererOriginal.getTableCellRendererComponent(table, oData, bSelected, bFocused, nRow, nCol); // Important: forward to the original renderer

		// The table becomes the ruler's host, and that is where HistogramRulerGlyph reads its
		// cover element from.
		if (_glyphRuler instanceof IGlyphRenderer) {
			((IGlyphRenderer)_glyphRuler).setData(table, oData, bSelected, bFocused); // Important: forward to the ruler glyph
		}

		// Returns this panel, not the wrapped component, after recolouring it and handing the
		// value to its glyph children.
		return super.getTableCellRendererComponent(table, oData, bSelected, bFocused, nRow, nCol);
	}

}
