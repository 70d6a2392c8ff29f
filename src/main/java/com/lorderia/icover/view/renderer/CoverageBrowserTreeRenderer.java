/*
 * Builds the coverage browser's tree cell renderer as one row of four glyphs: signal status,
 * quality icon, element icon and name. The panel it extends passes each rendered tree node to
 * every glyph, in the array's order.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.Font;

import javax.swing.SwingConstants;
import javax.swing.tree.TreeCellRenderer;

public class CoverageBrowserTreeRenderer extends DefaultGlyphPanelRenderer implements TreeCellRenderer, IDebugMode {

    public static Font fontDefault		= UI.getFontStandard();

	public CoverageBrowserTreeRenderer() {
		init();
	}

	private void init() 
	{
        // - signal status icon
        // - quality
        // - icon (rows, columns, histo)
        // - name
		CoverElementIconGlyph iconGlyph		= new CoverElementIconGlyph();
		// A right inset of 1 pixel, as an empty border, keeps the signal icon from touching the
		// quality icon.
		CoverElementSignalGlyph signalGlyph		= new CoverElementSignalGlyph(0,1);
		CoverElementQualityIconGlyph qualityGlyph = new CoverElementQualityIconGlyph();

		// The second string is only typical text used to measure the preferred width. The override
		// puts a leading space before the element name, and any value that is not an
		// ICoverElement, null included, shows a dash placeholder.
		LabelGlyph labelName           = new LabelGlyph("--------", "HHHHHHHHHHHHHHHHHHHHHHHHHHH", SwingConstants.LEFT, fontDefault) {
			public void setData(Object oData, boolean bSelected, boolean bFocused) 
			{
				if (oData instanceof ICoverElement) {
					String s = ((ICoverElement)oData).getName();
					setText(new StringBuffer(" ").append(s).toString());
				}
				else {
					setText("   -   ");
				}
			}
		};
		// Array order is the left-to-right order on screen, because init(Vector) adds the children
		// one after another to a BoxLayout whose default axis is 0 (X_AXIS).
		IGlyphRenderer[] glyphs = {
			   signalGlyph,
			   qualityGlyph,
			   iconGlyph, 
			   labelName
		   };

		setGlyphs(glyphs);
	}

}
