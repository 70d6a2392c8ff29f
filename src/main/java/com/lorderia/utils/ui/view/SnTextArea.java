/*
 * Wraps a word-wrapping JTextArea in a JScrollPane inside a panel, styled with the UI class's
 * standard font and unselected colors. The panel holds the scroll pane in an X_AXIS BoxLayout. It
 * forwards editing, appending and setting text to the inner area, and getJTextArea exposes the
 * area itself for anything else. The main method shows an empty instance.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SnTextArea extends JPanel implements IDebugMode {

     
    private JTextArea _textArea;
    private JScrollPane _scrollPane;

    public SnTextArea() {
        // Passing null selects the no-text JTextArea constructor below.
        this(null);
    }

    public SnTextArea(String s) {
        // Null starts the area empty; any other string becomes its initial text.
        if (s==null)
            _textArea = new JTextArea();
        else
            _textArea = new JTextArea (s);

        this.setFont(UI.getFontStandard());
        _textArea.setFont(UI.getFontStandard());
        // With line wrap on, JTextArea tracks the viewport width, so long text breaks at word
        // boundaries and scrolls vertically rather than horizontally.
        _textArea.setLineWrap(true);
        _textArea.setWrapStyleWord(true);
        _textArea.setAutoscrolls(true);
        _textArea.setBackground(UI.colorBgNoSel);
        _textArea.setForeground(UI.colorFgNoSel);
        _textArea.setBorder(BorderFactory.createEtchedBorder());
        _textArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        _textArea.setMinimumSize(new Dimension(10,10));

        _scrollPane = new JScrollPane(_textArea);
        // The 100 by 100 preferred size sets the starting size under pack(); the area inside can
        // still hold any amount of text.
        _scrollPane.setPreferredSize(new Dimension(100, 100));
        _scrollPane.setAlignmentX(LEFT_ALIGNMENT);
        _scrollPane.setAlignmentY(TOP_ALIGNMENT);
        _scrollPane.setVisible(true);
        // The layout is installed before the scroll pane is added, so the BoxLayout manages it
        // from the first add.
        BoxLayout layout = new BoxLayout(this, BoxLayout.X_AXIS);
        setLayout(layout);
        add(_scrollPane);
        setVisible(true);
    }

    public JTextArea getJTextArea() {
        return _textArea;
    }

    static public void main(String[] args) {
        GeneralWindow frame = new GeneralWindow("SnTextArea", true);
        
        frame.getContentPane().add(new SnTextArea());
              
        frame.pack();
        frame.show();
    }
 
    public void setEditable(boolean isEditable) {
        _textArea.setEditable(isEditable);
    }
    
    public void append(String append) {
        _textArea.append(append);
    }
    
    public void setText(String text) {
        _textArea.setText(text);
    }
}
