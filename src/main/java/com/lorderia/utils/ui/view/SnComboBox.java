package com.lorderia.utils.ui.view;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.IPopupMenuable;
import com.lorderia.utils.ui.model.ISnContainer;
import com.lorderia.utils.util.SnSwingUtils;
import com.lorderia.utils.util.SnVector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Editable combo box whose editor text field gets the standard font, a fixed height, selection
 * colours, a popup menu handler and an active/inactive border.
 */
public class SnComboBox extends JComboBox implements IDebugMode, IPopupMenuable, ISnContainer
{
	private String 			_sId 		 	= "";

	// is this combobox the active one in the window?.
	private boolean 		_fActive 		= false;

	/**
	 * The editor component, cached by init. getSelectedObject, hasFocus and the borders all act on
	 * it rather than on the combo box itself.
	 */
	JTextField    _textField;

	/**************************************************************************/
  	/*																		  */
  	/* CONSTRUCTORS: init objects											  */
  	/*																		  */																										
  	/**************************************************************************/
  	public SnComboBox(Object[] items)
  	{
	  super(items);  
  	  init();
  	}

  	public SnComboBox()
  	{
  	  init();
  	}
  	
	public void setId(String sId)
	{
		this._sId = sId;
	}

	private SnPopupMenuHandler _popupHandler;
	
	// ---------------------------------------------------------------------
	// init widget
	// ---------------------------------------------------------------------
	private void init()
	{
		// set text field properties
		_textField = (JTextField)getEditor().getEditorComponent();

		_textField.setMargin(new Insets(50, 50, 50, 50));
		// text
		setFont(UI.getFontStandard());
		_textField.setFont(UI.getFontStandard());
		// height is standard and invariant
		int m = UI.getComboboxHeight();
		
		// Width is unbounded and height is fixed at UI.getComboboxHeight(), so BoxLayout stretches
		// the combo box only horizontally.
		setMaximumSize(new Dimension(Integer.MAX_VALUE, m));

		 
		// no selection (reset to white inactive color  (min effort to change color schemes ;-)
		setBackground(UI.colorBgNoSel);
		 
		// when selected, apply the active "blue" color as background
		_textField.setBackground(UI.colorBgNoSel);
		_textField.setSelectionColor(UI.colorBgSelActive);
		_textField.setSelectedTextColor(UI.colorFgSelActive);
		
		// editable
		setEditable(true);

		// install popup handler associated with textfield
		_popupHandler = new SnPopupMenuHandler(_textField);
		
		// init gui as non active
		setActive(false);
	}  	

    //----------------------------------------------------
    // return editor text field
    //----------------------------------------------------
    public JTextField getTextField()
    {
        return _textField;
    }
    
  	//----------------------------------------------------
  	// register lst of actions
  	//----------------------------------------------------
  	public void addLstPopupMenuActions(SnVector lstActions)
  	{
		_popupHandler.addLstPopupMenuActions(lstActions);
  	}

  	//----------------------------------------------------
  	// register single action
  	//----------------------------------------------------
  	public void addPopupMenuAction(AbsSnAction action)
  	{
		_popupHandler.addPopupMenuAction(action);
  	}
  	
	/**************************************************************************/
	/*																		  */
	/*  GUI API: implement Iguiobject									  	  */
	/*																		  */																										
	/**************************************************************************/
	public String getId()
	{
		return _sId;
	}
	
	public Object getSource()
	{
		return this;
	}
	
	public Object getSelectedObject()
	{
		// Returns the editor's current text rather than the model's selected item, so typed text
		// that has not been committed is included.
		return _textField.getText();
	}
	
	//*|Iselectableobject_getObject |*//
	public boolean hasSelection()
	{
		// Always true, whatever the state.
		return true;
	}

	//*|Iselectableobject_getObject |*//
	public boolean hasItem(Object selectedModel)
	{
		int nIndex = getIndexOfItem(selectedModel);
		
		// item not found ?
		if (nIndex < 0)
		{
			return false;			
		}
		
		return true;
	}
	
	/**
	 * 
	 * Find index of item in combobox.
	 * 
	 * NOTE !!!
	 * 
	 * toString() must have same behaviour for all items in list for all model backed up in this
	 *
	 */
	//*|Iselectableobject_getObject |*//
	public int getIndexOfItem(Object selectedModel)
	{
		// Items match by toString() equality, not equals(), and the first match wins. A null
		// argument returns -1.
		if (selectedModel == null)
		{
			return -1;
		}

		for (int i = 0; i < getItemCount(); i++)
		{
			Object currentItem = getItemAt(i);
			if (currentItem.toString().equals(selectedModel.toString()))
				return i;
		}
		
		// item not found !!!
		return -1;
	}
		
	//*|Iselectableobject_getObject |*//
	public boolean hasFocus()
	{
		// Reports focus for the editor text field, not for the combo box itself.
		return _textField.hasFocus();
	}
	
	//*|Iselectableobject_getObject |*//
	public Object getSelectionModel()
	{
	  return this;
	}

	// - DUPLICATE of hasItem ??	
	public boolean isObjectExists(Object objToFind) 
	{
		int nIndex = getIndexOfItem(objToFind);
		
		// item not found ?
		if (nIndex < 0)
		{
			return false;			
		}
		
		return true;
	}
	
	/**
	 * add object (optionally only if not yet in list) and select it
	 */
	public void addObject(Object selectedObject, boolean fCheckDuplication)
	{
			// if allow to add only unique objects, check if already in list of objects
		if ( (fCheckDuplication == false ) || (isObjectExists(selectedObject) == false) )
		{
			// With fCheckDuplication false, the object is added even if an item with the same
			// toString() is already listed.
			addItem(selectedObject);
		}
			
		// The object becomes selected whether it was added or was already present.
		setSelectedItem(selectedObject);
	}

	/**************************************************************************/
	/*																		  */
	/*  highlight gui														  */
	/*																		  */																										
	/**************************************************************************/
	public boolean isActive()
	{
		return this._fActive;
	}
	
	/**
	 * activate/deactivate border
	 */
	public void setActive(boolean fActive)
	{
		// Both states use a lowered bevel plus a 1 px line of the same thickness, so toggling
		// never changes the size. Only the line colour differs: UI.colorBgSelActive when active,
		// and the editor background when inactive so the line blends in.
		this._fActive = fActive;
		if (_fActive)
		{
		  _textField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), BorderFactory.createLineBorder(UI.colorBgSelActive,1)));
		  setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), BorderFactory.createLineBorder(UI.colorBgSelActive,1)));
		}
		else
		{
			// use background color of text field so the line border blends in
			Color borderColor = _textField.getBackground();
			_textField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), BorderFactory.createLineBorder(borderColor,1)));
			setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), BorderFactory.createLineBorder(borderColor,1)));
		}
		
		_textField.repaint();
		repaint();
	}
		

	/**************************************************************************/
	/*																		   */
	/* TEST   																   */
	/*																		   */																										
	/**************************************************************************/
	static SnComboBox _testCombo;
	static JTextField _testTextField;
	
	/**************************************************************************/
	/*																		   */
	/* TEST   																   */
	/*																		   */																										
	/**************************************************************************/
	public static void main(String[] args)
	{
		final GeneralWindow window = new GeneralWindow("SnComboBox", true);
		
		// 1. lnf rules
		UI.setLookAndFeel("motif");
		
		// create combo 1
		_testCombo = new SnComboBox();
		window.getContentPane().add(_testCombo);
		
		// create combo 2
		JComboBox _testCombo2 = new SnComboBox();
		// The second combo box is non-editable so its printed component tree can be compared with
		// the first.
		_testCombo2.setEditable(false);		
		window.getContentPane().add(_testCombo2);
		
		_testCombo.setActive(true);
		
		Assert.print("COMBO 1");
		SnSwingUtils.printAllComponents(_testCombo);
		
		Assert.print("");		
		Assert.print("COMBO 2");
		SnSwingUtils.printAllComponents(_testCombo2);
		
		
		_testTextField = (JTextField)_testCombo.getEditor().getEditorComponent();
		_testTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ev)
			{
					// Pressing Enter in the editor adds the non-empty text once and selects it.
					String noNamePipe = _testTextField.getText();
					if (!noNamePipe.equals(""))
					{
					_testCombo.addObject(noNamePipe, true);
					}			        			
			}
		});		
				
		window.pack();
		window.show();		
			
	}


}
