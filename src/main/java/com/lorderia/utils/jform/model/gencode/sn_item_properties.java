/*
 * Carries a name, a value and an enabled flag as public fields, which the three-argument
 * constructor sets. It also exposes a static descriptor instance for the orb layer.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_item_properties implements IOrbObject
{
	/**
	 * Leaves name and value null and enabled false until they are assigned.
	 */
	public sn_item_properties() 
	{
		super();
	}
	
	public sn_item_properties(String name, String value, boolean enabled)
	{
		this.name = name;
		this.value = value;
		this.enabled = enabled;
	}
	
	/* fields */
	public String name;
	public String value;
	public boolean enabled;
	
	public static final OrbDataDescriptor DESCRIPTOR = new sn_item_propertiesDescriptor();
}
