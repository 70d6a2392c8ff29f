/*
 * Shows a legend page loaded from legend.html in a resizable frame, with a checkbox that controls
 * whether the legend appears at startup. display() builds or re-shows the single frame on the
 * Swing event thread. close(), reached through the Close button or remove(), saves the checkbox's
 * inverse as the show preference, clears the static reference and disposes the frame, so the next
 * display() builds a new one. The static __instance field is the only state shared between these
 * paths.
 */
package com.lorderia.icover.view;

import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.view.SimpleHTMLViewer;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnFontUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * LegendWindow implements a single instance pattern.
 * To display the legend, use LegendWindow.display().
 * To remove the legend window, use LegendWindow.remove()
 *
 * The visibility preference of the legend window is stored
 * in a persistent store, and will be used the default value
 * for whether the legend window will be displayed at startup.
 */
public class LegendWindow extends JFrame implements ISpecman {
    /* singleton instance */
    private static LegendWindow __instance = null;
    /**
     * Read once when the class loads and applied to the bottom panel's components.
     */
    private static Font __font = UI.getFontStandard();

    /* the legend window creates an open-close preference for the window */
    public static final String SHOW_PROPERTY = "ShowLegendWindowOnStartup";

    private SimpleHTMLViewer _htmlview = new SimpleHTMLViewer();
    private JButton _buttonExit = new JButton("Close");
    private JPanel  _panel = new JPanel();
    private JCheckBox _checkbox = new JCheckBox();
    /**
     * Initial frame size; its width also sizes the bottom panel.
     */
    private Dimension _dimWin = new Dimension(400, 550);
    
	private boolean iAmValid() {
		if (_htmlview == null || _buttonExit == null) {
			return false;
		}
		return true;
	}
    /**
     * Protected so that windows are normally created through display(); the constructor ends by
     * making the frame visible, so building a window also shows it.
     */
    protected LegendWindow() {
        setVisible(false);
        setLocation(100, 100);
        getContentPane().setLayout(new BorderLayout());

        _htmlview.loadURL(this, "legend.html");
        _htmlview.setBorder(BorderFactory.createEtchedBorder());
        _htmlview.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        _checkbox.setText("Don't show this window at startup");
        // The checkbox holds the inverse of the preference: checked means do not show at startup.
        _checkbox.setSelected(!getShowPreference());
        _checkbox.setAlignmentY(Component.CENTER_ALIGNMENT);

        _panel.setLayout(new BoxLayout(_panel, BoxLayout.X_AXIS));
        _panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        
        _buttonExit.setAlignmentY(Component.CENTER_ALIGNMENT);
        _buttonExit.setAlignmentX(Component.RIGHT_ALIGNMENT);
        _buttonExit.addActionListener
            ( new ActionListener() {
                    public void actionPerformed( ActionEvent ae) {
                        close();
                    }
                });
        // 6 pixels narrower than the frame, and 10 pixels taller than the button to cover the
        // 5-pixel empty border above and below. For example, a 400-pixel frame gives a 394-pixel
        // panel.
        SnDimension.setExactSize(_panel, _dimWin.width - 6, _buttonExit.getPreferredSize().height + 10);
        _panel.add(_checkbox);
        _panel.add(Box.createHorizontalGlue());
        _panel.add(_buttonExit);
        
        SnFontUtil.setFontDeep(_panel, __font);

        getContentPane().add(_htmlview, BorderLayout.CENTER);
        getContentPane().add(_panel, BorderLayout.SOUTH);

        setResizable(true);
        setSize(_dimWin);
        setTitle("IPCover Legend");
        setVisible(true);
    }

    /**
     * Returns before the window exists, because the work is queued with invokeLater. Queued runs
     * execute in order on the event thread, so a second call sees the first window and only raises
     * it.
     */
    public static void display() {
        SwingUtilities.invokeLater
            ( new Runnable() {
                    public void run() {
                        if (__instance == null) {
                            __instance = new LegendWindow();
                        } else {
                            __instance.setVisible(true);
                            __instance.toFront();
                        }
                    }
                });
    }
    /**
     * The preference is saved before the reference is cleared, so it is stored even though the
     * window is then discarded.
     */
    private void close() {
        setShowPreference(!_checkbox.isSelected());
        __instance = null;
        setVisible(false);
        dispose();
    }
    /**
     * Does nothing when no legend window is open.
     */
    public static void remove() {
        if (__instance != null) {
            __instance.close();
        }
    }
    public boolean isValid() {
    	return super.isValid() && iAmValid();
    }
    /**
     * Standalone entry point that just opens the legend.
     */
    public static void main(String[] args) {
        display();
    }

    //
    // handle the persistent store getting and setting
    //
    public static boolean getShowPreference() {
        // Defaults to "true" when the property is unset. Only values starting with a lowercase t
        // or with 1 count as true, so "true" and "1" give true, while "True", "false" and "0" give
        // false.
        String setting = UI.getPropertyString(SHOW_PROPERTY, "true");
        if ( setting.startsWith("t") || setting.startsWith("1")) {
            return true;
        }
        else {
            return false;
        }
    }

    static void setShowPreference(boolean b) {
        // Writes the property and saves the persistent store at once, so the choice outlives the
        // session.
        UI.setPersistentProperty(SHOW_PROPERTY, (b) ? "true" : "false");
        UI.savePersistentProperties();
    }
}
