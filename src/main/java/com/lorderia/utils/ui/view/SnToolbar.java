package com.lorderia.utils.ui.view;

import com.lorderia.utils.action.IAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.SnVector;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of buttons, one per action, shown as text, icon or both (UI.TEXT_AND_ICON, TEXT_ONLY, ICON_ONLY).
 */
public class SnToolbar extends JPanel implements IDebugMode {

    /**
     * Fixed at construction; every button and separator added later uses this mode.
     */
    private int _nMixedTextIconMode;

    public SnToolbar() {
        this(UI.getMixedTextIconMode());
    }

    public SnToolbar(int nMixedTextIconMode) {
        _nMixedTextIconMode = nMixedTextIconMode;
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    }

    public AbstractButton addButton(IAction action) {
        // A null action adds no button and returns null.
        if (action == null) {
            return null;
        }
        JButton button = new JButton();
        // perpareButton sets the button's text and icon from the action, according to the mode.
        SnToolBarButton.perpareButton(button, action, _nMixedTextIconMode);
        add(button);
        return button;
    }

    /** adds a button for each action; null elements are separators */
    public void addListOfButtons(SnVector vecActions) {
        // vecActions must not be null. Each element must be an IAction or null; a null adds a
        // separator in that place.
        for (int i = 0; i < vecActions.size(); i++) {
            IAction action = (IAction) vecActions.elementAt(i);
            if (action == null) {
                addSeparator();
            }
            else {
                addButton(action);
            }
        }
    }

    public void addSeparator() {
        // Separators follow the toolbar's text/icon mode as well.
        add(new ToolbarSeparator(_nMixedTextIconMode));
    }

    /** takes the free space, pushing the buttons added after it to the right end */
    public void addSpaceFiller() {
        add(Box.createHorizontalGlue());
    }
}
