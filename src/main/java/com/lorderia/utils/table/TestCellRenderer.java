/*
 * Renderer that lays out three glyphs in a row: an icon, a label showing the object given to the
 * constructor, and a second icon. getTableCellRenderer ignores its arguments and returns this same
 * instance, so every cell it draws shows that one object.
 */
package com.lorderia.utils.table;

import com.lorderia.icover.view.renderer.DefaultGlyphPanelRenderer;
import com.lorderia.icover.view.renderer.IGlyphRenderer;
import com.lorderia.icover.view.renderer.LabelGlyph;
import com.lorderia.utils.ui.UI;

import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public class TestCellRenderer extends DefaultGlyphPanelRenderer {

	/**
	 * Read once, when the class loads.
	 */
	public static Font fontDefault			= UI.getFontStandard();

	TableIconGlyph firstGlyphIcon;
	TableIconGlyph secondGlyphIcon;
	LabelGlyph glyphText;	
	
	Object obj;
    public TestCellRenderer(Object value) {
    	super();
    	obj = value;
    	init();
    }

	private void init() {
		ImageIcon testIcon = new ImageIcon("iconsmallcategory.gif");

		// firstGlyphIcon
		firstGlyphIcon = new TableIconGlyph(2,2);
		firstGlyphIcon.setData(testIcon,false,false);
		
		// secondGlyphIcon
		testIcon = new ImageIcon("iconsmallproperties.gif");
		secondGlyphIcon = new TableIconGlyph(2,2);
		secondGlyphIcon.setData(testIcon,false,false);
		
		// glyphText
		glyphText  = new LabelGlyph("My cell data","HHHHHHHHHHHHHHHHHH", 2);
		glyphText.setData(obj,false, false);
		
		// The array order sets the on-screen order: first icon, label, second icon.
		setGlyphs(new IGlyphRenderer[] {firstGlyphIcon,glyphText,secondGlyphIcon});
	}   

	public Component getTableCellRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		return this;
	}
}
