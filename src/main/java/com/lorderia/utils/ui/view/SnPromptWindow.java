/*
 * Frame shared through the static _instance that holds a prompt entry panel above a Close button.
 * createWindow builds the frame on first use, and the constructor packs and shows it; later calls
 * only move it. Both the Close button and the window's close box call the static closeWindow,
 * which disposes the frame and clears _instance so that the next createWindow builds a new one.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.snorb.Snorb;
import com.lorderia.utils.snorb.testapp.CommStarter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SnPromptWindow extends JFrame
{
    /**
     * Created in a field initializer, so it exists before the constructor body sets its alignment
     * and adds it to the frame.
     */
    SnPromptEntry _specmanPromptEntry = new SnPromptEntry () ;
    
    JPanel
    _buttonsPanel ;
    
    JButton
    _closeButton = new JButton ("Close") ;
    
    private boolean
    _disposed = false ;
    
    private static com.lorderia.utils.ui.view.SnPromptWindow
    _instance ;
    
    public static com.lorderia.utils.ui.view.SnPromptWindow
    createWindow ()
    {
        // Default position: x=100, y=30.
        return SnPromptWindow.createWindow (100, 30) ;
    }
    
    public static com.lorderia.utils.ui.view.SnPromptWindow
    createWindow (int x, int y)
    {
        // Only the first call builds the frame; later calls reuse it and just move it to the given
        // location.
        if (_instance == null)
        {
            _instance = new SnPromptWindow () ;
        }
        _instance.setLocation (x, y) ;
        return _instance ;
    }

    private
    SnPromptWindow ()
    {
        super ("Specman Prompt Window") ;
        
        // set this frame's layout
        getContentPane ().setLayout (new BoxLayout (getContentPane (), BoxLayout.Y_AXIS)) ;
        
        
        // add specman prompt entry
        _specmanPromptEntry.setAlignmentX (0.0f) ;
        
        
        // add close button
        _buttonsPanel	= new JPanel () ;
        _buttonsPanel.setLayout (new BoxLayout (_buttonsPanel, BoxLayout.X_AXIS)) ;
        _closeButton.setAlignmentY (0.0f) ;
        _buttonsPanel.add (_closeButton) ;
        _buttonsPanel.setAlignmentX (0.0f) ;
        
        
        getContentPane ().add (_specmanPromptEntry) ;
        getContentPane ().add (_buttonsPanel) ;
        // Packing before showing sizes the frame from its children's preferred sizes, including
        // the entry panel's 400 by 55.
        pack () ;
        show () ;        
        
        // add listeners
        addWindowListener (
                        new WindowAdapter ()
                        {
                            public void
                            windowClosing (WindowEvent evt)
                            {
                                // Works on the static _instance rather than on this frame.
                                com.lorderia.utils.ui.view.SnPromptWindow.closeWindow () ;
                            }
                        }) ;
        _closeButton.addActionListener (
                        new ActionListener ()
                        {
                            public void
                            actionPerformed (ActionEvent evt)
                            {
                                // Does the same as closing the window from its title bar.
                                com.lorderia.utils.ui.view.SnPromptWindow.closeWindow () ;
                            }
                        }) ;
                        
    }
    
    /**
     * Closes this window.
     */
    private static void
    closeWindow ()
    {
        if (_instance != null)
        {
            if (!_instance._disposed)
            {
	            _instance.dispose () ;
            }
            // Clearing the reference makes the next createWindow call build a new frame.
            _instance = null ;
        }
    }

  /**	
     * Standard main entrypoint.
     * @param args
     */
    public static void 
    main (String[] args)
    {    
    	// CommStarter receives the command-line args, a name and a version, and Snorb is started
    	// before the window is built.
    	new CommStarter (args, "Test_SpecmanCommand", "1.0") ;
        Snorb.start (50) ;
    	
        new SnPromptWindow () ;
    }
}
