/*
 * Shows one form item as a fixed-size label next to a non-editable combo box, with status icons on
 * the left, and the choices come from the model's values. As in the check box view, a
 * JFormItemHandler does validation, modified tracking, value setting and reset, while
 * actualSetStrValue and actualReset set the selection directly. Every selection action, and
 * postPageCreation too, passes the selected item's text to the handler's implyOnRelatedItems. The
 * components inside the combo box are collected once into _arrChildComponents, which receives both
 * the focus listeners and the tooltips. killIt clears the model, group and handler, so the view
 * must not be used afterwards.
 */
package com.lorderia.utils.jform.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.jform.model.JFormItemModel;
import com.lorderia.utils.jform.model.JFormTrippleMaxSize;
import com.lorderia.utils.jform.model.gencode.sn_key_val;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.view.LabeledComboBox;
import com.lorderia.utils.ui.view.SnComboBox;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnSwingUtils;
import com.lorderia.utils.util.SnVector;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * render a JFormItem as a labeled combo box
 */
public class JFormComboBox extends JPanel implements IDebugMode, IJformItemView,
		ActionListener {
	protected static final Dimension __dimFontSize = UI.getStandardFontSize();

	private LabeledComboBox _labeledComboBox;

	private SnComboBox _comboBox;

	private JLabel _label;

	private JFormItemModel _model;

	private JFormGroupView _groupView;

	private JFormPageView _pageView;

	private JFormItemHandler _itemHandler;

	private int _nWidth, _nHeight;

	/**
	 * Snapshot of the combo box's inner components taken in the constructor. Components added
	 * later get neither a focus listener nor a tooltip.
	 */
	private Component[] _arrChildComponents;

	public JFormComboBox(JFormItemModel model, JFormTrippleMaxSize maxSize,
			JFormGroupView groupView) {
		_labeledComboBox = new LabeledComboBox(model.getLabel(), model
				.getValues(), 0);
		_labeledComboBox.setBorder(null);

		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setBorder(null);

		setMaximumSize(SnDimension.MAX_DIM);
		_model = model;
		_groupView = groupView;
		// groupView must not be null, because its page view is read at once.
		_pageView = _groupView.getPageView();
		_comboBox = _labeledComboBox.getComboBox();
		_label = _labeledComboBox.getLabel();

		_itemHandler = new JFormItemHandler(this);
		// This view's listener is added before the handler's, and both are in place before the
		// initial selection is set below.
		_comboBox.addActionListener(this); // for directly accessing
		// 'actionPerformed()'
		_comboBox.addActionListener(_itemHandler);
		_comboBox.setBorder(BorderFactory.createLoweredBevelBorder());
		_comboBox.getTextField().setBorder(
				BorderFactory.createLoweredBevelBorder());

		// The label takes the left width and the combo box takes the right width, both at the
		// standard combo box height.
		Dimension dim = new Dimension(maxSize.getLeftPlus(),
				getInitialItemHeight());
		SnDimension.setExactSize(_label, dim);
		_comboBox.setEditable(false);

		// add focus listener to all internal components.
		_arrChildComponents = SnSwingUtils.getAllComponentsArray(_comboBox);
		// Focus listeners go on every inner component, not just the combo box, so focus on an
		// inner part also reaches the handler.
		for (int i = 0; i < _arrChildComponents.length; i++) {
			_arrChildComponents[i].addFocusListener(_itemHandler);
		}
		// The initial selection comes from the model's initial text, the same value actualReset
		// and isValueChanged use.
		_comboBox.setSelectedItem(model.getInitialText());

		_label.setForeground(UI.black);
		_comboBox.setForeground(UI.black);

		dim = new Dimension(maxSize.getRightPlus(), getInitialItemHeight());
		SnDimension.setExactSize(_comboBox, dim);

		// The outer width adds the handler's border and icon widths to the full width. For
		// example, 200 + 4 + 16 gives 220.
		_nWidth = maxSize.getFullPlus()
				+ _itemHandler.getBorderWidth()
				+ _itemHandler.getIconsWidth();
		_nHeight = getInitialItemHeight() + _itemHandler.getBorderHeight();
		SnDimension.setExactSize(this, _nWidth, _nHeight);

		// Must run after _arrChildComponents is filled, because it walks that array.
		resetTooltip();

		_labeledComboBox.setAlignmentY(0.0f);
		add(_itemHandler.createPanelIcons());
		add(_labeledComboBox);

		// Called once every part has been built and added.
		_itemHandler.setItemReady();
	}

	public int getMaxWidth() {
		return _nWidth;
	}

	public int getMaxHeight() {
		return _nHeight;
	}

	public JFormItemModel getModel() {
		return _model;
	}

	public void postPageCreation() {
		_itemHandler.postPageCreation();
		implyOnRelatedItems();
	}

	public String getFullName() {
		return _itemHandler.getFullName();

	}

	public String checkValidity() {
		return null;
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

	public sn_key_val getKeyValue() {
		return _itemHandler.getKeyValue();
	}

	public String getStrValue() {
		// Requires a selected item; with none, toString on null throws a NullPointerException.
		return _comboBox.getSelectedItem().toString();
	}

	public void setStrValue(String strVal) {
		_itemHandler.setStrValue(strVal);
	}

	public void actualSetStrValue(String strVal) {
		_comboBox.setSelectedItem(strVal);
	}

	public void reset(boolean fDebug) {
		_itemHandler.reset(fDebug);
	}

	public void actualReset() {
		_comboBox.setSelectedItem(_model.getInitialText());
	}

	public boolean isModified() {
		return _itemHandler.isModified();
	}

	public boolean isValueChanged() {
		boolean fRet = false;
		// Compares the selected item's text with the initial text exactly. For example, an initial
		// "Low" with "High" now selected gives true.
		if (_comboBox.getSelectedItem().toString().equals(
				_model.getInitialText()))
			fRet = false;
		else
			fRet = true;
		return fRet;
	}

	public String toString() {
		return "Item: " + getOptionName();
	}

	public JFormGroupView getGroupView() {
		return _groupView;
	}

	public String getOptionName() {
		return _model.getOptionName();
	}

	public void setForeground(Color color_) {
		// This override can run before _label is assigned, for instance during the JPanel
		// superclass constructor, and then the panel is colored instead. Afterwards only the label
		// is recolored, not the combo box.
		if (_label != null)
			_label.setForeground(color_);
		else
			super.setForeground(color_);
	}

	public void setItemEnabled(boolean fEnable) {
		// The label is enabled or disabled together with the combo box, but isEnabled reports only
		// the combo box.
		_comboBox.setEnabled(fEnable);
		_label.setEnabled(fEnable);
	}

	public boolean isEnabled() {
		return _comboBox.isEnabled();
	}

	public void actionPerformed(ActionEvent ev) {
		implyOnRelatedItems();
	}

	private void implyOnRelatedItems() {
		// Uses the same selected-item text as getStrValue, so it shares its need for a selection.
		_itemHandler.implyOnRelatedItems(_comboBox.getSelectedItem().toString());
	}

	public void resetTooltip() {
		JComponent comp;
		// Only JComponent children can take a tooltip. The label and the outer panel get none
		// here.
		for (int i = 0; i < _arrChildComponents.length; i++) {
			if (_arrChildComponents[i] instanceof JComponent) {
				comp = (JComponent) _arrChildComponents[i];
				comp.setToolTipText(_model.getFullToolTip());
			}
		}
	}

	public void killIt() {
		_model = null;
		_groupView = null;
		// Runs before the field is nulled, so the handler can release its state.
		_itemHandler.killIt();
		_itemHandler = null;
	}

	public void highlight(boolean fOn) {
		_itemHandler.highlight(fOn);
	}

	public int getInitialItemHeight() {
		return UI.getComboboxHeight();
	}
}
