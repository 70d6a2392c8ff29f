/*
 * Holds one titled, named group of form item properties, with a shared descriptor that links the
 * type to its packer for stream transfer.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_jform_group_props implements IOrbObject
{	
	public sn_jform_group_props() 
	{
		super();
	}
	
	public sn_jform_group_props(String sTitle, String sName, sn_jform_item_props[] arrOfFormItemProps)
	{
		super();
		this.sTitle = sTitle;
		this.sName = sName;
		this.arrOfFormItemProps = arrOfFormItemProps;
	}
	
	/* fields */
	public String sTitle;
	public String sName;
	/**
	 * Travels as a list, written and read through the item props descriptor.
	 */
	public sn_jform_item_props[] arrOfFormItemProps;
	
	public static final OrbDataDescriptor DESCRIPTOR =
		new sn_jform_group_propsDescriptor();
}
