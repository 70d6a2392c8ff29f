/*
 * A lowered-bevel strip that lays labels out left to right. Its height is fixed to one line of its
 * font plus 10 pixels, while its width may stretch in a vertical BoxLayout. Labels added through
 * addLabel get their own lowered bevel and a 3-pixel left inset. The main method shows a text
 * field above a bar holding one label.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

public class SnStatusBar extends JPanel implements IDebugMode {


    public SnStatusBar() {
        super();
        BoxLayout layout = new BoxLayout(this, BoxLayout.X_AXIS);
        setLayout(layout);
        setAlignmentX(LEFT_ALIGNMENT);
        setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        // The height comes from the panel's font at construction; a later font change does not
        // resize the bar.
        int height = getFontMetrics(this.getFont()).getHeight() + 10;
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE,height));
        this.setMinimumSize(new Dimension(0,height));
    }

    public void addLabel(JLabel label)
    {

        label.setBorder(BorderFactory.createCompoundBorder(new SoftBevelBorder(BevelBorder.LOWERED),BorderFactory.createEmptyBorder(0,3,0,0)));
        // Top alignment lines up labels of different heights along the bar's upper edge in the
        // X_AXIS BoxLayout.
        label.setAlignmentY(TOP_ALIGNMENT);
        add(label);
    }



    static public void main(String[] args) {
        GeneralWindow frame = new GeneralWindow("SnTextField", true);

        SnStatusBar bar = new SnStatusBar();

        bar.addLabel(new JLabel("XXX"));

        JComponent tmp = new SnTextField("ZZZ");
        tmp.setAlignmentX(LEFT_ALIGNMENT);

        frame.getContentPane().add(tmp);
        frame.getContentPane().add(bar);

        frame.pack();
        frame.show();
    }
}
