/*
 * Picks the status icon and tooltip for one coverage element each time a renderer passes it a
 * row's value. The checks run in a fixed order, so an illegal bucket wins over any quality grade.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.Quality;
import com.lorderia.icover.view.View;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class CoverElementSignalGlyph extends AbsGlyphRenderer {

	public static Dimension DIMENSION_PREFERRED;

	public CoverElementSignalGlyph(int nLeftInset, int nRightInset)
	{
		setBorder(BorderFactory.createEmptyBorder(0,nLeftInset,0,nRightInset));
	}
	public CoverElementSignalGlyph()
	{
	}


	/**
	 * oData must be an ICoverElement or null, since any other type fails at the cast. The order of
	 * checks is: illegal bucket first, then a gradable quality as full, empty or partial, and
	 * otherwise the ungradable icon with no tooltip.
	 */
	public void setData(Object oData, boolean bSelected, boolean bFocused)
	{
		super.setData(oData, bSelected, bFocused);

		if (oData != null) {
			ICoverElement ice = (ICoverElement)oData;
			Quality quality = ice.getQuality();
			if (CoverElementUtil.isIllegalBucket(ice)) {
				setIcon(View.iconSignalIllegal);
				setToolTipText("Illegal Coverage");
			}
			else if (quality.isGradable()) {
				if (quality.isFull()) {
					setIcon(View.iconSignalFull);
					setToolTipText("Complete Coverage");
				}
				else if (quality.isEmpty()) {
					setIcon(View.iconSignalEmpty);
					setToolTipText("No Coverage");
				}
				else {
					setIcon(View.iconSignalPartial);
					setToolTipText("Partial Coverage");
				}
			}
			else {
				setIcon(View.iconSignalUngradable);
				setToolTipText(null);
			}
		}
		else {
			setIcon(View.iconSignalUngradable);
		}
	}
}
