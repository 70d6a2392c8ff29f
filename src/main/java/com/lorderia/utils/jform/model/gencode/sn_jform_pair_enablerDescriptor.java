/*
 * Links sn_jform_pair_enabler to the OrbDataDescriptor base: it checks an object's type, wraps a
 * matching one in a sn_jform_pair_enablerPacker for writing, makes arrays of that type, and looks
 * the packer class up by name for reading.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_jform_pair_enablerDescriptor extends OrbDataDescriptor
{
	
	public boolean isInstance(IOrbObject orbObject)
	{
		return orbObject instanceof sn_jform_pair_enabler;
	}
	
	protected Class getUnpackerClass()
	{
		if (this.unpackerClass != null)
			return this.unpackerClass;
		
		this.unpackerClass =
				sn_jform_pair_enablerDescriptor.classForName(
				"com.lorderia.utils.jform.model.gencode.sn_jform_pair_enablerPacker");
			return this.unpackerClass;
	}
	
	protected IOrbPackable makePacker(IOrbObject orbObject)
	{
		// Any other type, or null, yields null rather than an exception, so a caller must check
		// the result before packing.
		if (!this.isInstance(orbObject)) return null;
		return new sn_jform_pair_enablerPacker((sn_jform_pair_enabler)orbObject);
	}
	
	protected IOrbObject[] createArray(int nSize)
	{
		return new sn_jform_pair_enabler[nSize];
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
