/*
 * Carries the full description of one form input: its texts, sizing, numeric limits, validation
 * pattern and flags, a list of values and a list of enabler pairs, with a shared descriptor that
 * lets its packer move it over a stream.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_jform_item_props implements IOrbObject
{	
	public sn_jform_item_props() 
	{
		super();
	}
	
	/**
	 * Each argument is stored as is; the arrays are kept by reference, so later changes to a
	 * passed array show through this object.
	 */
	public sn_jform_item_props(String sOptionName, String sLabel,
			String sInitialText, boolean fInitialyEnabled, int nCharsWidth,
			sn_pair_int_props intLimits, String sToolTip, String sRegExp,
			int nType, boolean fUndefable, boolean fNotifyChanges,
			String[] arrOfValues, sn_jform_pair_enabler[] arrOfPairEnablers)
	{
		super();
		this.sOptionName = sOptionName;
		this.sLabel = sLabel;
		this.sInitialText = sInitialText;
		this.fInitialyEnabled = fInitialyEnabled;
		this.nCharsWidth = nCharsWidth;
		this.intLimits = intLimits;
		this.sToolTip = sToolTip;
		this.sRegExp = sRegExp;
		this.nType = nType;
		this.fUndefable = fUndefable;
		this.fNotifyChanges = fNotifyChanges;
		this.arrOfValues = arrOfValues;
		this.arrOfPairEnablers = arrOfPairEnablers;
	}
	
	/* fields */
	public String sOptionName;
	public String sLabel;
	public String sInitialText;
	public boolean fInitialyEnabled;
	public int nCharsWidth;
	/**
	 * A nested object with its own descriptor, so it travels as a separate record inside this one.
	 */
	public sn_pair_int_props intLimits;
	public String sToolTip;
	public String sRegExp;
	public int nType;
	public boolean fUndefable;
	public boolean fNotifyChanges;
	public String[] arrOfValues;
	public sn_jform_pair_enabler[] arrOfPairEnablers;
	
	public static final OrbDataDescriptor DESCRIPTOR =
			new sn_jform_item_propsDescriptor();
}
