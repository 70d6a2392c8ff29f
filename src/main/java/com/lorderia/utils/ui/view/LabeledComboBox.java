/*
 * Builds a horizontal row of a label, a fixed gap and an SnComboBox, exposing both parts so
 * callers can fill and read them; main shows two such rows in a demo frame that exits on close.
 */
package com.lorderia.utils.ui.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LabeledComboBox extends JPanel
{
  private SnJLabel _label;
  private SnComboBox _comboBox;

  public LabeledComboBox(String label)
  {
	// No item list means an empty combo box and the default 10-pixel gap.
	this(label, null);
  }

  public LabeledComboBox(String label, Object[] objList)
  {
	  this(label, objList, 10);
  }
  
  public LabeledComboBox(String label, Object[] objList, int nSpace)
  {
	setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	// Five pixels of empty space above and below and ten on each side frame the row.
	setBorder(BorderFactory.createEmptyBorder(5,10,5,10));
	_label = new SnJLabel(label);
	if (objList == null)
	  _comboBox = new SnComboBox();
	else
	  _comboBox = new SnComboBox(objList);
	add(_label);
	// A rigid strut of nSpace pixels keeps the label and the combo box apart.
	add(Box.createHorizontalStrut(nSpace));	
	add(_comboBox);
  }

  public SnComboBox getComboBox()
  {
	return _comboBox;
  }

  public JLabel getLabel()
  {
	return _label;
  }

  public static void main(String [] args)
  {
    JFrame frame = new JFrame("Labeled Text Field");
    frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
    frame.addWindowListener(new WindowAdapter()
	  {
		public void windowClosing(WindowEvent e)
		{
	      System.exit(0);
		}
	  });

	frame.getContentPane().add(new LabeledComboBox("Name:"));
	frame.getContentPane().add(new LabeledComboBox("Age:"));
	frame.pack();
	frame.show();
  }
}
