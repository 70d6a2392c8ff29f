/*
 * Builds a transparent horizontal row of a label, a fixed gap and a text field, both in the
 * standard UI font, and caps the row's height so vertical box layouts do not stretch it; getText
 * and setText pass straight to the field.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.ui.UI;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LabeledTextField extends JPanel
{
  private SnJLabel _label;
  private SnTextField _textField;

  public LabeledTextField(String label, String text, int nCols)
  {
	this(label, text, nCols, 10);
  }

  public LabeledTextField(String label, String text, int nCols, int nSpace)
  {
	setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
	setBorder(BorderFactory.createEmptyBorder(5,10,5,10));
	_label = new SnJLabel(label);
	_label.setOpaque(false);
	setOpaque(false);
	// Picks the field width: a positive nCols is used as given; otherwise null or empty text gets
	// a default field, -1 lets the text alone size it, and any other value uses the text length,
	// so nCols 0 with "35" gives 2 columns.
	if (nCols > 0)
	  _textField = new SnTextField(text, nCols);
	else if ((text == null) || (text.equals("")))
	  _textField = new SnTextField();
	else if (nCols == -1)
	  _textField = new SnTextField(text);
	else
	  _textField = new SnTextField(text, text.length());
	_textField.setMargin(new Insets(1,3,1,1));
	_textField.setFont(UI.getFontStandard());
	_label.setFont(UI.getFontStandard());
	// Height comes from the panel's own font, not the standard font set on the children, and the
	// 12 pixels cover the 10-pixel vertical border plus 2.
	int nHeight = getFontMetrics(getFont()).getHeight();
	setMaximumSize(new Dimension(Integer.MAX_VALUE, nHeight + 12));
	add(_label);
	add(Box.createHorizontalStrut(nSpace));	
	add(_textField);
  }

  public String getText()
  {
	return _textField.getText();
  }

  public void setText(String text)
  {
	_textField.setText(text);
  }

  public SnTextField getTextField()
  {
	return _textField;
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

	frame.getContentPane().add(new LabeledTextField("Name:", "", 20));
	frame.getContentPane().add(new LabeledTextField("Age:", "35", 5));
	frame.pack();
	frame.show();
  }
}
