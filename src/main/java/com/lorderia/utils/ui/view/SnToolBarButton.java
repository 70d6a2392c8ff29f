/*
 * Configures Swing buttons as flat toolbar buttons that mirror an IAction's text, icon, tooltip,
 * enabled and selected state. perpareButton copies the action's fields onto the button, trims text
 * or icon by mode, sets the initial border and installs listeners. A mouse listener swaps the
 * border and background on hover, and a change listener on the action re-syncs enabled state and
 * border when the action changes. Three private dummy buttons, set up during static
 * initialization, supply the default background colour and the preferred heights. Because of this,
 * the static fields depend on their declaration order.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.action.IAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SnToolBarButton implements IDebugMode {

    /**
     * Private sample buttons, one per mode, used only to measure preferred heights and to read the
     * default background colour.
     */
    static private JButton _jDummyButtonTextAndIcon = new JButton();
    static private JButton _jDummyButtonTextOnly = new JButton();
    static private JButton _jDummyButtonIconOnly = new JButton();

    /**
     * Gives each dummy button the font, text and icon of its mode and the normal border, so that
     * getPreferredSize reflects a real toolbar button.
     */
    private static boolean initDummyButtons() {
        _jDummyButtonTextAndIcon.setFont(UI.getFontMenuBar());
        _jDummyButtonTextAndIcon.setText("HHH");
        _jDummyButtonTextAndIcon.setIcon(UI.iconSmallPlaceHolder);
        setMixedMode(_jDummyButtonTextAndIcon, 1);
        _jDummyButtonTextAndIcon.setBorder(getNormalBorder());

        _jDummyButtonTextOnly.setFont(UI.getFontMenuBar());
        _jDummyButtonTextOnly.setText("HHH");
        setMixedMode(_jDummyButtonTextOnly, 2);
        _jDummyButtonTextOnly.setBorder(getNormalBorder());

        _jDummyButtonIconOnly.setIcon(UI.iconSmallPlaceHolder);
        setMixedMode(_jDummyButtonIconOnly, 3);
        _jDummyButtonIconOnly.setBorder(getNormalBorder());

        return true;
    }

    /**
     * Exists only to run initDummyButtons during class initialization, ahead of the colour fields
     * below that read from the dummy buttons.
     */
    static private final boolean fInit = initDummyButtons();

    static private final Color _colorBgNormal = _jDummyButtonTextAndIcon.getBackground();
    /**
     * The hover background is a brighter() variant of the default button background.
     */
    static private final Color _colorBgFlyOver = _colorBgNormal.brighter();

    static private final int _nHorizontalPad = 4;
    static private final int _nVerticalPad = 7;

    public static Color getDefaultBg() {
        return _colorBgNormal;
    }

    /**
     * Mode must be 1, 2 or 3; any other value leaves dim null, and reading its height throws
     * NullPointerException.
     */
    public static int getDefaultHeight(int mode) {

        Dimension dim=null;
        switch (mode) {
            case 1:
                dim =  _jDummyButtonTextAndIcon.getPreferredSize();
                break;
            case 2:
                dim = _jDummyButtonTextOnly.getPreferredSize();
                break;
            case 3:
                dim = _jDummyButtonIconOnly.getPreferredSize();
                break;
        }
        return dim.height;
    }

    /**
     * The action supplies the text and icon before setMixedMode runs, so that mode 2 or 3 can then
     * clear one of them; bindButton is called last, on a fully configured button.
     */
    public static void perpareButton(AbstractButton button, IAction action, int mixMode) {
        button.setEnabled(action.isEnabled());
        button.setText(action.getShortText());
        button.setActionCommand(action.getActionCommand());
        button.setIcon(action.getIcon());
        button.setToolTipText(action.getToolTipText());        

        // With Swing rollover and focus painting off, the hover look comes only from the mouse
        // listener, and an opaque filled content area makes setBackground visible.
        button.setRolloverEnabled(false);
        button.setFocusPainted(false);
        button.setOpaque(true);
        button.setContentAreaFilled(true);

        setMixedMode(button, mixMode);
        // Sets the starting border from the action's selected state, the same way the change
        // listener does later.
        updateProperties(button, action);
        setListeners(button, action);
        button.setFont(UI.getFontMenuBar());
        action.bindButton(button);
    }

    private static void setListeners(final AbstractButton button, final IAction action) {

        /************************************************************************************************/
        /*                                        MOUSE LISTENER                                        */
        /************************************************************************************************/
        button.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent mouseEvent) {}
            public void mousePressed(MouseEvent mouseEvent) {}
            public void mouseReleased(MouseEvent mouseEvent) {}

            public void mouseEntered(MouseEvent mouseEvent) {
                // Hover is ignored for disabled actions, and a selected action keeps its lowered
                // border instead of the raised one.
                if (! action.isEnabled())
                    return;
                if (!action.isSelected()) {
                    button.setBorder(FLYOVER_BORDER);
                    button.setBackground(getFlyOverBg());
                }
                // Paints at once, not through a queued repaint, so the hover border appears as
                // soon as the pointer enters.
                button.paintImmediately(0, 0, button.getWidth(), button.getHeight());
            }

            public void mouseExited(MouseEvent mouseEvent) {
                if (! action.isEnabled())
                    return;
                if (!action.isSelected()) {
                    button.setBorder(NORMAL_BORDER);
                    button.setBackground(getNormalBg());
                }
                // Restores the normal background whether or not the action is selected.
                button.setBackground(getNormalBg());
                button.revalidate();
                button.repaint();
            }
        });

        /************************************************************************************************/
        /*                                        ACTION CHANGE LISTENER                                */
        /************************************************************************************************/
        action.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e)
            {
                boolean isActive = button.isEnabled();
                boolean newIsActive = action.isEnabled();
                // An exception from setEnabled is swallowed, so updateProperties below still runs
                // and the border and background stay in sync.
                try {
                    if (newIsActive != isActive)
                        button.setEnabled(newIsActive);
                }
                catch (Exception ee) {
                    // Ignored
                }
                updateProperties(button, action);
            }
        });
    }

    /**
     * Mode 1 keeps both text and icon, mode 2 drops the icon and mode 3 drops the text; other
     * values change neither. Every mode puts the text centred below the icon.
     */
    static public void setMixedMode(AbstractButton button, int mode) {

        switch (mode) {
            case 1:
                break;
            case 2:
                button.setIcon(null);
                break;
            case 3:
                button.setText(null);
                break;
        }
        button.setHorizontalTextPosition(JButton.CENTER);
        button.setVerticalTextPosition(JButton.BOTTOM);
    }

    private static void updateProperties(final AbstractButton button, IAction action) {
        if (action.isSelected()) {
            button.setBorder(SELECTED_BORDER);
            button.setBackground(getNormalBg());

        }
        else  {
            button.setBorder(NORMAL_BORDER);
            button.setBackground(getNormalBg());
        }
    }

    /**
     * These must stay declared after _colorBgNormal and _colorBgFlyOver, which the builders read;
     * the pad ints are compile-time constants and are available at any point.
     */
    static private final Border NORMAL_BORDER = getNormalBorder();
    static private final Border SELECTED_BORDER = getSelectedBorder();
    static private final Border FLYOVER_BORDER = getFlyOverBorder();
    static private final Border SELECTED_FLYOVER_BORDER = getSelectedFlyoverBorder();

    static private Border getNormalBorder() {
        // Outer margin 7 px above and below and 4 px at the sides, painted in the default
        // background so the bevelled borders can take its place.
        return BorderFactory.createMatteBorder(_nVerticalPad, _nHorizontalPad, _nVerticalPad, _nHorizontalPad, _colorBgNormal);

    }

    static private Border getSelectedBorder() {
        // Lowered bevel around a matte of 5, 2, 3, 0 px (top, left, bottom, right), which pushes
        // the content down and to the right, giving a pressed look.
        return BorderFactory.createCompoundBorder(new SoftBevelBorder(BevelBorder.LOWERED), BorderFactory.createMatteBorder(_nVerticalPad - 2, _nHorizontalPad - 2, _nVerticalPad - 4, _nHorizontalPad - 4, _colorBgNormal));
    }

    static private Border getSelectedFlyoverBorder() {
        return BorderFactory.createCompoundBorder(new SoftBevelBorder(BevelBorder.LOWERED), BorderFactory.createMatteBorder(_nVerticalPad - 2, _nHorizontalPad - 2, _nVerticalPad - 4, _nHorizontalPad - 4, _colorBgFlyOver));
    }

    static private Border getFlyOverBorder() {
        // Raised bevel around a matte of 3, 0, 5, 2 px in the hover colour, which shifts the
        // content up and to the left, the opposite of the selected inset.
        return BorderFactory.createCompoundBorder(new SoftBevelBorder(BevelBorder.RAISED), BorderFactory.createMatteBorder(_nVerticalPad - 4, _nHorizontalPad - 4, _nVerticalPad - 2, _nHorizontalPad - 2, _colorBgFlyOver));
    }

    private static Color getNormalBg() {
        return _colorBgNormal;
    }

    private static Color getFlyOverBg() {
        return _colorBgFlyOver;
    }

}
