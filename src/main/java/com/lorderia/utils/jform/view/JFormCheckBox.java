/*
 * Shows one boolean form item as a check box to the right of a panel of status icons, and stores
 * its value as the exact strings "TRUE" and "FALSE". A JFormItemHandler built around this view
 * handles validation, modified tracking, external errors, highlighting, and value setting and
 * reset. actualSetStrValue and actualReset change the check box directly. The handler listens to
 * focus and action events on the check box. This panel also listens to actions, so every toggle,
 * and postPageCreation too, passes the current "TRUE"/"FALSE" string to the handler's
 * implyOnRelatedItems. killIt clears the model, group and handler references, so the view must not
 * be used afterwards.
 */
package com.lorderia.utils.jform.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.jform.model.JFormItemModel;
import com.lorderia.utils.jform.model.JFormTrippleMaxSize;
import com.lorderia.utils.jform.model.gencode.sn_key_val;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnVector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * render a JFormItem as a JCheckBox
 */
public class JFormCheckBox extends JPanel implements IDebugMode,IJformItemView,ActionListener {
    private JFormItemModel _model;
    private JCheckBox _checkBox;
    private JFormGroupView _groupView;

    private JFormPageView _pageView;
    private JFormItemHandler _itemHandler;
    /**
     * Fixed outer size computed once in the constructor and reported by getMaxWidth and
     * getMaxHeight.
     */
    private int _nWidth,_nHeight;

	public JFormCheckBox(JFormItemModel model,JFormTrippleMaxSize maxSize,JFormGroupView groupView) {

        // groupView must not be null, because its page view is read right away.
        _groupView = groupView;
        _pageView = _groupView.getPageView();
        
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBorder(BorderFactory.createEmptyBorder(10,0,0,0)); //add space before checkboxes
        _model = model;

        // The initial state comes from the model's initial text, so _model must be set before this
        // call.
        boolean fIsTrue = isInitialyTrue();
        _checkBox = new JCheckBox(model.getLabel(),fIsTrue);
        // The handler is created before the listeners are added, because it is itself registered
        // as a focus and action listener.
        _itemHandler = new JFormItemHandler(this);
        _checkBox.addFocusListener(_itemHandler);
        _checkBox.addActionListener(_itemHandler);
        _checkBox.addActionListener(this); //for dependencies
        _checkBox.setAlignmentY(0.0f);
        _checkBox.setForeground(UI.black);
        _checkBox.setOpaque(false);
        
        // The check box gets the full-row width from maxSize and the standard check box height
        // from UI.
        Dimension dim = new Dimension(maxSize.getFullPlus(),getInitialItemHeight());
        SnDimension.setExactSize(_checkBox, dim);
        add(_itemHandler.createPanelIcons());
        add(_checkBox);
        // The outer width adds the handler's border and icon widths to the check box width. For
        // example, a full width of 200, a border of 4 and icons of 16 give a panel 220 wide.
        _nWidth = maxSize.getFullPlus() +
                    _itemHandler.getBorderWidth() +
                    _itemHandler.getIconsWidth();
        _nHeight = getInitialItemHeight() + _itemHandler.getBorderHeight();
        SnDimension.setExactSize(this, _nWidth, _nHeight);
        
        
        SnDimension.setExactSize(this, _nWidth,_nHeight);

        // Runs after _model and _checkBox are assigned, both of which it needs.
        resetTooltip();

        // Called last, once the icons and the check box are in place.
        _itemHandler.setItemReady();
	}

    public int getMaxWidth() {
        return _nWidth;
    }

    public int getMaxHeight() {
        return _nHeight;
    }

    public String toString() {
        return "Item: "+getOptionName();
    }

    public JFormItemModel getModel() {
        return _model;
    }

    /**
     * A check box always holds one of two legal values, so it reports no error.
     */
    public String checkValidity() {
        return null; //always valid
    }

    public boolean getValidationState(SnVector vecErrorMsgs) {
        return _itemHandler.getValidationState(vecErrorMsgs);
    }

    public void updateItemState(boolean fDebug) {
        _itemHandler.updateItemState(fDebug);
    }

    public void setExternalError(String strErrMsg) {
        _itemHandler.setExternalError(strErrMsg);
    }

    /**
     * Calls implyOnRelatedItems right after the handler's own setup, so related items reflect the
     * initial state before any user action.
     */
    public void postPageCreation() {
        _itemHandler.postPageCreation();
        implyOnRelatedItems();
    }

    public String getFullName() {
        return _itemHandler.getFullName();

    }

    public sn_key_val getKeyValue() {
        return _itemHandler.getKeyValue();
    }

    /**
     * Returns only "TRUE" or "FALSE", the same strings actualSetStrValue and isInitialyTrue
     * compare against.
     */
    public String getStrValue() {
        String str = "FALSE";
        if (_checkBox.isSelected())
            str = "TRUE";
        return str;
    }

    public void setStrValue(String strVal) {
        _itemHandler.setStrValue(strVal);
    }

    public void actualSetStrValue(String strVal)
    {
        // Only the exact, case-sensitive string "TRUE" checks the box; "true", "1" or anything
        // else clears it. strVal must not be null.
        _checkBox.setSelected(strVal.equals("TRUE"));
    }

    public void reset(boolean fDebug)
    {
        _itemHandler.reset(fDebug);
    }
    public void actualReset()
    {
        // Restores the state derived from the model's initial text, not the last value set.
        _checkBox.setSelected(isInitialyTrue());
    }

    public boolean isModified() {
        return _itemHandler.isModified();
    }

    public boolean isValueChanged() {
        boolean fRet = false;
        // Compares the current state with the initial one. For example, an initial text of "TRUE"
        // with the box now cleared gives true, and re-checking the box gives false again.
        if (_checkBox.isSelected() == isInitialyTrue())
            fRet = false;
        else
            fRet = true;
        return fRet;
    }

    private boolean isInitialyTrue() {
        // The exact match means any initial text other than "TRUE" starts unchecked.
        // getInitialText must not return null.
        boolean fRet = _model.getInitialText().equals("TRUE");
        return fRet;
    }

    public JFormGroupView getGroupView() {
        return _groupView;
    }

    public String getOptionName() {
        return _model.getOptionName();
    }


    /**
     * This override can run before _checkBox is assigned, for instance while the JPanel superclass
     * constructor sets up colors. In that case the panel's own color is set. Afterwards only the
     * check box is recolored.
     */
    public void setForeground(Color color_)
    {
        if (_checkBox != null)
            _checkBox.setForeground(color_);
        else
            super.setForeground(color_);
    }

    public void setItemEnabled(boolean fEnable) {
        // Only the check box is enabled or disabled, and isEnabled reports that same state in
        // place of the panel's own flag.
        _checkBox.setEnabled(fEnable);
    }

    public boolean isEnabled() {
        return _checkBox.isEnabled();
    }

    /**
     * Fires on every toggle, so related items follow the check box immediately.
     */
    public void actionPerformed(ActionEvent ev)
    {
        implyOnRelatedItems();
    }

    private void implyOnRelatedItems() {
        String str = "FALSE";
        if (_checkBox.isSelected())
            str = "TRUE";
        // Sends the same "TRUE"/"FALSE" encoding that getStrValue returns.
        _itemHandler.implyOnRelatedItems(str);
    }

    public void killIt() {
        _model = null;
        _groupView = null;
        // Runs before the field is nulled, so the handler can release its own state.
        _itemHandler.killIt();
        _itemHandler = null;
    }

    public void highlight(boolean fOn)
    {
        _itemHandler.highlight(fOn);
    }

    public void resetTooltip()
    {
         // Takes the tooltip from the model each time it is called, so the model must still be
         // set.
         _checkBox.setToolTipText(_model.getFullToolTip());

    }

    public int getInitialItemHeight()
    {
        return UI.getCheckboxHeight();
    }

}
