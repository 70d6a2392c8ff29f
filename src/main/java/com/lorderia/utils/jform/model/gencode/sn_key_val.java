/*
 * Holds one option name and its string value, with a shared descriptor that links the type to its
 * stream packer for transfer.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_key_val implements IOrbObject
{
	public sn_key_val() 
	{
		super();
	}
	
	public sn_key_val(String s_option_name, String s_value)
	{
		this.s_option_name = s_option_name;
		this.s_value = s_value;
	}
	
	/* fields */
	public String s_option_name;
	public String s_value;
	
	public static final OrbDataDescriptor DESCRIPTOR = new sn_key_valDescriptor();
}
