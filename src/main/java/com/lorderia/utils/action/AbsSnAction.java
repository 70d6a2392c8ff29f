package com.lorderia.utils.action;

import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnSelectionListener;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnCommandLine;
import com.lorderia.utils.util.SnVector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * class AbsSnAction
 * <p>
 * Abstract class providing an implementation for the IAction interface.
 * This enables to bind the same action to more than one button.
 * Example: The GUI shall enable the same functionality to be executed from a button that is in a toolbar
 * and from a menu item that is in the drop down menu. In this case the same action can be bound to both
 * the button and the JMenuItem.
 * Sharing such actions enables to change attributes such as icon, enable/disable, etc,
 * of all the bound GUI components simultaneously.
 * </p>
 */
public abstract class AbsSnAction
    extends AbstractAction
    implements IAction,
               ISpecman,
               ISnSelectionListener, KeyListener {
    /** Action is without notion of being checked/unchecked */
    public static final int ACTION_KIND_NORMAL = 0;
    /** Action is checkable, e.g. can be checked/unchecked, applies to JCheckBoxMenuItem */
    public static final int ACTION_KIND_CHECK = 1;
    /** Action is checkable, e.g. can be checked/unchecked, applies to JRadioButtonMenuItem */
    public static final int ACTION_KIND_RADIO = 2;

    /** The kind of this action, one of the ACTION_KIND_... constants */
    private int _kind;
    /** The group in which this action is a member of */
    private int _nGroup;

    /** The attribute to keep the related menu-item's text */
    private String _text;
    private String _sShortText;
    /** The attribute to keep the related menu-item's Tooltip */
    private String _tooltip;
    /** The attribute to keep the related menu-item's icon */
    private Icon _icon;
    /** The attribute to keep the related menu-item's 'selected' icon */
    private Icon _iconSelected;

    /** Attribute that maintains the selection status of this action */
    private boolean _isSelected;

    /** This class implements action listener interface, the purpose is to decide if the performed action is
     on a toggled type action and if so to set the selection value */
    class ActionSelectionManager
    implements ActionListener {
        /**
         * Flips the selection once per event from a bound menu item or button, only for check or
         * radio kinds and only while _handleToggle is true. Events from other sources change
         * nothing.
         */
        public void actionPerformed(ActionEvent e) {
            if ( (AbsSnAction.this.getKind() == AbsSnAction.ACTION_KIND_CHECK ||
                  AbsSnAction.this.getKind() == AbsSnAction.ACTION_KIND_RADIO) &&
                 AbsSnAction.this._handleToggle) {
                if (e.getSource() instanceof JMenuItem) {
                    JMenuItem mi = (JMenuItem) e.getSource();
                    AbsSnAction.this.setSelected(! AbsSnAction.this.isSelected());
                }
                else if (e.getSource() instanceof AbstractButton) {
                    AbstractButton b = (AbstractButton) e.getSource();
                    AbsSnAction.this.setSelected(! AbsSnAction.this.isSelected());
                }
            }
        }
    }

    /** When true then let action handle its selection status and notify all the world about it.
     *  When false then an external source is responsible to update the selection status.
     */
    private boolean _handleToggle = true;

    /** Set of all listeners that are interested in selection changes */
    private SnVector __vecOfChangeListeners;

    /** The listener of the action in selection mode (toggle/radio menu items)*/
    private ActionSelectionManager _selectionManager = new ActionSelectionManager();

    /** Counter appended to the action command names */
    private static int _counter = 0;

    /** The command to send to the script to execute to perform this action */
    private String _sScriptCommand;

    /** Constructor of class AbsSnAction */
    public AbsSnAction(String pText, String pShortText, Icon pIcon,
    				Icon pIconSelected, String pToolTip,
                       int pActionKind, int pActionGroup, boolean pIsSelected) {
        init(pText, pShortText, pIcon, pIconSelected, pToolTip, pActionKind, pActionGroup, pIsSelected);
    }


    /** Returns whether the state of this action is valid */
    private boolean iAmValid() {
        boolean isStateOk = true;

        return isStateOk;
    }

    /**
     * Shared by all actions; each call returns the current value and then increments it, giving 0,
     * 1, 2, ...
     */
    private static int getCounter() {
        return _counter++;
    }

	private void init(String pText, String pShortText, Icon pIcon, Icon pIconSelected,
                      String pToolTip, int pActionKind, int pActionGroup, boolean pIsSelected) {

        _text = pText;
        _sShortText = pShortText;
        // Null icons fall back to UI.iconEmpty and UI.iconChecked, so both getters return non-null
        // values until setIcon or setIconSelected is given null.
        _icon = (pIcon != null) ? pIcon : UI.iconEmpty;
        _iconSelected = (pIconSelected != null) ? pIconSelected : UI.iconChecked;

        _tooltip = pToolTip;
        _kind = pActionKind;

        _nGroup = pActionGroup;
        _isSelected = pIsSelected;
    }

    /** Returns the text associated with the action */
    public String getText() {
        return _text;
    }

    /** Returns the short text associated with the action */
    public String getShortText() {
        return _sShortText;
    }

    /** Returns the icon associated with the action */
    public Icon getIcon() {
        return _icon;
    }
    /** Returns the icon-selected associated with the action */
    public Icon getIconSelected() {
        return _iconSelected;
    }
    /** Sets the icon associated with the action */
    public void setIcon(Icon pIcon) {
        _icon = pIcon;
    }
    /** Sets the icon-selected associated with the action */
    public void setIconSelected(Icon pIconSelected) {
        _iconSelected = pIconSelected;
    }

    /** Returns the tooltip associated with the action */
    public String getToolTipText() {
        String tipText = _tooltip;

        return UI.adjustTooltip(tipText);
    }

    /** Returns the kind associated with the action */
    public int getKind() {
        return _kind;
    }

    /** Getter method to retrieve the group that this object represents */
    public int getGroup() {
        return _nGroup;
    }

    /** Method to check if this action is selected */
    public boolean isSelected() {
        return _isSelected;
    }

    /** Allow from outside to change the status of this decision whether self to handle or not */
    public void setHandleToggle(boolean pHandle) {
        _handleToggle = pHandle;
    }
    /** With this method it's possible to set the status of the selection without notifications */
    public void internalSetSelected(boolean pSelected) {
        // Bypasses listeners, so a RadioActionsGroup is not told and may keep another action as
        // its current selection.
        _isSelected = pSelected;
    }
    
    /** Method to set the selection status of the action */
    public void setSelected(boolean pSelected) {
        // Notifies only on a real change. This stops the setSelected calls made by
        // RadioActionsGroup from looping through its stateChanged.
        if (_isSelected != pSelected) {
            internalSetSelected(pSelected);

            fireChangeNotification();
        }
    }

    /** Called when the selection changes; does nothing by default */
    public void selectionChanged() {
    }
    
    /** Overrides setEnabled from super class to notify the change listeners */
    public void setEnabled(boolean pEnabled) {
        // Only a real change reaches super and the change listeners; repeating the same value
        // fires nothing.
        if (pEnabled != isEnabled()) {
            super.setEnabled(pEnabled);
            fireChangeNotification();
        }
    }

    /** Method to be overridden in order to specify if an action is valid.
     *  Invalid action is not supposed to be executed. This is used for example to filter menu items that shall
     *  be hidden depending on some state of the application
     */
    public boolean isValid() {
        // iAmValid always returns true, so every action is valid unless a subclass overrides this.
        return iAmValid();
    }

    /** Method to be called to bind a button to this action */
    public void bindButton(AbstractButton pButton) {
        // Swing notifies button listeners last-added first, so the selection manager toggles
        // before this action's actionPerformed sees the state. Binding the same button twice
        // registers both listeners twice, and each click then runs and toggles twice.
        pButton.addActionListener(this);
        pButton.addActionListener(_selectionManager);
    }

    /** Method to be called to bind a menu item to this action */
    public void bindMenuItem(JMenuItem pMenuItem) {
        pMenuItem.addActionListener(this);
        pMenuItem.addActionListener(_selectionManager);
    }


    /** Adds change listener, these listeners are interested in state changes of the current action */
    public synchronized void addChangeListener(ChangeListener pListener) {
        // The vector is never changed in place: a modified copy replaces the field. A listener
        // already present is not added again.
        SnVector list = (__vecOfChangeListeners == null) ? new SnVector(10) :
                        (SnVector) __vecOfChangeListeners.clone();

        if (!list.contains(pListener)) {
            list.addElement(pListener);
            __vecOfChangeListeners = list;
        }
    }

    /** Removes a change listener which was registered */
    public synchronized void removeChangeListener(ChangeListener pListener) {
        if (__vecOfChangeListeners != null &&
            __vecOfChangeListeners.contains(pListener)) {
            SnVector list = (SnVector) __vecOfChangeListeners.clone();
            list.removeElement(pListener);
            __vecOfChangeListeners = list;
        }
    }

    /** Fires change notification to all registered change listeners */
    private void fireChangeNotification() {
        // The field is re-read on every pass. If a listener adds or removes listeners while being
        // notified, the rest of the loop runs over the new vector.
        if (__vecOfChangeListeners != null && !__vecOfChangeListeners.isEmpty()) {
            ChangeEvent e = new ChangeEvent(this);

            for (int i = 0; i < __vecOfChangeListeners.size(); i++) {
                ChangeListener listener = (ChangeListener) __vecOfChangeListeners.elementAt(i);
                listener.stateChanged(e);
            }
        }
    }

    /** Get the action command name */
    public String getActionCommand() {
        // Every call returns a new string for the same action, e.g. "Open0" and then "Open1". A
        // null text gives "null0".
        return getText() + getCounter();
    }

    /**
     * Set a command to be sent to the script and execute the action that way rather than just by
     * directly executing the actionPerformed method
     */
    public void setScriptCommand(String pCommand) {
        // With no script command, matching is a prefix test on getText(). For example, "Open" also
        // matches "Open Recent", and a null pCommand throws NullPointerException.
        _sScriptCommand = pCommand;
    }

    /** Checks if the command is the script command that should initiate this action */
    public boolean isScriptCommand(String pCommand) {
        // if a script command is not set, then assume that it's the same as the menu item's text.
        boolean result = (_sScriptCommand == null) ?
                         pCommand.startsWith(getText()) :
                         pCommand.startsWith(_sScriptCommand);
        return result;
    }

    /** Handle an action execution based on the script command passed as parameter.
     *  The parameters are given as a sequence of <key>=<value> pairs, where each such pair is separated from another with ','
     *  For example: 'testname="gg kk", pppp=1234, jjj=sfdkljljk'
     *  Will be taken into account only if the command starts with the script command of the action
     */
    public void doScriptCommand(String pCommand,
            					String pParamsInKeyValueEqualsNotation) {
        // Null parameters are passed to the Hashtable overload as null; this class's Hashtable
        // overload does not read them.
        if (pParamsInKeyValueEqualsNotation != null) {
            doScriptCommand(pCommand, SnCommandLine.parseKeyValueParams(pParamsInKeyValueEqualsNotation));
        }
        else {
            doScriptCommand(pCommand, (Hashtable) null);
        }
    }

    /** Handle an action execution based on the script command passed as parameter.
     *  The parameters are given as a hashtable of <key>-<value> where all the values are Strings
     *  Will be taken into account only if the command starts with the script command of the action
     */
    public void doScriptCommand(String pCommand, Hashtable pParams) {
        // actionPerformed gets a null event, so overrides must not use the event.
        // ActionSelectionManager is not involved on this path, so no toggle happens.
        if (isScriptCommand(pCommand)) {
        	actionPerformed(null);
        }
    }


	public void keyTyped(KeyEvent e) {
	}


	public void keyPressed(KeyEvent e) {
	}


	public void keyReleased(KeyEvent e) {
	}


}
