/*
 * Builds a bordered Swing panel for one form group: it makes one view per item model and lays the
 * views out in rows of a fixed number of columns, using the size limits of the shared column
 * sizes. An item whose model has a non-empty values list becomes a combo box, and any other item
 * becomes a check box or a text field by its type. The constructor works out an exact width and
 * height from the items and the border constants and fixes the panel to that size. Validation,
 * modified state, reset, post-creation and teardown are passed on to each item in array order.
 */
package com.lorderia.utils.jform.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.jform.model.JFormGroupModel;
import com.lorderia.utils.jform.model.JFormItemModel;
import com.lorderia.utils.jform.model.JFormMaxSizeColumns;
import com.lorderia.utils.jform.model.JFormTrippleMaxSize;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class JFormGroupView extends JPanel implements IDebugMode, IJFormView {
	
	private JFormPageView _pageView;
	private JFormGroupModel _model;
	/**
	 * Item views in model order; item i sits in row i / numColumns and column i % numColumns.
	 */
	private IJformItemView[] _arrOfItems;
	private int _nWidth;
	private int _nHeight;
	
	
	/**
	 * Each item is cast to JComponent, so every item view class built here must also be a Swing
	 * component.
	 */
	public JFormGroupView(JFormGroupModel model, JFormMaxSizeColumns maxSizeColumns,JFormPageView pageView) {

		_model = model;
		_pageView = pageView;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// _model must already be set here, because createBorder reads isDummyGroup and the title
		// from it.
		createBorder(0);
		_arrOfItems = new IJformItemView[model.getNumItems()];
		JFormItemModel fldModel;
		_nWidth = 0;
		_nHeight = 0;
		JPanel box = null;
		
		IJformItemView fldView;

		
		 
		int numColumns = maxSizeColumns.getNumColumns(); 
		int columnIndex;
		int fldWidth = 0;
		JFormTrippleMaxSize trippleMaxSize;
		
		for (int i=0; i < model.getNumItems(); i++) {
			
			// With 3 columns, item 4 gets column 4 % 3 = 1, the second slot of the second row, and
			// uses that column's size limits.
			columnIndex = (i % numColumns);
			trippleMaxSize = maxSizeColumns.arrOfMaxSizeTripple[columnIndex];
			fldModel = model.getItemModel(i);
			String[] theValues = fldModel.getValues();
			
			// A non-empty values list comes before the type, so an item of type 1 that has values
			// still becomes a combo box.
			if ((theValues != null) && (theValues.length > 0) ) {
				fldView = new JFormComboBox(fldModel, trippleMaxSize, this);
			} else {
				// item types: 1 = check box, 2 = browse button, 3 = text field
				switch (fldModel.getType()) {
					case 1 : 
						fldView = new JFormCheckBox(fldModel, trippleMaxSize, this);
						break;
					case 2 :
						fldView = new JFormTextField(fldModel, trippleMaxSize, this);
						break;
					case 3 :
						fldView = new JFormTextField(fldModel, trippleMaxSize, this);
						break;
					
					default :
						fldView = new JFormTextField(fldModel, trippleMaxSize, this);
						break;
				
				}
			}
			
			// Width is summed over the first row only, one item per column, so each column is
			// counted once.
			if (i < numColumns) fldWidth += fldView.getMaxWidth();
			_arrOfItems[i] = fldView;
			
			
		
			JComponent fldAsComponent = (JComponent)fldView; 
			fldAsComponent.setVisible(true);
			
			// With one column each item is stacked straight under the last, and every item adds
			// its own height.
			if (numColumns == 1) {
				fldAsComponent.setAlignmentX(Component.LEFT_ALIGNMENT);
				add(fldAsComponent);
				_nHeight += fldView.getMaxHeight();
			} else {
			
				// Column 0 starts a new horizontal row panel, and only that first item's height is
				// added for the row; when numColumns is above 1, item 0 always opens a row, so box
				// is set before any later column uses it.
				if (columnIndex == 0) {
					box = new JPanel();
					box.setLayout(new BoxLayout(box, BoxLayout.X_AXIS));
					box.setAlignmentX(Component.LEFT_ALIGNMENT);
					add(box);
					_nHeight += fldView.getMaxHeight();
				}
					
				if (columnIndex > 0) {
					// A 15-pixel gap separates neighbouring columns.
					box.add(Box.createHorizontalStrut(15));
				}
		
				// Top alignment keeps items of different heights lined up along the top of their
				// row.
				fldAsComponent.setAlignmentY(Component.TOP_ALIGNMENT);
				box.add(fldAsComponent);
				
			}
		}
		
		// Example: a non-dummy group with two columns of widths 100 and 120 and rows 25 and 30
		// high gets 220 + 30 = 250 wide and 55 + 45 = 100 high.
		_nHeight += getBorderHeight();
		_nWidth = fldWidth + getBorderWidth();
		SnDimension.setExactSize(this, _nWidth, _nHeight);
	}


	
	/**
	 * Every item is asked, with no early exit, so each failing item can add its own entry to
	 * vEntry.
	 */
	public boolean getValidationState(SnVector vEntry) {
		boolean fRetValue = true;
		
		for (int i=0; i < _arrOfItems.length; i++) {
			if (! _arrOfItems[i].getValidationState(vEntry)) {
				fRetValue = false;
			}
		}
		
		return fRetValue;
	}
	

	/**
	 * Stops at the first modified item.
	 */
	public boolean isModified() {
		
		for (int i=0; i < _arrOfItems.length; i++) {
			if (_arrOfItems[i].isModified()) {
				return true;
			}
		}

		return false;
	}
	

	public void reset(boolean fRefreshPage) {
		for (int i=0; i < _arrOfItems.length; i++) {
			_arrOfItems[i].reset(fRefreshPage);
		}
	}
	
	public void postPageCreation() {
		for (int i=0; i < _arrOfItems.length; i++) {
			_arrOfItems[i].postPageCreation();
		}
	}

	
	private int getBorderWidth() {
		return 30;
	}



	/**
	 * A dummy group has only a thin empty border with no title, so it needs less height than a
	 * titled one.
	 */
	private int getBorderHeight() {
		if (_model.isDummyGroup()) {
			return 10;
		} else {
			return 45;
		}
	}

	
	/**
	 * Mark type 0 draws the plain etched, titled border, and any other value draws the same border
	 * in yellow tones; a dummy group ignores the mark type and always gets a 5/15 empty border.
	 */
	public void createBorder(int markType) {
		if (_model.isDummyGroup()) {
			setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
			return;
		}
			
		// The title is padded with one space on each side so it does not touch the etched line.
		String sTitle = new StringBuffer(" ").append(_model.getTitle()).append(" ").toString();
		if (markType == 0) {
			setBorder(
				BorderFactory.createCompoundBorder(
					BorderFactory.createTitledBorder(
						BorderFactory.createEtchedBorder(),
						sTitle),
				BorderFactory.createEmptyBorder(2, 5, 2, 5)));
		} else {
			setBorder(
				BorderFactory.createCompoundBorder(
					BorderFactory.createTitledBorder(
						BorderFactory.createEtchedBorder(UI.lightYellow, UI.darkYellow),
						sTitle),
				BorderFactory.createEmptyBorder(2, 5, 2, 5)));
		}

		
	}

	
	/**
	 * Linear search by option name; the first match wins, and null means no item has that name.
	 */
	public IJformItemView findItem(String itemName) {
		for (int i=0; i < _arrOfItems.length; i++) {
			if (_arrOfItems[i].getOptionName().equals(itemName)) return _arrOfItems[i];
		}

		return null;
	}




	public JFormPageView getPageView() {
		return _pageView;
	}

	
	/**
	 * Returns the internal array itself, not a copy.
	 */
	public IJformItemView[] getAllItems() {
		return _arrOfItems; 
	}


	public String getTitle() {
		return _model.getTitle();
	}

	public int getMaxWidth() {
		return _nWidth;
	}

	public int getMaxHeight() {
		// Reports 10 pixels more than the size fixed in the constructor.
		return _nHeight + 10;
	}



	/**
	 * Releases the model, page and each item after telling the item to release its own references;
	 * this must be the last call on the group, because _arrOfItems is null afterwards.
	 */
	public void killIt () {

		_model = null;
		_pageView = null;
		
		if (_arrOfItems != null) {
			for (int i=0; i < _arrOfItems.length; i++) {
				_arrOfItems[i].killIt();
				_arrOfItems[i] = null;
			}
			
			_arrOfItems = null;
		}

	}



}
