/*
 * Shows one About window with the splash image above a panel holding version and build-date text
 * and a Close button. open() creates the window on first use, keeps it in a static field and
 * brings it to the front. close() hides it, disposes it and clears that field, so the next open()
 * builds a new window with freshly read texts. The private constructor builds the layout, fills
 * the label through setTexts and shows the window.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.Coverage;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnFontUtil;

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

public class AboutBox extends JFrame implements ISpecman
{
	/**
	 * The one shared window: null while no About window exists, set by open() and cleared again by
	 * close().
	 */
	private static 	AboutBox 	ABOUTBOX_INSTANCE 	= null;
	private	 		JLabel		_labelPlaceHolder;
	private			JButton		_buttonExit;
	private 		JLabel		_label;
	/**
	 * Taken from the splash icon's size and used as minimum, maximum and preferred size, so the
	 * BoxLayout neither stretches nor squeezes the image label.
	 */
	private 		Dimension	_imageDim	= new Dimension (View.iconSplash.getIconWidth(), View.iconSplash.getIconHeight());

	private static	Font		fontDefault	= UI.getFontStandard();




	private boolean iAmValid () { return true; }


	/**
	 * Private, so instances come only from open(), which keeps a single window.
	 */
	private AboutBox ()
	{

		getContentPane().setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));

		_labelPlaceHolder = new JLabel (View.iconSplash);
		_labelPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
		_labelPlaceHolder.setVerticalAlignment(SwingConstants.CENTER);

		_labelPlaceHolder.setMinimumSize(_imageDim);
	    _labelPlaceHolder.setMaximumSize(_imageDim);
	    _labelPlaceHolder.setPreferredSize(_imageDim);
	    _labelPlaceHolder.setBorder(BorderFactory.createEtchedBorder());
	    // The black background shows only because the label is also made opaque just below.
	    _labelPlaceHolder.setBackground(View.black);
	    _labelPlaceHolder.setOpaque(true);


		JPanel jPanel1 = new JPanel();
	    jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.X_AXIS));

	    jPanel1.setBorder(javax.swing.BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),BorderFactory.createEmptyBorder(4,4,4,4)));
			_label = new JLabel();
			_label.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			// A large maximum lets the horizontal BoxLayout give the label the width the button
			// does not use.
			_label.setMaximumSize(new Dimension(1000,1000));
			// Y alignment 0 here and on the button top-aligns both in the row.
			_label.setAlignmentY(.0f);
			_label.setBackground(jPanel1.getBackground());
			_label.setVerticalTextPosition(JLabel.TOP);

			// Must run before the panel is sized below, because that sizing reads the label's
			// preferred size, which depends on the text.
			setTexts ();


	    	// Close button
				_buttonExit = new JButton("Close");
				_buttonExit.setAlignmentY(.0f);
				_buttonExit.addActionListener(new ActionListener ()
					{
						public void actionPerformed(ActionEvent event)
							{	close ();	}
					});

	    // The width is the wider of image and text, and the height is the text height plus 50; for
	    // example, an image 400 wide and a label of 350x120 give a 400x170 panel.
	    SnDimension.setExactSize (jPanel1, (Math.max(View.iconSplash.getIconWidth(), _label.getPreferredSize().width)),
	   	    (_label.getPreferredSize().height + 50));
	    jPanel1.add (_label);
	    jPanel1.add (_buttonExit);

		jPanel1.setAlignmentX (.0f);
		SnFontUtil.setFontDeep (jPanel1, fontDefault);

	    getContentPane().add(_labelPlaceHolder);
	    getContentPane().add(jPanel1);

		setTitle ("About IPcover");
		setResizable (false);
		setLocation(100,100);

	    pack ();

	    setVisible (true);
	}

	public static void open ()
	{
		if ((ABOUTBOX_INSTANCE == null))
			{	ABOUTBOX_INSTANCE 	= new AboutBox ();	}
		ABOUTBOX_INSTANCE.toFront();
		ABOUTBOX_INSTANCE.setVisible(true);
	}

	public static void close()
	{
		if (ABOUTBOX_INSTANCE != null)
			{
				ABOUTBOX_INSTANCE.setVisible(false);
				ABOUTBOX_INSTANCE.dispose();
				ABOUTBOX_INSTANCE = null;
			}
	}

	public boolean isValid ()
		{	return super.isValid() && iAmValid();	}

	/**
	 * Builds the label as part0 + version + part1 + build date + part2 from
	 * View.AST_ABOUTBOX_LABEL, so that array needs at least three entries.
	 */
	private void setTexts ()
	{
		String 		ver		= Coverage.getVersion();
		String		date	= Coverage.getBuildDate();

		String [] infopart = View.AST_ABOUTBOX_LABEL;

		String labelText =
						new StringBuffer (String.valueOf (infopart [0])) .append (ver) .
						append (infopart [1]) .append (date) .
						append(infopart [2]) .toString();

		_label.setText(labelText);
	}
}
