/*
 * Holds one form page, a title and its groups, each a sn_jform_group_props, with a shared
 * descriptor linking the type to its packer.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_jform_page_props implements IOrbObject
{
	public sn_jform_page_props() 
	{
		super();
	}
	
	public sn_jform_page_props(String sTitle,
			sn_jform_group_props[] arrOfFormGroupProps)
	{
		super();
		this.sTitle = sTitle;
		this.arrOfFormGroupProps = arrOfFormGroupProps;
	}

	/* fields */
	public String sTitle;
	/**
	 * Packed as a list, after sTitle.
	 */
	public sn_jform_group_props[] arrOfFormGroupProps;
	
	public static final OrbDataDescriptor DESCRIPTOR =
		new sn_jform_page_propsDescriptor();
}
