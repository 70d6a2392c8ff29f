/*
 * Holds the item properties for a page as one array, with a shared descriptor that links the type
 * to its packer.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_jform_page_input implements IOrbObject
{
	public sn_jform_page_input() 
	{
		super();
	}
	
	public sn_jform_page_input(sn_item_properties[] props)
	{
		super();
		this.props = props;
	}

	
	/* fields */
	public sn_item_properties[] props;
	
	public static final OrbDataDescriptor DESCRIPTOR =
		new sn_jform_page_inputDescriptor();
}
