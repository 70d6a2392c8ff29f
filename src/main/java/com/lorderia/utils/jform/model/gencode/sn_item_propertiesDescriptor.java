/*
 * Ties sn_item_properties to the OrbDataDescriptor base: it checks an object's type, wraps a
 * matching one in a sn_item_propertiesPacker for writing, makes arrays of that type, and looks the
 * packer class up by name for reading.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_item_propertiesDescriptor extends OrbDataDescriptor
{
	
	public boolean isInstance(IOrbObject orbObject)
	{
		return orbObject instanceof sn_item_properties;
	}
	
	protected Class getUnpackerClass()
	{
		// The class is held in a static field shared by every instance of this descriptor, so the
		// lookup by name runs again only while that field is null.
		if (this.unpackerClass != null)
			return this.unpackerClass;
		
		this.unpackerClass =
			sn_item_propertiesDescriptor.classForName(
				"com.lorderia.utils.jform.model.gencode.sn_item_propertiesPacker");
		return this.unpackerClass;
	}
	
	protected IOrbPackable makePacker(IOrbObject orbObject)
	{
		if (!this.isInstance(orbObject)) return null;
		return new sn_item_propertiesPacker((sn_item_properties)orbObject);
	}
	
	protected IOrbObject[] createArray(int nSize)
	{
		return new sn_item_properties[nSize];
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
