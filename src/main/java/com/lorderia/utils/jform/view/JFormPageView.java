/*
 * Shows a form model as a Swing page: a title bar, a scroll pane holding one group view per model
 * group, and a status bar with error and modified icons. setModel builds the groups with shared
 * column sizes, then calls postPageCreation to turn on event handling. Item changes come back
 * through itemChanged into updateValidityAndModified, which recomputes the modified flag and a
 * combined error text. That text and flag drive the status icons and validateIt. Lookup, marking
 * and property methods search the groups by item name, and item changes are passed on to listeners
 * registered through addJFormListener.
 */
package com.lorderia.utils.jform.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.jform.JFormService;
import com.lorderia.utils.jform.model.JFormMaxSizeColumns;
import com.lorderia.utils.jform.model.JFormPageModel;
import com.lorderia.utils.jform.model.gencode.sn_item_properties;
import com.lorderia.utils.jform.model.gencode.sn_jform_group_props;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_input;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_props;
import com.lorderia.utils.jform.model.gencode.sn_key_val;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.view.SnJLabel;
import com.lorderia.utils.ui.view.SnJScrollPane;
import com.lorderia.utils.ui.view.SnScrollableJPanel;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnSwingUtils;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;

public class JFormPageView extends SnScrollableJPanel implements IDebugMode, IJFormView
{
	private JPanel                   _panelTop;
	private JLabel                   _label;
	private JButton                  _btnClrSel;
	/**
	 * One view per group of the current model, in model order. killOldData sets it to null until
	 * setModel rebuilds it, and the loops over it rely on setModel having run, which createGui
	 * does inside the constructor.
	 */
	private JFormGroupView[]         _arrOfFormGroup;
	private JFormPageModel           _model;
	private SnJScrollPane            _scrollPane;
	private SnScrollableJPanel       _internalPanel;
	private JPanel                   _statusBar;
	/**
	 * Column count given to each new JFormMaxSizeColumns, kept so that setModel can rebuild the
	 * column sizes for a new model with the same count.
	 */
	private int                      _nColumns;
	/**
	 * Shared by every group view of the page, so measured column widths line up across groups;
	 * setModel replaces it each time.
	 */
	private JFormMaxSizeColumns      _columnsMax;
	
	// Current state of marked items
	private IJformItemView[]         _itemsMarked;
	private JFormGroupView           _groupMarked;	
	/**
	 * Does the actual marking and unmarking; the page keeps the current marks in _itemsMarked and
	 * _groupMarked.
	 */
	private JFormMarker              _theMarker;
	
	// Scrollable panel parameters
	private int _nWidth;
	private int _nHeight;
	
	// Need this flag since events may happen during construction
	private boolean _fCreationCompleted = false;
	
	// Modification and validation state
	private boolean       _fModified = false;            
	/**
	 * updateValidityAndModified empties and refills this on each call, with the errors the groups
	 * collect for their invalid items.
	 */
	private SnVector      _vecOfErrItemInfos;   // Of: ValidationErrorInfo
	private String        _sExternalErrorMsg;
	/**
	 * Null means the page has no error; otherwise it holds the text shown in the error icon
	 * tooltip and by validateIt.
	 */
	private String        _sOverallErrorMsg;
	
	// Listeners
	private SnVector     _vecListeners = new SnVector(3); // Of: IJFormListener
	            
	// Status bar icons
	private SnJLabel                 _iconError;
	private SnJLabel                 _iconModified;
	private SnJLabel                 _iconHelp;
	
	// Help text (for status bar icons)
	private static final String S_DBL_CLK_TO_RES_ALL_VALUES = "(Double click here to restore all initial values)";
	
	public JFormPageView(JFormPageModel model)
	{
		// Defaults to a single column.
		this(model, 1);
	}

	public JFormPageView(JFormPageModel model, int nColumns)
	{
		_model = model;
		_nColumns = nColumns;
		_vecOfErrItemInfos = new SnVector(10);
		_theMarker = new JFormMarker(this);
		
		// createGui also loads the model through setModel, so when it returns the groups exist and
		// creation is marked complete.
		createGui();

		updateValidityAndModified();
	}
	
	/**
	 * Replaces the displayed model and rebuilds all group views. Creation is flagged incomplete
	 * while groups are built, so itemChanged ignores events fired during construction, and
	 * postPageCreation turns them back on. Column widths are measured over the whole model before
	 * any group is created, so every group gets the final shared sizes.
	 */
	public void setModel(JFormPageModel model)
	{
		_model = model;
		_fCreationCompleted = false;   // No need for listeners yet
		
		_sExternalErrorMsg = null;  // The external error becomes invalid for new page
	
		_label.setText("");
		_label.setText(model.getTitle());
		
		// Remove old elements and free any listeners
		unmarkCurrent();
		_internalPanel.removeAll();
		killOldData();
		
		// Create and build all groups
		_columnsMax = new JFormMaxSizeColumns(_nColumns);
		
		// First we need to measure how much space we need for all items
		model.updateMaxSize(_columnsMax);
		
		// Update max sizes of groups - in order to adjust them to max lengths 
		int nNumGroups = model.getNumGroups();
		_arrOfFormGroup = new JFormGroupView[nNumGroups];
		for (int i = 0; i < nNumGroups; i++)
		{
			JFormGroupView formGroup = new JFormGroupView(model.getGroupModel(i), _columnsMax, this);
			_arrOfFormGroup[i] = formGroup;
			
			formGroup.setAlignmentX((float) 0.0);
			_internalPanel.add(formGroup);
			
			// A 10-pixel gap follows each group, including the last one.
			_internalPanel.add(javax.swing.Box.createVerticalStrut(10));
        }

		_internalPanel.setVisible(true);
		
		postPageCreation();
		
		// Ensure that validation state gets updated based on the new model
		updateValidityAndModified(); 

		// Fix scrollable panel size according to component size
		_internalPanel.setPreferredSize(new Dimension(getMaxWidth(), getMaxHeight()));
			
		// Drop the internal panel's size limits
		_internalPanel.setMaximumSize(SnDimension.MAX_DIM);
		_internalPanel.setMinimumSize(SnDimension.MIN_DIM);
		
		_internalPanel.invalidate();
		_internalPanel.repaint();
		
		invalidate();
		repaint();
	}
	
	/**
	 * Returns the model title instead of any component name set through setName.
	 */
	public String getName()
	{
		return _model.getTitle();
	}
	
	// Kill old data in order to properly free it
	private void killOldData()
	{
		if (_arrOfFormGroup != null)
		{
			// Delete all groups
			for (int i = 0; i < _arrOfFormGroup.length; i++)
			{
				_arrOfFormGroup[i].killIt();
		 		_arrOfFormGroup[i] = null;
			}
			_arrOfFormGroup = null;
		}
	}
	
	// Validate all items on page
	public boolean validateIt()
	{ 
		// First handle focus item
		updateFocusedItemState(true);

		if (_sOverallErrorMsg != null)
		{
			// Found error
			JFormService.showError(this, _sOverallErrorMsg);
			return false;
		}
		return true;
	}
	
	// Overall error message
	private void updateOverallErrorMsg()
	{
		_sOverallErrorMsg = "";
		if (_sExternalErrorMsg != null)
		{
			_sOverallErrorMsg = "Error: " + _sExternalErrorMsg; 
		}
		
		if (_vecOfErrItemInfos != null && _vecOfErrItemInfos.size() > 0)
		{
			if (!_sOverallErrorMsg.equals(""))  _sOverallErrorMsg += "\nMore Errors:";
			int nTotal = _vecOfErrItemInfos.size();
			if (nTotal == 1)
			{
				_sOverallErrorMsg += "There is an illegal value:";
			}
			else
			{
				_sOverallErrorMsg += "There are " + nTotal + " illegal values:";
			}
	
			for (int i = 0; i < nTotal; i++)
			{
				ValidationErrorInfo info = (ValidationErrorInfo) _vecOfErrItemInfos.elementAt(i);
				_sOverallErrorMsg += "\n";
				_sOverallErrorMsg += "o Item " + info.item.getFullName() + ": " + info.sErrorMessage;
			}
		}
	}

	// Get ALL current user values for the page
	public sn_jform_page_input getAllUserInput()
	{
		return new sn_jform_page_input(getAllItemProps());
	}
	
	// Get ALL current item properties for the page
	public sn_item_properties[] getAllItemProps()
	{
		IJformItemView[] allItems = getAllItems();
		String[]         allNames = new String[allItems.length];
		
		for (int i = 0; i < allItems.length; i++)
		{
			allNames[i] = allItems[i].getModel().getOptionName();
		}
			
		return getLstItemProps(allNames);
	}

	// Get properties of the listed items
	public sn_item_properties[] getLstItemProps(String[] names)
	{
		sn_item_properties[] props = new sn_item_properties[names.length];
		
		for (int i = 0; i < names.length; i++)
		{
			props[i] = getItemProps(names[i]);
		}
		
		return props;
	}
	
	// Get item properties
	public sn_item_properties getItemProps(String sItemName)
	{
		IJformItemView jformItem = findItem(sItemName);
		if (jformItem == null)  
		{
			// Not found
			return null;
		}
		
		return new sn_item_properties(sItemName, jformItem.getStrValue(), jformItem.isEnabled());
	}


	//--------------------------------------------------------------------------------
	//
	//  Set item(s) value/active state/etc + update changes in state
	//--------------------------------------------------------------------------------
	public void setLstItemProps(sn_item_properties[] props)
	{
		for (int i = 0; i < props.length; i++)
		{
			setItemProps(props[i], false);
		}
		
		updateValidityAndModified();
	}
	
	/**
	 * Unknown names are ignored. The enabled state is applied before the value, then
	 * updateItemState lets the item process the new value, notifying listeners only when asked.
	 */
	public void setItemProps(sn_item_properties props, boolean fNotifyListeners)
	{
		IJformItemView jformItem = findItem(props.name);
		if (jformItem == null)  
		{
			// Not found
			return;
		}
		
		jformItem.setItemEnabled(props.enabled);
		jformItem.setStrValue(props.value);
		jformItem.updateItemState(fNotifyListeners);
	}
	
	// Get value of all items
	public sn_key_val[] getAllValues()
	{
		IJformItemView[] allItems = getAllItems();
		sn_key_val[] keyVal = new sn_key_val[allItems.length];
		
		for (int i = 0; i < allItems.length; i++)
			keyVal[i] = allItems[i].getKeyValue();
			
		return keyVal;
	}
	
	public void cancelValues()
	{
		reset();
	}
	
	// Reset all current values, cancelling all modifications 
	public void reset()
	{
		// Any current item (active) should be reset as well
		updateFocusedItemState(false); 
		unmarkCurrent();
		for (int i = 0; i < _arrOfFormGroup.length; i++)
			_arrOfFormGroup[i].reset(false);
 
 		_sExternalErrorMsg = null;
 		updateValidityAndModified();
	}
	
	// Ensure ready for real use
	public void postPageCreation()
	{
		_fCreationCompleted = true;
		
		for (int i = 0; i < _arrOfFormGroup.length; i++)
			_arrOfFormGroup[i].postPageCreation();

		updatePageLook();
	}
	
	public boolean isCreationCompleted()
	{
		return _fCreationCompleted;
	}
	
	public JFormMaxSizeColumns getColumnsMax()
	{
		return _columnsMax;
	}
	
	// Find an item on the page
	public IJformItemView findItem(String sItemName)
	{
		for (int i = 0; i < _arrOfFormGroup.length; i++)
		{
			 IJformItemView jformItem = _arrOfFormGroup[i].findItem(sItemName);
			 if (jformItem != null)
			 {
			 	return jformItem;
			 }
		}

		return null;   // Not found		
	} 
	
	/**
	 * Does nothing if no group title matches; marks with focus type 1.
	 */
	public void markGroup(String sGroupName)
	{
		JFormGroupView group = findGroup(sGroupName);
		if (group != null)
		{
			markGroup(group, 1);
		}			
	}
	
	public JFormGroupView findGroup(String sGroupName)
	{
		for (int i = 0; i < _arrOfFormGroup.length; i++)
		{
			 if (_arrOfFormGroup[i].getTitle().trim().equals(sGroupName.trim()))
			 {
			 	return _arrOfFormGroup[i];
			 }	
		}
		
		return null;
	}
	
	//--------------------------------------------------------------------------------
	// Mark a single or a combination of items
	// When the name starts with G: the group of the named item is marked
	//--------------------------------------------------------------------------------
	public void markItem(String sName, int focusType)
	{
		SnVector vector = new SnVector(3);
		IJformItemView jformItem;
		
		StringTokenizer tok = new StringTokenizer(sName);
		while (tok.hasMoreElements())
		{
			String sItemName = (String) tok.nextElement();
			
			// Check if the item's group is requested
			if (sItemName.startsWith("G:"))
			{
				String sGroupName = sItemName.substring(2);
				jformItem = findItem(sGroupName);
				if (jformItem == null)  
				{
					JFormService.showError(this, "Can't find item '" + sGroupName + "'");
					return;
				}
				
				markGroup(jformItem.getGroupView(), focusType);
				return;
			}			
				
			jformItem = findItem(sItemName);
			if (jformItem == null)  
			{
				JFormService.showError(this, "Can't find item '" + sItemName + "'");
				return;
			}
			
			vector.addElement(jformItem);
        }

		// The collected items become a typed array through the class object cached by loadClass.
		markItems((IJformItemView[]) vector.toArray(
               		classIJformItemView != null ?
                    	 classIJformItemView :
                         (classIJformItemView = loadClass("com.lorderia.utils.jform.view.IJformItemView"))), 
				  focusType);	
	}

	/**
	 * Unlike markItem(String), unknown names are not reported; they become null entries in the
	 * array passed on.
	 */
	public void markItems(String[] sName, int focusType)
	{
		IJformItemView[] arrayOfItems = new IJformItemView[sName.length];
		for (int i = 0; i < sName.length; i++)
		{
			arrayOfItems[i] = findItem(sName[i]);
		}
		
		markItems(arrayOfItems, focusType);	
	}

	//--------------------------------------------------------------------------------
	// Set / unset error for the given item
	//--------------------------------------------------------------------------------
	public void setItemError(String sItemName, String sError)
	{
		IJformItemView jformItem = findItem(sItemName);
		if (jformItem != null)
		{
			jformItem.setExternalError(sError);
		}	
	}

	//--------------------------------------------------------------------------------
	// Mark a single item
	//--------------------------------------------------------------------------------
	public void markItem(IJformItemView item, int focusType)
	{
		markItems(new IJformItemView[] {item}, focusType);
	}

	//--------------------------------------------------------------------------------
	// Mark a combination of items
	//--------------------------------------------------------------------------------
	public void markItems(IJformItemView[] arrayOfItems, int focusType)
	{
		// Remove current mark
		unmarkCurrent();
		if (arrayOfItems != null)
		{
			_theMarker.markItems(arrayOfItems, focusType);
		}
	}
	
	public void markGroup(JFormGroupView group, int focusType)
	{
		// Remove current mark
		unmarkCurrent();
		if (group != null)
		{
			_theMarker.markGroup(group, focusType);
		}	
	}

	/**
	 * Unmarks both the stored items and the stored group, whichever is set; the stored references
	 * change only through setMarkedItems and setMarkedGroup.
	 */
	public void unmarkCurrent()
	{
		if (_itemsMarked != null)
		{
			_theMarker.unmarkItems(_itemsMarked);
		}
		
		if (_groupMarked != null)
		{
			_theMarker.unmarkGroup(_groupMarked);
		}
	}
	
	public void setMarkedItems(IJformItemView[] arrayOfItems)
	{
		_itemsMarked = arrayOfItems;
	}
	
	public void setMarkedGroup(JFormGroupView group)
	{
		_groupMarked = group;
	}
	
	public JFormGroupView[] getAllGroups()
	{
		return _arrOfFormGroup;
	}
	
	/**
	 * Gathers each group's item array, in group order, into one vector, then converts it using the
	 * cached class object.
	 */
	public IJformItemView[] getAllItems()
	{
		SnVector vec = new SnVector(30);
		for (int i = 0; i < _arrOfFormGroup.length; i++)
		{
			IJformItemView[] arrayOfItems = _arrOfFormGroup[i].getAllItems();
			vec.addElement(arrayOfItems);
		}

		IJformItemView[] arrayOfItems = (IJformItemView[]) vec.toArray(
			         		classIJformItemView != null ?
                     		classIJformItemView :
                     		(classIJformItemView = loadClass("com.lorderia.utils.jform.view.IJformItemView")));
		return arrayOfItems;
	}
	
	/**
	 * The widest group wins; with no groups the result is 0.
	 */
	public int getMaxWidth()
	{
		int nMaxWidth = 0;
		for (int i = 0; i < _arrOfFormGroup.length; i++)
		{	
			nMaxWidth = Math.max(nMaxWidth, _arrOfFormGroup[i].getMaxWidth());
		}
		
		return nMaxWidth;
	}
	
	/**
	 * Sum of group heights plus 20: groups of 100 and 150 give 270, and a page with no groups
	 * gives 20.
	 */
	public int getMaxHeight()
	{
		int nMaxHeight = 0;
		int nAddingY = 20;

		for (int i = 0; i < _arrOfFormGroup.length; i++)
		{	
			int nYOfGroup = _arrOfFormGroup[i].getMaxHeight();
			nMaxHeight = nMaxHeight + nYOfGroup;
		}
		
		return nMaxHeight + nAddingY;
	}
	
	/**
	 * Builds a bounding box: x and y track the minimum left and top, while w and h first hold the
	 * maximum right and bottom edges. Example: items at (10,20) sized 30x40 and at (50,100) sized
	 * 20x10 give left 10, top 20, right 70 and bottom 110, so Rectangle(10,20,60,90).
	 */
	public void ensureVisibleItems(IJformItemView[] arrayOfItems)
	{
		int x = Integer.MAX_VALUE;
		int y = Integer.MAX_VALUE;
		int w = Integer.MIN_VALUE;
		int h = Integer.MIN_VALUE;
		
		for (int i = 0; i < arrayOfItems.length; i++)
		{
			Rectangle r = getItemRect(arrayOfItems[i]);
			x = Math.min(x, r.x);
			w = Math.max(w, r.x + r.width);
			
			y = Math.min(y, r.y);
			h = Math.max(h, r.y + r.height);
		}
		
		ensureVisibleRect(new Rectangle(x, y, w - x, h - y));
	}

	public void ensureVisibleItem(IJformItemView jformItem)
	{
		ensureVisibleRect(getItemRect(jformItem));
	}
	
	public void ensureVisibleGroup(JFormGroupView group)
	{
		ensureVisibleRect(getGroupRect(group));
	}
	
	public void ensureVisibleRect(Rectangle r)
	{
		_scrollPane.ensureVisibleRect(r, false /* center */, true /* vertical only */);	
	}

	/**
	 * Position relative to the internal panel, as the difference of two screen locations. Both
	 * components must be showing, since getLocationOnScreen throws otherwise, and the item must be
	 * a JComponent for the cast.
	 */
	private Rectangle getItemRect(IJformItemView item)
	{
		JComponent framePart = (JComponent) item;
		Dimension d = framePart.getSize();
		
		Point ip = _internalPanel.getLocationOnScreen();
		Point fp = framePart.getLocationOnScreen();
		
		return new Rectangle(fp.x - ip.x, fp.y - ip.y, d.width, d.height);
	}

	/**
	 * Same calculation as getItemRect, for a group view.
	 */
	private Rectangle getGroupRect(JFormGroupView group)
	{
		JComponent comp = group;
		Dimension d = comp.getSize();
		
		Point ip = _internalPanel.getLocationOnScreen();
		Point cp = comp.getLocationOnScreen();
		
		return new Rectangle(cp.x - ip.x, cp.y - ip.y, d.width, d.height);
	}
	
	/**
	 * A page titled "Empty Form" with no groups.
	 */
	public static JFormPageView getEmptyPage()
	{
		sn_jform_page_props props = new sn_jform_page_props("Empty Form", new sn_jform_group_props[] {}); 
		JFormPageModel model = new JFormPageModel(props);
		return new JFormPageView(model);
	} 

	//--------------------------------------------------------------------------------
	// Update overall validation and modification state of gui
	//--------------------------------------------------------------------------------	
	public void updateValidityAndModified()
	{
		// First handle modification state
		updateIsModified();
		
		// Then handle validation state:
		_vecOfErrItemInfos.removeAllElements();
		_sOverallErrorMsg = null;
		boolean fAllItemsState = getValidationState(_vecOfErrItemInfos);
		if (_sExternalErrorMsg != null || !fAllItemsState)
		{
			updateOverallErrorMsg();
		}
		
		// Finally, update gui
		updatePageLook();
	}
	
	/**
	 * Does nothing before creation completes. The modified flag selects the modified icon with the
	 * restore hint as tooltip; a non-null error text selects the error icon, with that text plus
	 * the hint as tooltip.
	 */
	private void updatePageLook()
	{
		if (!_fCreationCompleted)  
		{
			// No data to display
			return;
		}

		if (_fModified)
		{
			setStatusIcon(_iconModified, JFormService.ICON_BIG_MODIFIED, S_DBL_CLK_TO_RES_ALL_VALUES);
		}
		else
		{
			setStatusIcon(_iconModified, JFormService.ICON_BIG_NMODIFIED, null);
		}

		if (_sOverallErrorMsg != null)
		{
			setStatusIcon(_iconError, JFormService.ICON_BIG_ERROR, _sOverallErrorMsg + "\n" + S_DBL_CLK_TO_RES_ALL_VALUES);
		}
		else
		{
			setStatusIcon(_iconError, JFormService.ICON_BIG_NERROR, null);
		}
	}

	/**
	 * Each of the two icons gets its own ResetClickHandler, so double-clicking either one resets
	 * the page. It is built in createGui before setModel, because updatePageLook writes to these
	 * icons.
	 */
	private JPanel createStatusBar()
	{
		JPanel panelStatusBar = new JPanel();
		
		panelStatusBar.setLayout(new BoxLayout(panelStatusBar, BoxLayout.X_AXIS));
		
		panelStatusBar.add(javax.swing.Box.createHorizontalStrut(2));
		_iconError = prepareStatusIcon(panelStatusBar, new ResetClickHandler(this), JFormService.ICON_BIG_NERROR);
		_iconModified = prepareStatusIcon(panelStatusBar, new ResetClickHandler(this), JFormService.ICON_BIG_NMODIFIED);
		
		return panelStatusBar;
	}
	
	private SnJLabel prepareStatusIcon(JPanel panelStatusBar, MouseListener listener, ImageIcon icon)
	{
		SnJLabel jcomp = new SnJLabel(icon);
		jcomp.addMouseListener(listener);
		jcomp.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, UI.white, UI.gray) );
		jcomp.setAlignmentY((float) .0);
		panelStatusBar.add(jcomp);
		
		return jcomp;
	}
	
	/**
	 * Invalidates and repaints so that the new icon and tooltip show at once.
	 */
	private void setStatusIcon(SnJLabel iconError, ImageIcon icon, String toolTip)
	{
		iconError.setIcon(icon);
		iconError.setToolTipText(toolTip);
		
		iconError.invalidate(); 
		iconError.repaint(); 
	}
	
	/**
	 * Asks every group even after one fails, so vecToFill collects the errors of all groups.
	 */
	private boolean getValidationState(SnVector vecToFill)
	{
		boolean fAllItemsState = true;
		for (int i = 0 ; i < _arrOfFormGroup.length; i++)
		{
			boolean fItemState = _arrOfFormGroup[i].getValidationState(vecToFill);
			if (!fItemState)
			{
				fAllItemsState = false;	
			}
		}
		
		return fAllItemsState;
	}
	
	/**
	 * Stops at the first modified group; null entries are skipped, and a null array leaves the
	 * flag false.
	 */
	private void updateIsModified()
	{
		_fModified = false;
		if (_arrOfFormGroup != null)
		{
			int nTotal = _arrOfFormGroup.length;
			for (int i = 0; i < nTotal; i++)
			{
				if (_arrOfFormGroup[i] == null)  continue;
				
				boolean fGroupModified = _arrOfFormGroup[i].isModified();
				if (fGroupModified)
				{
					// Found at least one change on page
					_fModified = true;
					return;
				}
			}
		}
	}
	
	//--------------------------------------------------------------------------------
	// Handling associated icon/keys: double click resets the page
	//--------------------------------------------------------------------------------	
	private static class ResetClickHandler extends MouseAdapter
	{
		private JFormPageView pageView;
		
		ResetClickHandler(JFormPageView pageView)
		{
			this.pageView = pageView;
		}
		
		public void mousePressed(MouseEvent event)
		{
			// Only a press counted as the second click resets; single and triple presses do not.
			if (event.getClickCount() == 2)
			{
				pageView.reset();
			}
		}
	}
	
	//--------------------------------------------------------------------------------
	// External error state:
	//--------------------------------------------------------------------------------
	public void setExternalError(String sErrorMsg, boolean fValidationAfterIt)
	{
		_sExternalErrorMsg = sErrorMsg;
		updateValidityAndModified();
		
		// Show the error if required: 
		if (fValidationAfterIt)
		{
			validateIt();
		}
	}
	
	//--------------------------------------------------------------------------------
	// Getters
	//--------------------------------------------------------------------------------	
	public boolean isModified()
	{
		return _fModified;
	}
	
	//--------------------------------------------------------------------------------
	// User related methods:
	//--------------------------------------------------------------------------------	
	private void updateFocusedItemState(boolean fNotifyListeners)
	{
		Component currentOwner = SnSwingUtils.getParentWindow(this).getFocusOwner();
		if (currentOwner != null)
		{
			IJformItemView item = JFormItemHandler.getParentItem(currentOwner);
			if (item != null)
			{
				item.updateItemState(fNotifyListeners);
			}
		}
	}

	//--------------------------------------------------------------------------------
	// User related methods:
	//--------------------------------------------------------------------------------	
	public void itemChanged(IJformItemView item)
	{
		if (!_fCreationCompleted)   return;      // Not yet ready to be alive
		updateValidityAndModified();
		
		// Notify listeners only if the item asks for it
		if (item.getModel().isNotifyChanges())
		{
			fireItemChanged(item);
		}		
	}

	public void addJFormListener(IJFormListener l)
	{	
		// A repeated registration is ignored, so each listener is called once per change.
		if (!_vecListeners.contains(l))  _vecListeners.addElement(l);
	}
	
	public void removeJFormListener(IJFormListener l)
	{
		_vecListeners.removeElement(l);
	}
	
	/**
	 * Listeners are called in the order they were added.
	 */
	protected void fireItemChanged(IJformItemView item)
	{		
		if (_vecListeners.size() > 0)
		{			
			// Get the listener list in order to inform listeners
			Enumeration enumListeners = _vecListeners.elements();
			while (enumListeners.hasMoreElements())
			{
				IJFormListener nextListener = (IJFormListener) enumListeners.nextElement();
				nextListener.itemChanged(item);
			}
		}
	}
	
	/**
	 * Order matters: the status bar, label and internal panel are built before setModel, because
	 * setModel sets the label text, fills the panel and, through postPageCreation, updates the
	 * status icons. The scroll pane wraps the panel after it has been filled.
	 */
	private void createGui()
	{
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		
		// 1. Top panel
		_panelTop = new JPanel();
		_panelTop.setLayout(new BoxLayout(_panelTop, BoxLayout.X_AXIS));
		_panelTop.setAlignmentX((float) .0);
		_panelTop.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(), BorderFactory.createEmptyBorder(3, 10, 3, 10)));
		
		// 2. Status bar
		_statusBar = createStatusBar();
		_statusBar.setAlignmentX(0.0f);
		
		_label = new JLabel(_model.getTitle());
		_label.setAlignmentY(0);
		_label.setForeground(UI.darkBlue);
		_panelTop.add(_label);
		
		// Fixes the top panel at the standard widget height, so the page's vertical BoxLayout does
		// not stretch it.
		SnDimension.setFixedHeightSize(_panelTop, UI.getStdWidgetHeight());
		
		_btnClrSel = new JButton("Clear Selection");
		_btnClrSel.setAlignmentY(0f);
		_btnClrSel.setForeground(UI.darkGray);
		_btnClrSel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				unmarkCurrent();
			}
		});
		
		// 3. Internal panel
		_internalPanel = new SnScrollableJPanel();
		_internalPanel.setLayout(new BoxLayout(_internalPanel, BoxLayout.Y_AXIS));
		_internalPanel.setBorder(BorderFactory.createEmptyBorder(8, 4, 8, 4));
		setModel(_model);
		
		// 4. Scroll frame
		_scrollPane = new SnJScrollPane(_internalPanel);
		// An unbounded maximum size lets the scroll pane take the extra vertical space in the
		// page's BoxLayout.
		_scrollPane.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		_scrollPane.setAlignmentX((float) .0);
		_scrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		// Finally
		add(_panelTop);
		add(_scrollPane);
		add(_statusBar);
	}
	
    /**
     * Holds the item interface's Class object, filled on first use by markItem or getAllItems.
     */
    static Class classIJformItemView;
	/**
	 * Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked error, so callers need
	 * no throws clause.
	 */
	static Class loadClass(String s)
    {
         try
         {
             return Class.forName(s);
         }
         catch(ClassNotFoundException classnotfoundexception)
         {
             throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
    }	
}
