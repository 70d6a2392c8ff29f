/*
 * Pairs one string value with an array of item strings, with a shared descriptor that links the
 * type to its packer for stream transfer.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_jform_pair_enabler implements IOrbObject
{
	public sn_jform_pair_enabler() 
	{
		super();
	}
	
	public sn_jform_pair_enabler(String sUponValue, String[] sArrDisabledItems)
	{
		super();
		this.sUponValue = sUponValue;
		this.sArrDisabledItems = sArrDisabledItems;
	}

	
	/* fields */
	public String 	sUponValue;
	/**
	 * Stored by reference by the constructor.
	 */
	public String[] sArrDisabledItems;	
	
	public static final OrbDataDescriptor DESCRIPTOR =
		new sn_jform_pair_enablerDescriptor();
}
