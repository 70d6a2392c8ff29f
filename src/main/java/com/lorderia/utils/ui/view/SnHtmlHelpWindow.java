package com.lorderia.utils.ui.view;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * Pops up a window with a specific html file displayed in it.
 * 
 */
public class SnHtmlHelpWindow extends SnWindow 
{
	private SimpleHTMLViewer	_htmlview ;
	
	// singleton instance
	private static SnHtmlHelpWindow
						__instance ;
	private final static Dimension
						_dimWin	= new Dimension (900, 650) ;
	/**
	 * Looked up on the first setHtmlFile and reused after that as the class passed to loadURL.
	 */
	static Class
						uiClass ;
	
	/**
	 * Creates a help system window which will render the given html file content.
	 * 
	 * @param htmlFile	The html file to display.
	 */
	private
	SnHtmlHelpWindow (String htmlFile)
	{
		super ("Help Window") ;
		
		// Stays hidden while content is loaded and the window is sized; the constructor shows it
		// at the end.
		setVisible (false) ;

		// set up scroll panel
		_htmlview = new SimpleHTMLViewer () ;
		_htmlview.setBorder (
				BorderFactory.createCompoundBorder (
						BorderFactory.createEtchedBorder (),
						BorderFactory.createEmptyBorder (5, 5, 5, 5)
						)
					) ;
		_htmlview.setAlignmentX (0.0f) ;
		setHtmlFile (htmlFile) ;
		
		JScrollPane scrpane = new JScrollPane (_htmlview) ;
		scrpane.setAutoscrolls (true) ;
		
		// add scroll pane to this
		getContentPane ().add (scrpane) ;
		
		// resize and position
		setResizable (true) ;
		setSize (_dimWin) ;
		setLocation (50, 50) ;
		
		// The constructor shows the window, so openWindow always returns a visible window.
		show () ;
	}
	
	private void
	setHtmlFile (String htmlFile)
	{
		_htmlview.loadURL (uiClass!=null?uiClass:(uiClass=loadClass("com.lorderia.utils.ui.UI")), htmlFile) ;
		
		return ;
	}
	
	/**
	 * Closes this HTML window.
	 * <p>
	 * Overrides {@link com.lorderia.utils.ui.view.SnWindow#closeWindow}.
	 * 
	 */
	public void
	closeWindow ()
	{
		super.closeWindow () ;
		
		// Clearing the singleton makes the next openWindow build a new window instead of reusing a
		// closed one.
		__instance	= null ;
	}
	
	/**
	 * Opens this singleton help window with the given html file.
	 * <p>
	 * If the window is already open, the given html file will simply be loaded into the textpane.
	 * 
	 * @param htmlFile	The html file to load.
	 * 
	 * @return
	 * 		The instance of the HtmlHelpWindow.
	 */
	public static SnHtmlHelpWindow
	openWindow (String htmlFile)
	{
		// An open window is reused: only its content changes, and its size and position stay as
		// they are.
		if (__instance != null)
		{
			// window is already open.  just set the file
			__instance.setHtmlFile (htmlFile) ;
		}
		else
		{
			// open new window
			__instance = new SnHtmlHelpWindow (htmlFile) ;
		}
		__instance.toFront () ;
		return __instance ;
	}
	
	/**
	 * Main test driver.
	 * 
	 * @param args
	 * 		Command line args.
	 */
	public static void
	main (String[] args)
	{
		// Test driver; exit on close ends the process when the window is closed.
		openWindow ("html_help_test.html").setExitOnClose (true) ;		
	}
	
	// Resolves the class with the given name.
	static Class loadClass (String sClass)
	{
    	try
    	{
    		return Class.forName (sClass) ;
    	}
    	catch (ClassNotFoundException e)
    	{
    		// Rethrown as an unchecked error, so the lazy lookup in setHtmlFile needs no throws
    		// clause. A missing class makes the load fail.
    		throw new NoClassDefFoundError (e.getMessage ()) ;
    	}
	}
}
