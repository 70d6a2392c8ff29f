package com.lorderia.utils.action;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.event.ChangeListener;

/**
 * Interface IAction
 * <p>
 * Interface that defines actions that can be launched from GUI. The action is set once but can be bound
 * to many JMenuItems.
 * </p>
 */
public interface IAction
    extends Action {

    /** If pEnabled is true then it enables to execute the action, otherwise it does not */
    void setEnabled(boolean pEnabled);
    /** Returns true if this action is enabled, i.e. can be executed */
    boolean isEnabled();
    /** Getter method to retrieve the group that this object represents */
    int getGroup();

    /** Returns true if this action is checked, i.e. selected the action view state, otherwise returns false */
    boolean isSelected();
    /** If pSelected is true then it sets the action to be seen remained "pressed"/checked */
    void setSelected(boolean pSelected);

    /** Returns the text associated with the action */
    String getText();
    /** Returns the short text associated with the action */
    String getShortText();
    /** Returns the icon associated with the action */
    Icon getIcon();
    /** Returns the icon-selected associated with the action */
    Icon getIconSelected();
    /** Returns the tooltip associated with the action */
    String getToolTipText();

    /** Returns the kind associated with the action */
    int getKind();

    /** Adds change listener, these listeners are interested in state changes of the current action */
    void addChangeListener(ChangeListener pListener);
    /** Removes a change listener which was registered */
    void removeChangeListener(ChangeListener pListener);

    /**
     * Methods that enable to bind a button, which is not a menu item, to this action.
     * This is useful when the action has an icon a tooltip, ..., then app. should construct a button that will be used
     * in parallel to some menu item.
     */
    void bindButton(AbstractButton pButton);
    /** Method to be called to bind a menu item to this action */
    void bindMenuItem(JMenuItem pMenuItem);

    // ***** IMPORTANT: Do not define BELOW constants of kind of the action, use AbsSnAction.ACTION_KIND_..) *****/

    /** Get the action command name */
    String getActionCommand();

    /** Checks if the command is the script command that should initiate this action */
    boolean isScriptCommand(String pCommand);

    /**
     * Handle an action execution based on the script command passed as parameter.
     *  The parameters are given as a sequence of 'key=value' pairs, where each pair is comma separated from another.
     *  For example: 'testname="gg kk", pppp=1234, jjj=sfdkljljk'
     *  Will be taken into account only if the command starts with the script command of the action
     */
    void doScriptCommand(String pCommand, String pParamsInKeyValueEqualsNotation);

}
