/*
 * Manages a single splash frame showing the splash image above a status row with a message and an
 * Exit button. The static show, setMessage and close methods each post their work with
 * invokeLater, so the one instance in _theSplashWindow is created, changed and disposed on the
 * event thread. setMessage does nothing while no window exists, and show does nothing once one
 * does. The constructor builds, packs and displays the window in one pass.
 */
package com.lorderia.icover.view;

import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnFontUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class SplashWindow extends JFrame implements ISpecman {
	/**
	 * Set and cleared only inside invokeLater runnables.
	 */
	private static SplashWindow _theSplashWindow = null;
	
	private JLabel _labelPlaceHolder;
	private JLabel _labelStatus;
	private JButton _buttonExit;
	private JPanel _panelStatus;
	
	/**
	 * Taken from the splash icon and used to fix the image label to exactly that size.
	 */
	private Dimension _imageDim = new Dimension(View.iconSplash.getIconWidth(), View.iconSplash.getIconHeight());
	private Dimension _windowDim = new Dimension(400,600);
		
	

	private static Font fontDefault = UI.getFontStandard();

	private boolean iAmValid() {
		return true;
	}


	/**
	 * Protected, so callers go through the static show method.
	 */
	protected SplashWindow(String message) {
		super();
		
		// Kept hidden while the contents are built; it becomes visible only after pack at the end.
		this.setVisible(false);
		this.setResizable(false);
		this.setLocation(100,100);
		

		// Initialize its content pane
		this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));


		// Create and configure all content components
		_labelPlaceHolder = new JLabel(View.iconSplash);
		_labelPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
		_labelPlaceHolder.setVerticalAlignment(SwingConstants.CENTER);
		
		_labelPlaceHolder.setMinimumSize(_imageDim);
		_labelPlaceHolder.setMaximumSize(_imageDim);
		_labelPlaceHolder.setPreferredSize(_imageDim);
		
		_labelPlaceHolder.setBorder(BorderFactory.createEtchedBorder());
		// The black background shows only because the label is made opaque below.
		_labelPlaceHolder.setBackground(View.black);

		_labelPlaceHolder.setOpaque(true);
		
		// Both children of the vertical BoxLayout use LEFT alignment so their edges line up.
		_labelPlaceHolder.setAlignmentX(Component.LEFT_ALIGNMENT);

		
		_panelStatus = new JPanel();
		_panelStatus.setLayout(new BoxLayout(_panelStatus, BoxLayout.X_AXIS));
		_panelStatus.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createEtchedBorder(),						// Outer etched frame
			BorderFactory.createEmptyBorder(5, 5, 5, 5)				// Inner empty frame
		));

		_labelStatus = new JLabel(message);
		_labelStatus.setHorizontalAlignment(SwingConstants.CENTER);
		_labelStatus.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		_labelStatus.setMaximumSize(new Dimension(1000,1000));
		_labelStatus.setAlignmentY(Component.TOP_ALIGNMENT);

		_buttonExit = new JButton("Exit");
		_buttonExit.setAlignmentY(Component.TOP_ALIGNMENT);
		
		_buttonExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ends the whole JVM, not just the splash window.
				System.exit(0);
			}
		});

		// The status row is as wide as the image; its height is the button's preferred height plus
		// 10, covering the 5-pixel top and bottom inner border, e.g. a 25-pixel button gives 35.
		SnDimension.setExactSize(_panelStatus, View.iconSplash.getIconWidth(), _buttonExit.getPreferredSize().height+10);

		_panelStatus.add(_labelStatus);
		_panelStatus.add(_buttonExit);
		
		_panelStatus.setAlignmentX(Component.LEFT_ALIGNMENT);

		// Initialize change fonts
		SnFontUtil.setFontDeep(_panelStatus, fontDefault);

		
		// Add all components to the window content pane
		this.getContentPane().add(_labelPlaceHolder);
		this.getContentPane().add(_panelStatus);


		// Complete the window content
		setTitle(" ");

		// Build needed layout
		pack();
		
		// Display the window
		this.setVisible(true);
	}
	
	
	
	public void setTheMessage(String message) {
		_labelStatus.setText(message);
	}


	/**
	 * If the window has not been created yet or is already closed, the message is dropped.
	 */
	public static void setMessage(final String message) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (_theSplashWindow != null)
					_theSplashWindow.setTheMessage(message);
			}
		});
	}

	
	public static void show(final String message) {
		// This null check runs on the caller's thread, before the posted runnable creates the
		// window.
		if (_theSplashWindow == null) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					_theSplashWindow = new SplashWindow(message);
				}
			});
		}
	}


	public static void close() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (_theSplashWindow != null) {
					_theSplashWindow.dispose();
					// Cleared after dispose so a later show can create a new window.
					_theSplashWindow = null;
				}
			}
		});
	}

	/////////////////////////////////////////////////
	// INTERFACE ISpecman
	//


	public boolean isValid() {
		return (super.isValid() && iAmValid());
	}
}
