/*
 * A JPanel that tells an enclosing JScrollPane how far to scroll: a fixed 20-pixel step per arrow
 * click and three steps per page, in either direction and orientation. It never stretches to the
 * viewport's width or height, so its own preferred size decides whether scrollbars appear. The
 * main method builds a demo column of twenty labels inside a scroll pane.
 */
package com.lorderia.utils.ui.view;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Scrollable;

public class SnScrollableJPanel extends JPanel implements Scrollable {
    public static final int JUMP_HEIGHT = 20;

    public int getScrollableUnitIncrement(Rectangle visibleRect,
                                          int orientation, int direction) {
        return JUMP_HEIGHT;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect,
                                           int orientation, int direction) {
        // Block scrolling moves 3 × 20 = 60 pixels, not a full visible rectangle.
        return JUMP_HEIGHT * 3;
    }

    public boolean getScrollableTracksViewportWidth() {
        return false;
    }

    /**
     * The viewport asks for the panel's whole preferred size, so a scroll pane with no preferred
     * size of its own would show everything without scrollbars; the demo sets 350 by 220 on the
     * pane instead.
     */
    public Dimension getPreferredScrollableViewportSize() {
        return this.getPreferredSize();
    }

    public boolean getScrollableTracksViewportHeight() {
        return false;
    }

    static public void main(String[] args) {
        GeneralWindow frame = new GeneralWindow("SnTextField", true);
        frame.setVerticalLayout();
        Container panel = new SnScrollableJPanel();
        BoxLayout layout = new BoxLayout(panel, BoxLayout.Y_AXIS);
        panel.setLayout(layout);
        // Each pass adds a label and a 30-pixel strut, so the struts alone total 600 pixels, more
        // than the 400-pixel window, and the vertical scrollbar appears.
        for (int i = 0; i < 20; ++i) {
            panel.add(new JLabel("NUMBER " + i));
            panel.add(Box.createVerticalStrut(30));
        }

        JComponent scroll = new JScrollPane(panel);
        scroll.setPreferredSize(new Dimension(350, 220));
        frame.getContentPane().add(scroll);
        frame.pack();
        frame.setSize(300, 400);
        frame.show();
    }
}
