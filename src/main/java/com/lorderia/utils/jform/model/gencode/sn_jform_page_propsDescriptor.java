/*
 * Links sn_jform_page_props to the OrbDataDescriptor base: it checks an object's type, wraps a
 * matching one in a sn_jform_page_propsPacker for writing, makes arrays of that type, and looks
 * the packer class up by name for reading.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_jform_page_propsDescriptor extends OrbDataDescriptor
{
	
	public boolean isInstance(IOrbObject orbObject)
	{
		return orbObject instanceof sn_jform_page_props;
	}
	
	protected Class getUnpackerClass()
	{
		// The static cache is shared by every instance of this descriptor, so only the first call
		// with it still null does the lookup by name.
		if (this.unpackerClass != null)
			return this.unpackerClass;
		
		this.unpackerClass =
				sn_jform_page_propsDescriptor.classForName(
				"com.lorderia.utils.jform.model.gencode.sn_jform_page_propsPacker");
			return this.unpackerClass;
	}
	
	protected IOrbPackable makePacker(IOrbObject orbObject)
	{
		if (!this.isInstance(orbObject)) return null;
		return new sn_jform_page_propsPacker((sn_jform_page_props)orbObject);
	}
	
	protected IOrbObject[] createArray(int nSize)
	{
		return new sn_jform_page_props[nSize];
	}
	
	static Class classForName(String strClass)
	{
		try
		{
			return Class.forName(strClass);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	static Class unpackerClass;
}
