/*
 * Shared GUI defaults held as public static constants: a palette of named colors, plus sizes for
 * rows, icon-only buttons, toolbar gaps and unbounded extents, the first two derived from the
 * standard font.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.ui.UI;

import java.awt.Color;
import java.awt.Dimension;

public class GeneralProperties
{
	// ---------------------------------------------------------------------
	// GUI Default Values.                                                [ )
	// ---------------------------------------------------------------------

	// ---------------------------------------------------------------------
// BEGIN: Color Defaults.                                             [ )
// ---------------------------------------------------------------------

	public static final Color black = Color.black ;
	public static final Color blue = Color.blue ;
	/**
	 * Custom colors use 0 to 255 RGB components, and 128 gives the half-intensity dark variants.
	 */
	public static final Color darkBlue = new Color(0 , 0 , 128) ;
	public static final Color cyan = Color.cyan ;
	public static final Color darkCyan = new Color(0 , 128 , 128) ;
	public static final Color darkGray = Color.darkGray ;
	public static final Color gray = Color.gray ;
	public static final Color green = Color.green ;
	public static final Color darkGreen = new Color(0 , 128 , 0) ;
	public static final Color lightGray = Color.lightGray ;
	public static final Color veryLightGray = new Color(220 , 220 , 220) ;
	public static final Color magenta = Color.magenta ;
	public static final Color darkMagenta = new Color(128 , 0 , 128) ;
	public static final Color orange = Color.orange ;
	public static final Color pink = Color.pink ;
	public static final Color red = Color.red ;
	public static final Color darkRed = new Color(128 , 0 , 0) ;
	public static final Color white = Color.white ;
	public static final Color yellow = Color.yellow ;
	public static final Color lightYellow = new Color(255 , 255 , 128) ;
	public static final Color veryLightYellow = new Color(255 , 255 , 196) ;
	public static final Color veryLightGreen = new Color(51 , 255 , 160) ;
	public static final Color veryLightRed = new Color(255, 195, 200);
	public static final Color lightYellowGray = new Color(235, 235, 144) ; 
	public static final Color lightOrange = new Color(255, 208, 138) ;
	public static final Color lightGreen = new Color(177, 240, 162);

	/**
	 * Grey background for a details area, darker than lightGray (192) and lighter than gray (128).
	 */
	public static final Color colorBgDetailsArea = new Color(175, 175, 175) ;

	// ---------------------------------------------------------------------
// END: Color Defaults.                                               ( )
// ---------------------------------------------------------------------

	// dimensions of buttons with icons and no text
	public static final int DEFAULT_ROW_HEIGHT = UI.getStandardFontSize().height + 7;
	/**
	 * Square, 4 pixels larger than a row in each dimension, so the 19-pixel row above gives a 23
	 * by 23 button.
	 */
	public static final Dimension dimSmallIconButton =
		new Dimension(DEFAULT_ROW_HEIGHT + 4, DEFAULT_ROW_HEIGHT + 4);

	
	// small separator in toolbar	
	public static final Dimension dimToolbarSmallSeparator = new Dimension(5,0);

		
	/**
	 * Largest possible size, for use as a maximum size so a layout such as BoxLayout may stretch a
	 * component freely in both directions.
	 */
	public static final Dimension dimUnlimited = new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE) ;
	
}
