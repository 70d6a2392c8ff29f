package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.model.ISnFrame;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Modal dialog that registers a busy listener for its lifetime and removes it again in
 * closeWindow.
 */
public class SnDialog extends JDialog
implements IDebugMode, ISnFrame
{
	private boolean		_fExitOnClose		= false ;
	private PropertyChangeListener
						_listenerBusy;
	
	public
	SnDialog (JFrame parent, String sTitle)
	{
		super (parent, sTitle, true /* modal */) ;
		
		setVerticalLayout () ;
		
		// The listener must be stored before registering, because registerBusyListener reads it
		// back through getBusyListener; in the other order it would see null and register nothing.
		_listenerBusy	= SnFrameUtils.createBusyListener (this) ;
		SnFrameUtils.registerBusyListener (this) ;
		SnFrameUtils.prepareGlassPane (this) ;			
		
		// listeners
		addWindowListener (
					new WindowAdapter () 
					{
						// Routes the close box through closeWindow so the busy listener is also
						// removed on that path.
						public void windowClosing (WindowEvent e)
						{
							closeWindow () ;
						}
					}) ;
	}
	
	public void
	closeWindow ()
	{
		// Unregister before exiting or disposing, so the busy status keeps no listener for a
		// closed dialog.
		SnFrameUtils.unregisterBusyListener (this) ;
		
		if (_fExitOnClose)
		{
			System.exit (0) ;
		}
		else
		{
			dispose () ;
		}
	}
	
	//
	// DESC: If fExitOnClose is true, System.exit(0) will be called when this window is closed,
	//		 otherwise, dispose() will be called.
	//
	public void
	setExitOnClose (boolean fExitOnClose)
	{
		_fExitOnClose = fExitOnClose ;
		return ;
	}
	
	public void
	setHorizontalLayout ()
	{
		getContentPane ().setLayout (new BoxLayout (getContentPane (), BoxLayout.X_AXIS)) ;
	}
	
	public void
	setVerticalLayout ()
	{
		getContentPane ().setLayout (new BoxLayout (getContentPane (), BoxLayout.Y_AXIS)) ;
	}
	
	
	
	/* ---------------------------------------------------------------------
	 * INTERFACE METHODS - ISnFrame
	 * --------------------------------------------------------------------- */
	
	/**
	 * This method allows this window handler to tell the application
	 * who should listen to busy changes in this window.
	 * 
	 * @return
	 * 		The property change listener to register to listen to this window specifically.
	 */
	public PropertyChangeListener
	getBusyListener ()
	{
		return _listenerBusy ;
	}
	
	
	
	public static void
	main (String args[])
	{
		final com.lorderia.utils.ui.view.SnWindow win = new com.lorderia.utils.ui.view.SnWindow ("SnDialog Test") ;
		win.setSize (100, 100) ;
		win.show () ;
		
		final com.lorderia.utils.ui.view.SnDialog dialog = new com.lorderia.utils.ui.view.SnDialog (win, "SnDialog") ;
 		dialog.setLocation (200, 200) ;
		dialog.setSize (100, 100) ;
		// The dialog is modal, so this call blocks until it is closed.
		dialog.show () ;
	}		
}
