package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

/**
 * SnButtonGroup class implements functionality of ButtonGroup. This class holds
 * AbstractButton objects, method 'getSelectedIndex' returns not the object of
 * selected button but index of this button in the buttongroup. All the buttons
 * have to be added via this.addButton(...) method.
 * 
 * 
 */

public class SnButtonGroup extends ButtonGroup implements IDebugMode
{
  /**
   * Models in addButton order; a button's position here is its index. Created on the first
   * addButton call.
   */
  private Vector _theButtonModels;
  
  /**
   * Adds the button to the group.
   * 
   * @param b
   *          the <code>AbstractButton</code> to be added
   */
  public void addButton(AbstractButton b)
  {
    if (_theButtonModels == null) {
      _theButtonModels = new Vector(3);
    }
    ButtonModel model = b.getModel(); // update ButtonModels vector.
    _theButtonModels.addElement(model);
    // Buttons added through plain add() are missing from this list, so selecting one makes
    // getSelectedIndex return -1. A button added twice reports its first position.
    add(b);
  }
  
  /**
   * Method returns index of selected button. Index is the order number where
   * all the buttons have to be added.
   * 
   * @return index of selected button.
   * 
   * @see #addButton(AbstractButton)
   */
   	public int getSelectedIndex()
   	{
  		ButtonModel currentModel = getSelection();
  		if(currentModel==null)
  			return -1;
  		else
  			return _theButtonModels.indexOf(currentModel);
	}

  /**
   * Method sets selected button according to its index.
   * 
   * @param index
   *          of button, that has to be selected.
   * 
   * @see #addButton(AbstractButton)
   */
  public void setSelectedIndex(int index)
  {
    // The index must lie within the buttons added by addButton; otherwise elementAt throws.
    ButtonModel model = (ButtonModel)_theButtonModels.elementAt(index);
    setSelected(model, true);
  }
}
