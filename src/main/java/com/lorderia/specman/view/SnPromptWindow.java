/*
 * Shows an SnPromptEntry above a row holding a Close button, in a frame kept as one shared
 * instance in _instance. createWindow builds the frame on the first call, and the constructor
 * makes it visible. Every call then moves the frame to the given position. The Close button and
 * the window-closing event both go through closeWindow, which disposes the frame and clears
 * _instance, so the next createWindow builds a fresh one. main starts Snorb unless CommStarter
 * reports stub mode, then opens the window.
 */
package com.lorderia.specman.view;

import com.lorderia.utils.comm.CommStarter;
import com.lorderia.utils.snorb.Snorb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SnPromptWindow extends JFrame {
	SnPromptEntry	_specmanPromptEntry = new SnPromptEntry();
	JPanel					_buttonsPanel;
	JButton					_closeButton = new JButton("Close");
	
	private boolean _disposed = false;
	
	/**
	 * Single shared frame; null before the first createWindow and again after closeWindow.
	 */
	private static SnPromptWindow _instance = null;
	
	public static SnPromptWindow createWindow() {
		return createWindow(100,50);
	}
	
	/**
	 * Repeated calls reuse the existing frame and only relocate it; the no-argument form uses 100,
	 * 50.
	 */
	public static SnPromptWindow createWindow(int nX, int nY) {
		if ( _instance == null ) {
			_instance = new SnPromptWindow();
		}
		_instance.setLocation(nX,nY);
		return _instance;
	}

	/**
	 * Private, so frames are made only through createWindow.
	 */
	private SnPromptWindow() {
		super("Specman Prompt Window");
		getContentPane().setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));
		
		_specmanPromptEntry.setAlignmentX(LEFT_ALIGNMENT);
		
		_buttonsPanel = new JPanel();
		_buttonsPanel.setLayout(new BoxLayout(_buttonsPanel,BoxLayout.X_AXIS));
		_closeButton.setAlignmentY(TOP_ALIGNMENT);
		_buttonsPanel.add(_closeButton);
		_buttonsPanel.setAlignmentX(LEFT_ALIGNMENT);
		
		
		getContentPane().add(_specmanPromptEntry);
		getContentPane().add(_buttonsPanel);
		// pack sizes the frame from the two children's preferred sizes before it is shown.
		pack();
		
		this.addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent event) {
					closeWindow();
				}
		}); 

		
		_closeButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				closeWindow();
			}
		});
		// The frame becomes visible as soon as it is constructed, after packing and with both
		// close listeners attached.
		show();
	}
	
	/**
	 * Static, so both listeners act on whatever _instance is current; once _instance is null,
	 * further calls do nothing.
	 */
	private static void closeWindow() {
		if ( _instance != null ) {
		  if ( _instance._disposed != true ) {
				_instance.dispose();
			}
			_instance = null;
		} 	
	}

	public static void main(String[] args) {
		// Snorb is started only when CommStarter reports that it is not in stub mode.
		if ( !new CommStarter(args,"Specman Prompt Window","1.0").isStubMode() ) Snorb.start(50);
		// the demo ends when its window is closed
		createWindow().addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent event) {
				System.exit(0);
			}
		});
	}

}
