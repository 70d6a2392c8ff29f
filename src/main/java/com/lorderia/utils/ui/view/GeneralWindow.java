package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * A plain frame whose content is laid out vertically.
 * It may end the program when closed, and may come with a menu bar and a tool bar above its content area.
 */
public class GeneralWindow extends JFrame implements IDebugMode {

    /**
     * Stays null unless the window is made with a tool bar.
     */
    private SnToolbar _toolBar = null;
    private Container _contentArea;

    public GeneralWindow(String caption, boolean fExitOnClose) {
        this(caption, fExitOnClose, false, false);
    }

    public GeneralWindow(String caption, boolean fExitOnClose, boolean fWithMenuBar) {
        this(caption, fExitOnClose, fWithMenuBar, false);
    }

    public GeneralWindow(String caption, boolean fExitOnClose, boolean fWithMenuBar, boolean fWithToolBar) {
        super(caption);
        // EXIT_ON_CLOSE ends the whole program when this frame closes; otherwise only this frame
        // is disposed.
        setDefaultCloseOperation(fExitOnClose ? JFrame.EXIT_ON_CLOSE : JFrame.DISPOSE_ON_CLOSE);
        if (fWithMenuBar) {
            setJMenuBar(new JMenuBar());
        }
        // With a tool bar, the content pane keeps its BorderLayout: the tool bar goes north and a
        // vertical panel in the centre holds the content. Content therefore belongs in
        // getContentArea(), not the content pane.
        if (fWithToolBar) {
            _toolBar = new SnToolbar();
            JPanel contentArea = new JPanel();
            contentArea.setLayout(new BoxLayout(contentArea, BoxLayout.Y_AXIS));
            getContentPane().add(_toolBar, BorderLayout.NORTH);
            getContentPane().add(contentArea, BorderLayout.CENTER);
            _contentArea = contentArea;
        }
        else {
            setVerticalLayout();
            _contentArea = getContentPane();
        }
    }

    /**
     * The BoxLayout is bound to the content pane, so it can only serve as that pane's layout.
     */
    public void setVerticalLayout() {
        BoxLayout layout = new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS);
        this.getContentPane().setLayout(layout);
    }

    /** the tool bar, null for a window made without one */
    public SnToolbar getToolBar() {
        return _toolBar;
    }

    /** where the window's content goes: below the tool bar, if there is one */
    public Container getContentArea() {
        return _contentArea;
    }
}
