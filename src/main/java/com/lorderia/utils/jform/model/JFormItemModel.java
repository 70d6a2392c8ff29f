package com.lorderia.utils.jform.model;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.jform.model.gencode.sn_jform_item_props;
import com.lorderia.utils.jform.model.gencode.sn_jform_pair_enabler;
import com.lorderia.utils.ui.UI;

/**
 * Reads every value from the props it was given, so it shows whatever those props hold when
 * called.
 */
public class JFormItemModel {
	
	private sn_jform_item_props   _props;
	JFormGroupModel               _groupModel;

	public JFormItemModel(sn_jform_item_props props , JFormGroupModel groupModel) {
		_props = props;
		_groupModel = groupModel;
	}

	
	           // CREATING THE MAX SIZE OF ITEM ONLY !
	public JFormTrippleMaxSize getTrippleMaxSize() {
		// Integer.MIN_VALUE marks a column this type does not use. Only type 1 sets the full
		// width, and an unknown type leaves all three unset.
		int nLeft = Integer.MIN_VALUE;
		int nRight = Integer.MIN_VALUE;
		int nFull = Integer.MIN_VALUE;
		int width;
		switch (_props.nType) {
			case 1 :
			    nFull = 50+UI.getStringWidth(_props.sLabel);
			    break;
			case 2 :
			    nLeft = UI.getStringWidth(_props.sLabel);
			    //  Too big VALUES should be captured.
			    width =  Math.max( UI.getStringWidth("8") * _props.nCharsWidth, 
                                  UI.getStringWidth(_props.sInitialText) ) ;
			    // e.g. with "8" 7 px wide, nCharsWidth 10 and a 50 px initial text, width is 70
			    // and nRight is 100.
			    nRight = 30 + width;
			    break;
			case 3 :
			    nLeft = UI.getStringWidth(_props.sLabel);
			    //  Too big VALUES should be captured.
			    width =  Math.max( UI.getStringWidth("h") * _props.nCharsWidth, 
                                  UI.getStringWidth(_props.sInitialText) ) ;
			    nRight = 30 + width; 
			    break;
			case 4 :
			    nLeft = UI.getStringWidth(_props.sLabel);
			    // arrOfValues must be non-null here. The widest value plus 50 wins, and an empty
			    // array leaves nRight at MIN_VALUE.
			    for (int i=0; i<_props.arrOfValues.length; i++) {
			    	width = 50 + UI.getStringWidth(_props.arrOfValues[i]);
			    	if (width>nRight)
			    		nRight = width;
			    }
			    break;
            default :
                    break;
		}
		return new JFormTrippleMaxSize(nLeft, nRight, nFull);
	}
	
	
	/**
	 * @return Returns the label.
	 */
	public String getLabel() {
		return _props.sLabel;
	}
	
	
	/**
	 * @return values
	 */
	public String[] getValues() {
		return _props.arrOfValues;
	}
	
	/**
	 * Return number of values. (Even if no real list of valies - put 2).
	 */
	public int getValuesCount() {
	    // Type 1 counts as two values even though it has no list.
	    if (_props.nType == 1)
	    	return 2;
	    else if (_props.arrOfValues == null)
	    	return 0;
	    else
		    return _props.arrOfValues.length;
	}
	
	public void pprint() {
		Assert.print("    Item: "+getOptionName()+": "+getLabel());
		Assert.print("      initial:   "+getInitialText());
		Assert.print("      chars:     "+getCharsWidth());
		Assert.print("      kind:      "+getType());
		// Arrays print through Object.toString, not element by element.
		Assert.print("      values:    "+getValues());
		Assert.print("      pairs:     "+getPairEnablers());
	}


	/**
	 * @return the chars
	 */
	public int getCharsWidth() {
		return _props.nCharsWidth;
	}

	/**
	 * @return kind
	 */
	public int getType() {
		return _props.nType;
	}
	
	/**
	 * @return the initial text
	 */
	public String getInitialText() {
		return _props.sInitialText;
	}
	
	/**
	 * @return short tooltip
	 */
	public String getToolTip() {
		return _props.sToolTip;
	}
	
	/**
	 * @return enire tooltip with limits
	 */
	public String getFullToolTip() {
		String s = "";
        if (_props.intLimits != null) {
               // The range goes on its own line, e.g. "\n(Valid Range: 0..99)".
               s = "\n(Valid Range: " + _props.intLimits.n1 + ".." + _props.intLimits.n2 + ")";
        }
        return _props.sToolTip + s;
	}
	
	/**
	 * @return the regular expression the text must match ("" for any)
	 */
	public String getRegExp() {
		return _props.sRegExp;
	}
	
	/**
	 * @return option model
	 */
	public JFormGroupModel getGroupModel() {
		return _groupModel;
	}
	
	/**
	 * @return option name
	 */	
	public String getOptionName() {
		return _props.sOptionName;
	}	
	
	/**
	 * @return is undefable
	 */
	public boolean isUndefable() {
		return _props.fUndefable;
	}

	/**
	 * @return pairs for enablings 
	 */
	public sn_jform_pair_enabler[] getPairEnablers() {
		return _props.arrOfPairEnablers;
	}
	
	/**
	 * @return min value
	 */
	public int getMinIntVal() {
		// Without limits the full int range applies, so isOutOfLimits is false for every n.
		if (_props.intLimits != null) {
			return _props.intLimits.n1;
		}
		else
			return Integer.MIN_VALUE;
	}
	
	/**
	 * @return max value
	 */
	public int getMaxIntVal() {
		if (_props.intLimits != null) {
			return _props.intLimits.n2;
		}
		else
			return Integer.MAX_VALUE;
	}
	
	/** @return true if n lies outside the defined limits
	 */
	public boolean isOutOfLimits(int n) {
		boolean ans = false;
		if (_props.intLimits != null) {
			// Both bounds are inclusive: with 0..99, 99 is in range and 100 is out.
			ans = (n<_props.intLimits.n1 || n>_props.intLimits.n2);
		}
		return ans;
	}
	
	
    public boolean isInitialyEnabled() {
    	return _props.fInitialyEnabled;
    }

    
    public boolean isNotifyChanges() {
    	return _props.fNotifyChanges;
    }

    
}
