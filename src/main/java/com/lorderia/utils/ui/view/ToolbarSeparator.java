/*
 * A transparent, 4-pixel-wide vertical divider for toolbars, drawn as a gray line beside a white
 * line. It can stretch to 1000 pixels high, and setMixedMode sets the same sizes whatever mode it
 * gets.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.ui.UI;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

class ToolbarSeparator extends JComponent {

    ToolbarSeparator(int mixedMode) {
        setOpaque(false);
        setMixedMode(mixedMode);
    }

    public void setMixedMode(int mixedMode) {
        setPreferredSize(new Dimension(4, 1));
        setMaximumSize(new Dimension(4, 1000));
        setMinimumSize(new Dimension(4, 1));
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        int x = 1;
        g.setColor(UI.gray);
        // The lines at x 1 and 2 run from 3 pixels below the top to 3 above the bottom, leaving a
        // gap at each end.
        g.drawLine(x, 3, x, getHeight() - 3);
        g.setColor(UI.white);
        x++;
        g.drawLine(x, 3, x, getHeight() - 3);
    }
}
