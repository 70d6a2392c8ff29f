package com.lorderia.utils.jform.view;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.jform.JFormService;
import com.lorderia.utils.jform.model.JFormItemModel;
import com.lorderia.utils.jform.model.JFormTrippleMaxSize;
import com.lorderia.utils.jform.model.gencode.sn_key_val;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.view.LabeledTextField;
import com.lorderia.utils.ui.view.SnTextField;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnVector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

// Text field item of a jform page
public class JFormTextField extends JPanel implements IDebugMode, IJformItemView
{
  // FIELDS
  private LabeledTextField _labeledTextField;
  // Init Font Size
  protected static final Dimension __dimFontSize = UI.getStandardFontSize();

  // The text field to enter the data of the option
  private SnTextField _textField;

  // Static text that holds the name of the option
  private JLabel _label;

  // Data Model
  private JFormItemModel _model;

  // The group object that includes all items.
  private JFormGroupView _groupView;

  // Page Object
  private JFormPageView _pageView;

  // Item Handler that handles all validations for a specific item
  private JFormItemHandler _itemHandler;

  private int   _nWidth;
  private int   _nHeight;

  // CONSTRUCTOR
  public JFormTextField(JFormItemModel model, JFormTrippleMaxSize maxSizes, JFormGroupView groupView)
  {
    _labeledTextField = new LabeledTextField(model.getLabel(), model.getInitialText(), -1, 0);
    _labeledTextField.setBorder(null);
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setBorder(null);
    setMaximumSize(SnDimension.MAX_DIM);
    _labeledTextField.setMaximumSize(SnDimension.MAX_DIM);

		// Keep model info
		_model = model;

    // Keep view layers
    _groupView = groupView;
    // groupView must be non-null, and its page view must already be set.
    _pageView = _groupView.getPageView();

    // Get text field and label objects
    _textField = _labeledTextField.getTextField();
    _label = _labeledTextField.getLabel();

    // Create Item Handler
    _itemHandler = new JFormItemHandler(this);

    // An empty integer item starts with the text 0
		if ((_model.getType() == 2) && (_textField.getText().trim().equals("")))
			_textField.setText("0");

    // Set Size Of The Text Area & the Label
    Dimension dimText = new Dimension(maxSizes.getLeftPlus(), getInitialItemHeight());
    // The label takes the left width and the field the right width from maxSizes, both at the
    // standard text field height.
    SnDimension.setExactSize(_label,dimText);
    _label.setForeground(UI.black);
    _textField.setForeground(UI.black);
    _textField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), BorderFactory.createEmptyBorder(0,2,0,0)));
    Dimension dimField = new Dimension(maxSizes.getRightPlus(), getInitialItemHeight());
    SnDimension.setExactSize(_textField,dimField);
    Point p = _textField.getLocation();
    _textField.setLocation(dimText.width,p.y);
    // The handler exists before these listeners are attached. It gets both focus loss and Enter
    // (action) events.
    _textField.addFocusListener(_itemHandler);
    _textField.addActionListener(_itemHandler);

    // Set Max Size
    // width:
    _nWidth  = maxSizes.getFullPlus() + _itemHandler.getBorderWidth() + _itemHandler.getIconsWidth();

    // height:
    _nHeight = getInitialItemHeight() + _itemHandler.getBorderHeight();
    // The full width adds the handler's border and icon strip to the text widths. The panel is
    // pinned to this size, and getMaxWidth and getMaxHeight keep reporting it unchanged.
    SnDimension.setExactSize(this, _nWidth,_nHeight);

    Assert.print("ITEM TEXT HEIGHT: " + _nHeight);

    // Sets the tool tip
    resetTooltip();

    // initialize
    _labeledTextField.setAlignmentY(JLabel.TOP_ALIGNMENT);

    // adds
    add(_itemHandler.createPanelIcons());
    // Icons are added first, so they sit to the left of the label in the X-axis box layout.
    add(_labeledTextField);

    // finish initialization of item
    _itemHandler.setItemReady();
  }

  public int getMaxWidth()
  {
    return _nWidth;
  }

  public int getMaxHeight()
  {
    return _nHeight;
  }

  public JFormItemModel getModel()
  {
    return _model;
  }

  /**
   * Function called after page already created
   */
  public void postPageCreation()
  {
    _itemHandler.postPageCreation();
  }

  /**
   * @return the field, including the path, of this option
   * This includes everything from top to the option, with the names divided by periods (.).
   */
  public String getFullName()
  {
    return _itemHandler.getFullName();
  }

  /**
   * @return a constructed key-value structure of this item, holding the
   * full name of this item with its value.
   * @see #getFullName()
   * @see #getStrValue()
   */
  public sn_key_val getKeyValue()
  {
    return _itemHandler.getKeyValue();
  }

  /**
   * getStrValue returns the current state of the item, in string format.
   * Normally, the reurned string is the text within the text field of this item.
   */
  public String getStrValue()
  {
    return _textField.getText();
  }

  /**
   * setStrValue sets the string reperesentation of the option.
   * Normally, this method just sets the text within the text field of this item.
   */
  public void setStrValue(String sValue)
  {
    // This goes through the item handler. actualSetStrValue writes the text field directly and
    // bypasses the handler.
    _itemHandler.setStrValue(sValue);
  }

  /**
   * Actual set str value
   * @see #setStrValue(String)
   */
  public void actualSetStrValue(String sValue)
  {
    _textField.setText(sValue);
  }

  /**
   * Calls actual reset to clear all manual changes
   * @see #reset
   */
  public void reset(boolean fForceStandardReset)
  {
    _itemHandler.reset(fForceStandardReset);
  }

  /**
   * Actual method to reset the model
   */
  public void actualReset()
  {
    _textField.setText(_model.getInitialText());
  }

  /**
   * @return true if this item has been modified
   */
  public boolean isModified()
  {
    return _itemHandler.isModified();
  }

  /**
   * @return true if this item has been modified from it's initial value
   */
  public boolean isValueChanged()
  {
    // The comparison is exact, so differences in whitespace or case count as a change. An integer
    // item whose initial text was empty already holds "0" and so reports a change.
    if (_textField.getText().equals(_model.getInitialText()))
      return false;
    return true;
  }

  /**
  * @return a string presentatin for this item.
  */
  public String toString()
  {
    String res = "Item: " + getOptionName();
    return res;
  }

  /**
   * Collects the validation state of this item through the item handler
   */
  public boolean getValidationState(SnVector vctErrors)
  {
    return _itemHandler.getValidationState(vctErrors);
  }

  /**
   * Sets/unsets the status icon
   */
  public void updateItemState(boolean fValid)
  {
    _itemHandler.updateItemState(fValid);
  }

  /**
   * See if the value of this option is legal.
   * It is called throughout the getValidationState method.
   * @return null if the value is OK
   */
  public String checkValidity()
  {
    String msg = null;
    // Type 2 items are integers, as in the constructor. All other types are checked against the
    // regular expression.
    if (_model.getType() == 2)
      msg = checkIntValidity();
    else
      msg = checkStrValidity();
    return msg;
  }

  // CHECK THE VALIDITY OF THE TEXT
  private String checkStrValidity()
  {
    // An empty expression accepts any text. String.matches needs the whole text to match, so with
    // "[0-9]+" the text "12a" fails.
    if (_model.getRegExp().length() > 0 && !_textField.getText().matches(_model.getRegExp()))
      return("No Match. Text must match " + _model.getRegExp());
    return null;
  }

  /**
   * If an external validation error has been detected, this method is called.
   * The received message is kept to show at the next validation of model.
   */
  public void setExternalError(String s)
  {
    _itemHandler.setExternalError(s);
  }

  // Check Validity of integer text.
  private String checkIntValidity()
  {
    if (_model.getType() == 2)
    {
      // Validation can rewrite the field: known abbreviations are tried first, on the trimmed
      // text. A parsed number that has an abbreviation is replaced by that abbreviation in the
      // field.
      String abbr = _textField.getText().trim();
      int nValue=0;
      Integer num = JFormService.getService().getNumByAbbr(abbr);
      if (num == null)
      {
        // not a predefined abbreviation --- parse it as a number
        try
        {
          // Text that is out of int range, such as 3000000000, also throws here and is reported as
          // an illegal value.
          nValue = Integer.parseInt(abbr);
        }
        catch (Exception e)
        {
          return "Illegal numeric value: " + abbr;
        }
        // the number is real --- try to find a corresponding string and refresh the text
        String strNum = JFormService.getService().getAbbrByNum(nValue,_model.isUndefable());
        // if a new string has been found, than refresh the text
        if (strNum != null)
          _textField.setText(strNum);
      }
      else
      {
        // A known abbreviation skips the text refresh but still goes through the range check
        // below.
        nValue = num.intValue();
      }

      // Check out of limits
      if (_model.isOutOfLimits(nValue))
        return("Out Of Range. Number must be between " + _model.getMinIntVal() + " and " + _model.getMaxIntVal());
    }
    return null;
  }

  // Update the page view with the received graphical data regarding the item status
  private void markForError()
  {
    // Selecting the whole text lets the next keystroke replace the faulty value.
    _groupView.getPageView().markItem(this,2);
    _textField.setSelectionStart(0);
    _textField.setSelectionEnd(_textField.getText().length());
  }

  /**
   * Method getGroupView return the parent group of this option.
   */
  public JFormGroupView getGroupView()
  {
    return _groupView;
  }

  /**
   * Method getOptionName returns the actual name of the item.
   */
  public String getOptionName()
  {
    return _model.getOptionName();
  }

  // Actual Member Method: set foreground of the item
  public void setForeground(Color c)
  {
    // JPanel's constructor installs look-and-feel colors through this override before _label is
    // assigned, so a null label must fall back to the panel itself.
    if (_label != null)
      _label.setForeground(c);
    else
      super.setForeground(c);
  }

  /**
   * Method setItemEnabled enables/disables an item.
   * Invoked by a related item from within the page.
   * @param fEnable Desired status.
   * @see #isEnabled
   */
  public void setItemEnabled(boolean fEnable)
  {
    // enable the item
    _textField.setEnabled(fEnable);
    // The panel's own enabled flag is left unchanged; isEnabled reports the text field's state
    // instead.
    _label.setEnabled(fEnable);
  }

  /**
   * Method isEnabled checks whether an item is enabled.
   * @return true, when the item is enabled, otherwise false.
   * @see #setItemEnabled
   */
  public boolean isEnabled()
  {
    // Overrides Component.isEnabled, so Swing callers see the text field's state, not the panel's.
    return _textField.isEnabled();
  }

  /**
   * Resets the tooltip to the status determined by the model.
   * Invoked only by the page.
   */
  public void resetTooltip()
  {
    _textField.setToolTipText(_model.getFullToolTip());
  }

  /** 
   * Special method to destroy
   */
  public void killIt()
  {
    // Only the model, group and handler are dropped. Any later call that reaches them throws
    // NullPointerException, so the item must not be used after this.
    _model = null;
    _groupView = null;
    _itemHandler.killIt();
    _itemHandler = null;
  }

  /**
   * Turns the highlight of the item on or off
   */
  public void highlight(boolean fOn)
  { _itemHandler.highlight(fOn); }

  /**
   * Determine the height of the item.
   * Uses the text field height of the UI.
   */
  public int getInitialItemHeight()
  {
    return UI.getTextFieldHeight();
  }
}
