/*
 * Contract for one form field view. It adds to IJFormView access to its group, model and names,
 * along with value get/set, reset, validation, enabling and highlighting. In both implementations
 * shown, setStrValue and reset delegate to a JFormItemHandler, while the actual… variants act on
 * the Swing control itself.
 */
package com.lorderia.utils.jform.view;

import com.lorderia.utils.jform.model.JFormItemModel;
import com.lorderia.utils.jform.model.gencode.sn_key_val;
import com.lorderia.utils.util.SnVector;

public  interface IJformItemView extends IJFormView
{
    JFormGroupView getGroupView();

    String getOptionName();
    String getFullName();
    
    void setItemEnabled(boolean enabled);
    boolean isEnabled();

    
    int getInitialItemHeight();
    JFormItemModel getModel();

    sn_key_val getKeyValue();

    String getStrValue();

    void setStrValue(String strVal);

    /**
     * Sets the value directly on the underlying control.
     */
    void actualSetStrValue(String strVal);
  
  
  
    void killIt();

    boolean getValidationState(SnVector vecErrorMsgs);

    /**
     * Both implementations shown return null, so they report no error of their own.
     */
    String checkValidity();
    
    /**
     * Both implementations shown compare the current control value with the model's initial text.
     */
    boolean isValueChanged();

    void updateItemState(boolean fDebug);

    void reset(boolean fDebug);
    /**
     * Resets the underlying control to its initial value.
     */
    void actualReset();

    void setExternalError(String strErrMsg);

    void highlight(boolean fOn);
    
}
