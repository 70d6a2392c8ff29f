/*
 * Holds the shared state and behaviour behind one form item view: the last committed value, the
 * modified flag and the current error message, which it shows as status icons and tooltips beside
 * the item. Value changes come from focus loss, action events or setStrValue; each one is compared
 * with the last value, validity and modified state are checked again, and the page may be told.
 * Double-clicking a status icon resets the item to its initial value. Related-item enabling is
 * built in postPageCreation, once the page exists, and is applied again each time the value is
 * reset or set. Highlighting switches the item panel's border between plain padding and a yellow
 * line of the same overall thickness.
 */
package com.lorderia.utils.jform.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.jform.JFormService;
import com.lorderia.utils.jform.model.JFormItemModel;
import com.lorderia.utils.jform.model.gencode.sn_jform_pair_enabler;
import com.lorderia.utils.jform.model.gencode.sn_key_val;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.view.SnJLabel;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class JFormItemHandler implements IDebugMode, FocusListener, ActionListener {

	private IJformItemView _itemView;
	private JFormItemModel _model;
	
	
	private JPanel _jPanelItem;
	private JFormPageView _pageView;
	private JFormGroupView _groupView;
	private JFormRelatedItems _relatedItems;
	
	/**
	 * Value seen at the last focus gain, change or reset; a change is found by comparing against
	 * it.
	 */
	private String _sLastValue;
	private String _sErrorMsg;
	/**
	 * When set, this message replaces the item's own validity check until the next reset.
	 */
	private String _sExternalErrorMessage;
	private boolean _fModified = false;
	/**
	 * While false, updateItemLook does nothing; the constructor's internalReset runs while the
	 * icon labels are still null, and this flag keeps it from touching them.
	 */
	private boolean _fItemReady = false;
	
	private static final String S_DBL_CLK_TO_RES_VAL = "Double click here to restore initial value"; 
	private String _sToolTipRestoreMsg;
	

	private ResetClickHandler _resetClickHandler;  
	
	private SnJLabel _iconError;
	private SnJLabel _iconModified;
	private SnJLabel _iconHelp;
	
	
	private static final int ICON_WIDTH_STRUT = 3;
	public static final int BORDER_HEIGHT = 5;
	public static final int BORDER_WIDTH = 5;
	public static final int BORDER_MARK_SIZE = 2;
	
	/**
	 * The view must already return its model and its group, the group must have its page view, and
	 * the view must be a JPanel because it is cast; internalReset at the end also calls into the
	 * view.
	 */
	public JFormItemHandler(IJformItemView itemView) {
		_itemView = itemView;
		_model = itemView.getModel();
		_groupView = itemView.getGroupView();
		_pageView = itemView.getGroupView().getPageView();
		
		// Example: an initial text of abc gives "(Double click here to restore initial value:
		// 'abc')".
		_sToolTipRestoreMsg = new StringBuffer("(").append(S_DBL_CLK_TO_RES_VAL).append(": '").append(_itemView.getModel().getInitialText()).append("')").toString();
		 
		_resetClickHandler = new ResetClickHandler(this); 
		
		_jPanelItem =(JPanel)itemView; 
		
		internalReset(false);
	}
	
	/**
	 * Runs after the whole page is built, because the related items are looked up through the page
	 * view.
	 */
	public void postPageCreation() {
		prepareRelatedItems();
	}
	
	
	/**
	 * Example: label Port in group Net gives 'Port' in group Net; a null or empty group title
	 * leaves out the group part.
	 */
	public String getFullName() {
		String sTabName = _groupView.getTitle();
		String sFullName;
		
		if ((sTabName != null) && (! (sTabName.equals("")))) {
			sFullName = new StringBuffer("'").append(_model.getLabel()).append("' in group ").append(sTabName).toString();
		}  else {
			sFullName = new StringBuffer("'").append(_model.getLabel()).append("'").toString();
		}

				
		return sFullName;
	}
	


	public JPanel createPanelIcons() {

		JPanel iconsPanel = new JPanel();
		iconsPanel.setLayout(new BoxLayout(iconsPanel, BoxLayout.X_AXIS));
		iconsPanel.setBorder(null);
				
		
		// All three labels share the reset listener, so a double click on any of them restores the
		// initial value.
		_iconError = prepareStatusIcon(iconsPanel, getResetClickListener(), JFormService.ICON_SMALL_TRANSPARENT);
		_iconModified = prepareStatusIcon(iconsPanel, getResetClickListener(), JFormService.ICON_SMALL_TRANSPARENT);

		_iconHelp = prepareStatusIcon(iconsPanel, getResetClickListener(), JFormService.ICON_SMALL_HELP);
		_iconHelp.setToolTipText(_itemView.getModel().getToolTip());
				
		iconsPanel.add(_iconError);
		iconsPanel.add(Box.createHorizontalStrut(ICON_WIDTH_STRUT));
		iconsPanel.add(_iconModified);
		iconsPanel.add(Box.createHorizontalStrut(ICON_WIDTH_STRUT));

		return iconsPanel;
	}

	/**
	 * Each icon is as high as the item's first line so it lines up with the field; the icon's
	 * width comes from the image.
	 */
	private SnJLabel prepareStatusIcon(JPanel iconsPanel, MouseListener mouseListener, ImageIcon anIcon) {
		SnJLabel retIcon = new SnJLabel(anIcon);
		
		SnDimension.setExactSize(retIcon, new Dimension(anIcon.getIconWidth(), _itemView.getInitialItemHeight()));
		
		retIcon.addMouseListener(mouseListener);
		retIcon.setAlignmentY(Component.TOP_ALIGNMENT);
		return retIcon;
	}

	private void setStatusIcon(SnJLabel anIcon, ImageIcon icon, String sToolTip) {
		anIcon.setIcon(icon);
		anIcon.setToolTipText(sToolTip);
	}
	
	

	
	
	public void setItemReady() {
		_fItemReady = true;
		if (! _model.isInitialyEnabled()) {
			_itemView.setItemEnabled(false);
		}
		
		
		updateItemLook();
	}
	
	


	/**
	 * Only a model with pair enablers gets related items; otherwise _relatedItems stays null and
	 * implyOnRelatedItems does nothing.
	 */
	private void prepareRelatedItems() {

			sn_jform_pair_enabler[] arrPairEnabler = _model.getPairEnablers();
			if ((arrPairEnabler == null) || (arrPairEnabler.length == 0)) {
				return;
			}
				
			_relatedItems = new JFormRelatedItems(_model.getValuesCount(), arrPairEnabler, _pageView);
			
	}
	
	
	

	
	
	/**
	 * First enables every related item, then disables the ones chosen for this value, so items
	 * disabled by an earlier value are brought back.
	 */
	public void implyOnRelatedItems(String strValue) {
		
		if (_relatedItems == null) {
			return;
		}
		
		enableItems(_relatedItems.getAllRelatedItems(), true);

		IJformItemView[] arrToDisable = _relatedItems.getItemsToDisable(strValue);
		enableItems(arrToDisable, false);
			
	}



	private static void enableItems(IJformItemView[] itemViews, boolean fModeToSet) {
		if (itemViews == null) return;

		for (int i=0; i < itemViews.length; i++) {
			itemViews[i].setItemEnabled(fModeToSet);
		}
	}


	public JFormRelatedItems getRelatedItems() {
		return _relatedItems;
	}
	



	/**
	 * Example: label Port in group Net gives Field 'Port' in group 'Net'.
	 */
	public String getItemPath() {
		String sTabName = _groupView.getTitle();
		String sItemFullName;
		
		if ((sTabName != null) && (! (sTabName.equals("")))) {
			sItemFullName = new StringBuffer("Field '").append(_model.getLabel()).append("' in group '").append(sTabName).append("'").toString();
		}  else {
			sItemFullName = new StringBuffer("Field '").append(_model.getLabel()).append("'").toString();
		}
		
		return sItemFullName;
	}
		


	
	
	/**
	 * Remembers the value at focus gain so focusLost can tell whether the user changed it, and
	 * scrolls the item into view.
	 */
	public void focusGained(FocusEvent e) {
		_sLastValue = _itemView.getStrValue();

		_pageView.ensureVisibleItem(_itemView);
		
	}

	public void focusLost(FocusEvent e) {
		if (_itemView == null) {
			return;	// discarded by killIt(): a late event of the old page
		}
		// Only a real change updates the state and tells the page; the new value becomes the
		// baseline for the next check.
		if (!(_itemView.getStrValue().equals(_sLastValue))) {
			_sLastValue = _itemView.getStrValue();
			updateItemState(true);
		}

	}


	/**
	 * Same check as focusLost; because _sLastValue is updated here, a change already handled by
	 * one event is not handled again by the other.
	 */
	public void actionPerformed(ActionEvent e) {
		if (!(_itemView.getStrValue().equals(_sLastValue))) {
			_sLastValue = _itemView.getStrValue();
			updateItemState(true);
		}
	}


	/**
	 * Walks up the component hierarchy and returns the first enclosing form item, or null.
	 */
	public static IJformItemView getParentItem (Component item) {
		
		Component curItem = item;
		
		// The component passed in is checked first, so a form item returns itself.
		while (curItem != null) {
			if (curItem instanceof IJformItemView) {
				return (IJformItemView)curItem;
			}
			
			curItem = curItem.getParent();
		}
		
		return null;
		
	}
	

	/**
	 * After this call focusLost returns at once; the other methods rely on the released references
	 * and must not be called again.
	 */
	public void killIt () {
		_itemView = null;
		_jPanelItem = null;
		_model = null;
		_pageView = null;
		_groupView = null;
		_relatedItems = null;
	}


	public sn_key_val getKeyValue() {
		return new sn_key_val(_model.getOptionName(), _itemView.getStrValue());
	}



	/**
	 * Stored only; it takes effect at the next updateItemState and is cleared by a reset.
	 */
	public void setExternalError(String sErrorMessage) {
		_sExternalErrorMessage = sErrorMessage;
	}


	public boolean isModified() {
		return _fModified;
	}

	/**
	 * The baseline is updated first so the focus and action handlers do not count this set value
	 * as a user change; the page is not told.
	 */
	public void setStrValue(String sNewValue) {
		_sLastValue = sNewValue;
		_itemView.actualSetStrValue(sNewValue);
		implyOnRelatedItems(_itemView.getStrValue());
		updateItemState(false);
	}



	/**
	 * Reports the error found at the last update without checking again, adding at most one entry.
	 */
	public boolean getValidationState(SnVector vEntry) {
		
		if (_sErrorMsg != null) {
			vEntry.addElement(new ValidationErrorInfo(_itemView, _sErrorMsg));
			return false;
		}

		return true;
	}


	private void updateValidityAndModified() {
		_fModified = _itemView.isValueChanged();
		_sErrorMsg = null;
		
		// An external error takes priority over the view's own checkValidity result.
		if (_sExternalErrorMessage != null) {
			_sErrorMsg = _sExternalErrorMessage;
		} else {
			_sErrorMsg = _itemView.checkValidity();
		}
		
		updateItemLook();
		
	}

	
	private void updateItemLook() {
		if (! _fItemReady) return; 
		
		if (_fModified) {
			setStatusIcon(_iconModified, JFormService.ICON_SMALL_MODIFIED, _sToolTipRestoreMsg);
		} else {
			setStatusIcon(_iconModified, JFormService.ICON_SMALL_TRANSPARENT, null);
		}
		
		
		if (_sErrorMsg != null) {
			// The error tooltip is the message, a newline and the restore hint.
			setStatusIcon(_iconError, JFormService.ICON_SMALL_ERROR, new StringBuffer(_sErrorMsg).append("\n").append(_sToolTipRestoreMsg).toString());
		} else {
			setStatusIcon(_iconError, JFormService.ICON_SMALL_TRANSPARENT, null);
		}
		
		// Invalidate and repaint make the new icons and tooltips show at once.
		_jPanelItem.invalidate();
		_jPanelItem.repaint();

	}


	/**
	 * Two status icons and two struts; with a 16-pixel icon this is 2 * 16 + 2 * 3 = 38.
	 */
	public int getIconsWidth() {
		return (JFormService.ICON_SMALL_TRANSPARENT.getIconWidth() * 2) + (ICON_WIDTH_STRUT * 2);
	}


	public void highlight(boolean fYesNo) {
		
		if (fYesNo) {
			createBorder(JFormItemHandler.MARKED);
		} else {
			createBorder(JFormItemHandler.NORMAL);
		}

	}


	/**
	 * Padding on both sides: 2 * 5 = 10.
	 */
	public int getBorderWidth() {
		return (2*BORDER_WIDTH);
	}


	public int getBorderHeight() {
		return (2*BORDER_HEIGHT);
	
	}


	private final static int NORMAL = 0;
	private final static int MARKED = 1;
	
	private void createBorder(int markType) {
		if (markType == NORMAL) {
			_jPanelItem.setBorder(BorderFactory.createEmptyBorder(BORDER_HEIGHT, BORDER_WIDTH, BORDER_HEIGHT, BORDER_WIDTH));
		} else {
			// A 2-pixel line plus 3 pixels of padding equals the 5-pixel plain padding, so
			// highlighting does not move the item.
			_jPanelItem.setBorder(
				BorderFactory.createCompoundBorder(
						BorderFactory.createLineBorder(UI.lightYellow, BORDER_MARK_SIZE),
				BorderFactory.createEmptyBorder(BORDER_HEIGHT - BORDER_MARK_SIZE, BORDER_WIDTH - BORDER_MARK_SIZE, BORDER_HEIGHT - BORDER_MARK_SIZE, BORDER_WIDTH - BORDER_MARK_SIZE)));
		}

		
	}


	public void reset(boolean fRefreshPage) {
		internalReset(fRefreshPage);
	}
	
	/**
	 * The view is reset first so getStrValue already returns the initial value for the related
	 * items; then the errors, modified flag and highlight are cleared, and the page is told only
	 * when asked.
	 */
	private void internalReset(boolean fRefreshPage) {
		_itemView.actualReset();
		implyOnRelatedItems(_itemView.getStrValue());
		_sExternalErrorMessage = null;
		_sErrorMsg = null;
		_fModified = false;
		_sLastValue = _model.getInitialText();

		highlight(false);
		updateItemLook();
		if (fRefreshPage) {
			_pageView.itemChanged(_itemView);
		}
	}
	
	public void updateItemState(boolean fRefreshPage) {
		internalUpdateItemState(fRefreshPage);
	}
	
	/**
	 * The state is updated before the page is told, so the page sees the new error and modified
	 * values.
	 */
	private void internalUpdateItemState(boolean fRefreshPage) {
		updateValidityAndModified();
		if (fRefreshPage) {
			_pageView.itemChanged(_itemView);
		}
	}





	/**
	 * A double click on a status icon, that is a press with a click count of exactly 2, resets the
	 * item and tells the page; a third click of the same series does nothing.
	 */
	private static class ResetClickHandler extends MouseAdapter {
		
		private JFormItemHandler itemHandler;
		
		ResetClickHandler(JFormItemHandler handler) {
			itemHandler = handler;
		}
		

		public void mousePressed(MouseEvent e) {
			boolean fDblClicked = (e.getClickCount() == 2);
			if(fDblClicked) {
				itemHandler.internalReset(true);
			}	
		}
	}
	
	

	public MouseListener getResetClickListener() {
		return _resetClickHandler;
	}


}
