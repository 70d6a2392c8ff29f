package com.lorderia.utils.action;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

import java.util.Hashtable;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * class RadioActionsGroup
 * <p>
 * Helper class that is used to group together all the radio buttons which should be exclusive.
 * </p>
 */
public class RadioActionsGroup
    implements IDebugMode,
               ChangeListener {
    /** Group number this action represents */
    private int _nGroup;

    /** All the actions that belong to this group */
    private SnVector _vecOfActions = new SnVector(3);

    /** Current selection of action in this group */
    private IAction _actionSelected;

    /** Creates a radio group with the given group number */
    public RadioActionsGroup(int pGroup) {
        _nGroup = pGroup;
    }

    /** Method to add a new action to the group and register to its actions events */
    public void addAction(IAction pAction) {
        // The first action added becomes the selection. A later action that is already selected
        // replaces it, so with several preselected actions the last one wins, and the others are
        // not deselected here.
        if ((_actionSelected == null) || pAction.isSelected()) {
            _actionSelected = pAction;
        }

        _vecOfActions.addElement(pAction);
        pAction.addChangeListener(this);
    }

    /** State change listener notification method */
    public void stateChanged(ChangeEvent e) {
        Object source = e.getSource();

        if (source instanceof IAction) {
            IAction action = (IAction) source;
            // Changes from actions with another group number are ignored even if they are
            // registered here.
            if (action.getGroup() == _nGroup) {
                // When another action turns selected, it becomes current and the old one is
                // deselected. That deselection re-enters this method and matches neither branch.
                if (action != _actionSelected && action.isSelected()) {
                    IAction old = _actionSelected;
                    _actionSelected = action;
                    old.setSelected(false);
                }
                else {
                    // Deselecting the current action is undone, so the group always keeps one
                    // action selected.
                    if (action == _actionSelected && !action.isSelected()) {
                        _actionSelected.setSelected(true);
                    }
                }
            }
        }
    }

    /** Adds an action into appropriate radio group */
    public static void updateGroupWithAction(IAction pAction, Hashtable pHGroups) {
        int group = pAction.getGroup();
        Integer key = new Integer(group);
        // Groups are keyed by the Integer group number; an action whose number is not yet in the
        // table starts a new group.
        Object obj = pHGroups.get(key);

        RadioActionsGroup radioGroup;
        if (obj == null) {
            radioGroup = new RadioActionsGroup(group);
            pHGroups.put(key, radioGroup);
        }
        else {
            radioGroup = (RadioActionsGroup) obj;
        }

        radioGroup.addAction(pAction);
    }
}
