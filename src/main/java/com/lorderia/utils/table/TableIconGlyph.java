/*
 * Glyph renderer that shows an Icon value in a foreground color chosen by selection state.
 */
package com.lorderia.utils.table;

import com.lorderia.icover.view.View;
import com.lorderia.icover.view.renderer.AbsGlyphRenderer;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Icon;

public class TableIconGlyph extends AbsGlyphRenderer {

    public static Dimension DIMENSION_PREFERRED = null;

    public TableIconGlyph(int hGap, int vGap) {
		super();
		// The insets are top 0, left hGap, bottom 0, right vGap, so vGap pads the right side.
		setBorder(BorderFactory.createEmptyBorder(0,hGap,0,vGap));
    }

    public TableIconGlyph() {
		super();
    }

    public void TsetData(Object value, boolean isSelected, boolean hasFocus) {
		super.setData(value,isSelected,hasFocus);
		// A null value keeps the previously set icon. A non-null value must be an Icon, or the
		// cast throws ClassCastException.
		if (value != null) {
			setIcon((Icon)value);
		}
		setForeground(isSelected ? View.SelFgColor : View.NSelFgColor);		
    }

}
