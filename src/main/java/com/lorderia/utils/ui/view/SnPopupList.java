/*
 * Pops up an undecorated, application-modal list directly below an anchor component, at least as
 * wide as the anchor, and returns the text the user picks. A click or Enter on the selected row
 * stores its text through popupItemSelected and disposes the popup. Escape or losing activation
 * disposes it without storing anything, so the result is left as it was created. showPopupList
 * builds the popup, blocks in setVisible until it is disposed, then reads the result. An optional
 * cell drawer supplies each row's text and icon.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.model.IPopupListListener;
import com.lorderia.utils.ui.model.ISnCellDrawer;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * A list of choices that pops up under a component (e.g. completions of a text field).
 * It waits until the user picks an item (click, Enter) or cancels (Escape, clicking elsewhere).
 */
public class SnPopupList extends JDialog implements IPopupListListener, IDebugMode {

    private DialogResult _result = new DialogResult();
    private JList _list;

    private SnPopupList(JComponent anchor, Vector items, final ISnCellDrawer drawer) {
        // Application-modal, so input to the program's other windows waits until the popup goes
        // away.
        super(SwingUtilities.getWindowAncestor(anchor), ModalityType.APPLICATION_MODAL);
        setUndecorated(true);

        _list = new JList(items);
        _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Shows at most 10 rows at once: 25 items show 10 rows and scroll, while 3 items show 3
        // rows.
        _list.setVisibleRowCount(Math.min(items.size(), 10));
        // The first row is preselected, so pressing Enter at once picks it.
        _list.setSelectedIndex(0);
        if (drawer != null) {
            _list.setCellRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList list, Object value, int index,
                                                              boolean isSelected, boolean cellHasFocus) {
                    // The super call applies the selection and focus colours and borders. The
                    // drawer then replaces the text and icon.
                    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    setText(drawer.getCellName(value, null));
                    setIcon(drawer.getCellIcon(value, isSelected, false, true, cellHasFocus, null));
                    return this;
                }
            });
        }
        _list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // The value returned is the row's toString, so with a drawer the caller gets the
                // item string rather than the drawn name.
                if (_list.getSelectedValue() != null) {
                    popupItemSelected(_list.getSelectedValue().toString());
                }
            }
        });
        _list.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && _list.getSelectedValue() != null) {
                    popupItemSelected(_list.getSelectedValue().toString());
                }
                else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    // Escape closes the popup without storing a result.
                    dispose();
                }
            }
        });
        addWindowListener(new WindowAdapter() {
            // Losing activation, for example by clicking another window, counts as a cancel.
            public void windowDeactivated(WindowEvent e) {
                dispose();
            }
        });
        getContentPane().add(new JScrollPane(_list));
        pack();
        // Widens the popup to the anchor's width when the packed list is narrower; it never
        // narrows it.
        if (getWidth() < anchor.getWidth()) {
            setSize(anchor.getWidth(), getHeight());
        }
        // The anchor has to be showing on screen, as getLocationOnScreen requires. The popup's top
        // edge is the anchor's screen y plus its height.
        Point p = anchor.getLocationOnScreen();
        setLocation(p.x, p.y + anchor.getHeight());
    }

    public void popupItemSelected(String itemSelected) {
        // Storing the text and then disposing ends the blocking setVisible in showPopupList.
        _result.objResult = itemSelected;
        dispose();
    }

    /** shows the items under the anchor; returns the one picked, null if cancelled */
    public static String showPopupList(JComponent anchor, Vector items) {
        return showPopupList(anchor, items, null);
    }

    /** as above, the rows drawn by the drawer (icon and name) */
    public static String showPopupList(JComponent anchor, String[] items, ISnCellDrawer drawer) {
        return showPopupList(anchor, new SnVector(items), drawer);
    }

    private static String showPopupList(JComponent anchor, Vector items, ISnCellDrawer drawer) {
        SnPopupList popup = new SnPopupList(anchor, items, drawer);
        // Blocks until the popup is disposed, then returns whatever popupItemSelected stored.
        popup.setVisible(true);
        return popup._result.objResult;
    }
}
