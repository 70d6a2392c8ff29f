/*
 * A label glyph whose minimum and maximum sizes are pinned to the preferred size measured from its
 * typical text, so a BoxLayout neither stretches nor shrinks it.
 */
package com.lorderia.icover.view.renderer;

import java.awt.Font;

public class FixedWidthLabelGlyph extends LabelGlyph {

	public FixedWidthLabelGlyph(String sInitialText, String sTypicalText, int nAlignment) {
		super(sInitialText, sTypicalText, nAlignment);
	}

	public FixedWidthLabelGlyph(String sInitialText, String sTypicalText, int nAlignment, Font fontToSet) {
		super(sInitialText, sTypicalText, nAlignment, fontToSet);
	}
	/**
	 * _dimPreferred stays null when the typical text is null, and then the sizes are left alone.
	 * The super constructor already calls this override, so the sizes are pinned from the start.
	 */
	protected void computePreferred()
	{
		super.computePreferred();
		if (_dimPreferred != null) {
		    setMaximumSize(_dimPreferred);
			setMinimumSize(_dimPreferred);
		}
	}

}
