/*
 * Label that always uses the standard UI font and hands Swing the tooltip object obtained from
 * SnToolTip.getToolTip instead of a default JToolTip. Every constructor passes its arguments to
 * the matching JLabel constructor and then calls init, which applies the font, fetches the tooltip
 * and registers the label for tooltips.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

public class SnJLabel extends JLabel
implements IDebugMode
{
	private SnPopupMenuHandler
						_popupHandler ;
	
	
	// MEMBER VARIABLES
	private String		_sId			= ("") ;
	private boolean		_fActive		= false ;
	/**
	 * Filled once in init and returned by createToolTip on every request, so each tooltip this
	 * label shows uses the same object.
	 */
	private JToolTip 	_toolTipWidget ;
	
	public
	SnJLabel (String sText, Icon icoLabel, int nHorizontalAlignment)
	{
		super (sText, icoLabel, nHorizontalAlignment) ;
		init () ;
	}
	
	public
	SnJLabel (String sText, int nHorizontalAlignment)
	{
		super (sText, nHorizontalAlignment) ;
		init () ;
	}
	
	public
	SnJLabel (String sText)
	{
		super (sText) ;
		init () ;
	}
	
	public
	SnJLabel (Icon icoLabel, int nHorizontalAlignment)
	{
		super (icoLabel, nHorizontalAlignment) ;
		init () ;
	}
	
	public
	SnJLabel (Icon icoLabel)
	{
		super (icoLabel) ;
		init () ;
	}
	
	/**
	 * JLabel's no-argument constructor runs implicitly, giving an empty label before init applies
	 * the font and tooltip.
	 */
	public
	SnJLabel ()
	{
		init () ;
	}
	
	private void
	init ()
	{
		// set the default font
		setFont (UI.getFontStandard ()) ;

		// tooltip
		_toolTipWidget = SnToolTip.getToolTip () ;
		// Registers the label with the shared ToolTipManager so that hovering over it can bring up
		// its tooltip.
		ToolTipManager.sharedInstance ().registerComponent (this) ;

		return ;
	}
	
	/**
	 * Swing calls this whenever it needs a tooltip component for the label.
	 */
	public
	JToolTip createToolTip ()
	{ 
		return _toolTipWidget ; 
	}
	
	public static void
	main (String args[])
	{
		// Demo that shows two labels, the second with a tooltip containing an embedded newline.
		GeneralWindow win 			= new GeneralWindow ("SnJLabel", true) ;
		
		SnJLabel
		lbl	= new SnJLabel ("fld1") ;
		lbl.setToolTipText ("My Field") ;
		
		SnJLabel
		lbl2 = new SnJLabel ("fld2") ;
		lbl2.setToolTipText ("My Extended Field\nThis is a good field") ;
		
		win.getContentPane ().add (lbl) ;
		win.getContentPane ().add (lbl2) ;
		win.pack () ;
		win.show () ;
				
	}
	
}
