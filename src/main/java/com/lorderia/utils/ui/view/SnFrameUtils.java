package com.lorderia.utils.ui.view;

import com.lorderia.jspecview.JSpecview;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.model.ISnFrame;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyChangeListener;

/**
 * Static helpers for ISnFrame windows: glass pane setup and busy-listener registration.
 */
public class SnFrameUtils implements IDebugMode
{
	/**
	 * Prepares the glass pane on the given frame.
	 *
	 * @param frame
	 * 		The frame to prepare the glass pane for.
	 */
	static public void 
	prepareGlassPane (ISnFrame frame)
	{
	  // We prepare the glass pane. First we get the glass pane.
	  final Component glassPane = frame.getGlassPane ();
	  // These settings take effect only while the glass pane is visible; this method does not make
	  // it visible.
	  Assert.print ("PREP="+glassPane) ;
	
	  // Change the cursor over the glass pane to the wait cursor.
	  glassPane.setCursor (Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));
	
	  // MouseListener: Block mouse activity.
	  glassPane.addMouseListener (
		new MouseAdapter ()
		{
		  // A click on the visible glass pane is caught here instead of reaching the components
		  // below, and it beeps.
		  public void 
		  mouseClicked (MouseEvent e)
		  { 
			Assert.print ("BEEP") ;
			Toolkit.getDefaultToolkit ().beep();
		  }
		}
	  );
	
	  // KeyListener: Block keyboard activity.
	  glassPane.addKeyListener (
		new KeyAdapter ()
		{
		  // Key events arrive here only while the glass pane has keyboard focus.
		  public void 
		  keyTyped (KeyEvent e)
		  { 
			Assert.print ("BEEP") ;
			Toolkit.getDefaultToolkit ().beep();			
		  }
		}
	  );
	
	  // MouseMotionListener: Effectively block dragging.
	  glassPane.addMouseMotionListener (
		new MouseMotionAdapter ()
		{
		  // This scheme exploits the fact, that in order to initiate dragging
		  // the left-mouse button must be pressed over a component. Though we
		  // can't catch/prevent dragging, it will never initiate, because we
		  // will catch the mouse-presses.
		}
	  );
	}
	
	/**
	 * Registers this window as a listener for busy animations.
	 *
	 */
	public static void
	registerBusyListener (ISnFrame frame)
	{
		PropertyChangeListener listenerBusy	= frame.getBusyListener () ;
		// A null listener means nothing is registered; unregister makes the same check, so the two
		// stay paired.
		if (listenerBusy != null)
		{
			JSpecview.getBusyStatus ().addListener (listenerBusy) ;
		}
	}
	
	/**
	 * Unregisters this window as a listener for busy animations.
	 *
	 */
	public static void
	unregisterBusyListener (ISnFrame frame)
	{
		PropertyChangeListener listenerBusy	= frame.getBusyListener () ;
		if (listenerBusy != null)
		{
			JSpecview.getBusyStatus ().removeListener (listenerBusy) ;
		}
	}
	
	/**
	 * Returns a default handler for busy events for this window.
	 *
	 */
	public static PropertyChangeListener
	createBusyListener (ISnFrame frame)
	{
		// Each call returns a new handler, so a window must keep the one it registered and remove
		// that same instance.
		return new BusyChangeHandler (frame) ;
	}

}
