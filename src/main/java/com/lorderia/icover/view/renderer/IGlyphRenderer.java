package com.lorderia.icover.view.renderer;

import javax.swing.JComponent;

/**
 * Implemented by components inside a DefaultGlyphPanelRenderer that must receive the cell value.
 * It is called once per rendered cell, before painting.
 */
public interface IGlyphRenderer {

	/**
	 * Sets data for the glyphy.
	 *
	 * @param jcPassedIn       the component being rendered
	 * @param oData            generic data object
	 * @param bSelected   true if oData is a selected value
	 * @param bFocused     true if oData is a focused value
	 */
	void setData(JComponent jcPassedIn, Object oData, boolean bSelected, boolean bFocused);

}
