package com.lorderia.html;

import com.lorderia.utils.ui.view.GeneralWindow;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class MyMain extends GeneralWindow 
											implements  ActionListener,
			   									HTMLMarkListener,
														HTMLCmdListener,
														HTMLLocationListener,
														WindowListener {

	private javax.swing.JButton _btnSearch;
	private javax.swing.JButton _btnEnsure;
	private javax.swing.JLabel _label;
	private javax.swing.JTextField _field;
	private javax.swing.JTextField _searchField;
	private HTMLPanel _panel;
	private String _curLoc;															


	/**
	 * pack() resizes the window to the preferred size of its contents after setSize, so the
	 * panels, not 400x400, decide the size at which show() opens it.
	 */
	public static void main(String argv[]) {

		MyMain main = new MyMain("MAIN");
		main.setSize(400,400);
		main.pack();
		main.show();
	}

	public MyMain(String sName) {
		super(sName,true);
		setVerticalLayout();
		// The initial location is "file:" followed by whatever HTMLPanel.fakeHtmlFile() returns.
		// The same string is loaded into the panel and shown in the field.
		_curLoc = (new StringBuffer("file:")).append(HTMLPanel.fakeHtmlFile()).toString();
		_btnSearch = new javax.swing.JButton("search");
		_btnEnsure = new javax.swing.JButton("Ensure");
		_label = new javax.swing.JLabel("Location:  ");
		_field = new javax.swing.JTextField();
		com.lorderia.utils.util.SnDimension.setFixedHeightSize(_field,25);
		_searchField = new javax.swing.JTextField();
		com.lorderia.utils.util.SnDimension.setFixedHeightSize(_searchField,25);
		_field.addActionListener(this);
		_btnSearch.addActionListener(this);
		_btnEnsure.addActionListener(this);
		// The field starts with the location plus eight trailing spaces. locationChanged later
		// replaces this with the bare event message.
		_field.setText((new StringBuffer(_curLoc))
			              .append("        ").toString());

		_panel = new HTMLPanel();
		_panel.addHTMLCmdListener(this);
		_panel.addHTMLMarkListener(this);
		_panel.addHTMLLocationListener(this);
		_panel.loadNewHTML(_curLoc);
		// Both content-pane children use x alignment 0.0, so a vertical layout lines up their left
		// edges.
		_panel.setAlignmentX(0.0f);
		javax.swing.JPanel stam = new javax.swing.JPanel();
		stam.setAlignmentX(0.0f);
		stam.setLayout(new javax.swing.BoxLayout(stam,javax.swing.BoxLayout.Y_AXIS));
		stam.add(_label);
		stam.add(_field);
		stam.add(_btnSearch);
		stam.add(_btnEnsure);
		stam.add(_searchField);
		getContentPane().add(_panel);
		getContentPane().add(stam);
		// System.exit runs only when a windowClosed event arrives, which needs the window to be
		// disposed. windowClosing itself does nothing here.
		this.addWindowListener(this);
		// Runs after the content is loaded and added, so the view starts scrolled to the top.
		_panel.ensureVisiblePoint(new Point(0,0));
	}

	/**
	 * Enter in the location field, "search" and "Ensure" all run this same code. It scrolls to the
	 * height typed in _searchField, and the location text is ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		try {

			// Empty or non-numeric text throws NumberFormatException. The catch swallows it, and
			// any failure from the scroll calls too, so the action does nothing.
			int h = Integer.parseInt(_searchField.getText());
			// For "250" this makes rect (0,0,10,250) visible on the container, then point (0,250)
			// on the panel.
			_panel.getContainer().ensureVisibleRect(0,0,10,h);
			_panel.ensureVisiblePoint(new java.awt.Point(0,h));
		}
		catch (Exception e1) {
			return;
		}
	}

	public void sn_mark(HTMLEvent event) {
		System.out.println((new StringBuffer("I caugth an sn_mark  event :  ")).append(event.getMsg()).toString());
	}

	public void sn_cmd(HTMLEvent event) {
		System.out.println((new StringBuffer("I caugth an sn_cmd event :  ")).append(event.getMsg()).toString());
	}

	public void locationChanged(HTMLEvent event) {
		System.out.println((new StringBuffer("location changed ")).append(event.getMsg()).toString());
		_field.setText(event.getMsg());
		// Invalidate and repaint so the new text shows at once.
		_field.invalidate();
		_field.repaint();
	}

	/**
	 * Called just after the window has been opened. 
	 * @param we window event
	 */
	public void windowOpened(WindowEvent we) {}

	/**
	 * Called just before the window is closed. 
	 * @param we window event
	 */
	public void windowClosing(WindowEvent we) {}

	/**
	 * Called just after the window has been closed; exits the program. 
	 * @param we window event
	 */
	public void windowClosed(WindowEvent we) { System.exit(0); }

	/**
	 * Called when the window is minimized 
	 * (changed from normal state to iconified state). 
	 * @param we window event
	 */
	public void windowIconified(WindowEvent we) {}


	/**
	 * Called when the window is restored 
	 * (changed from iconified state to normal state). 
	 * @param we window event
	 */
	public void windowDeiconified(WindowEvent we) {}

	/**
	 * Called when the window becomes the active window. 
	 * @param we window event
	 */
	public void windowActivated(WindowEvent we) {}
	/**
	 * Called when the window becomes the inactive window. 
	 * @param we window event
	 */
	public void windowDeactivated(WindowEvent we) {}
}
