package com.lorderia.utils.ui.view;

import com.lorderia.utils.ui.UI;

import javax.swing.BorderFactory;
import javax.swing.JToolTip;

/**
 * A custom component to provide multi-line ToolTips for a component.
 */
class MultiLineToolTip extends JToolTip
{
	/**
	 * Constructs a ToolTip with a custom UI delegate.
	 * We are actually over-riding the norm by installing the MetalToolTipUI
	 * for all of the look and feels.
	 */
	public MultiLineToolTip()
	{
		setUI(new MultiLineToolTipUI());
		// This 1 px black line border replaces whatever border the look and feel would supply.
		setBorder(BorderFactory.createLineBorder(UI.black, 1));
	}
}
