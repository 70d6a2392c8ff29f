/*
 * Describes sn_font_data to the Snorb data layer. It tests whether an object is of that type,
 * wraps an object in a sn_font_dataPacker for writing, and names the packer class used for
 * reading. The class is looked up by name on first request and cached in a static field.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_font_dataDescriptor extends OrbDataDescriptor {

	/**
	 * Cached result of the name lookup; null until getUnpackerClass first runs.
	 */
	static Class sn_font_dataPackerClass;

	/**
	 * Rethrows a missing class as the unchecked NoClassDefFoundError, so no checked exception
	 * reaches callers.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public boolean isInstance(IOrbObject obj) {
		return (obj instanceof sn_font_data);
	}

	protected Class getUnpackerClass() {
		if (sn_font_dataPackerClass != null)
			return sn_font_dataPackerClass;
		sn_font_dataPackerClass =
			classForName("com.lorderia.specview.model.gencode.sn_font_dataPacker");
		return sn_font_dataPackerClass;
	}

	/**
	 * Returns null rather than throwing when obj is of another type.
	 */
	protected IOrbPackable makePacker(IOrbObject obj) {
		if (!isInstance(obj))
			return null;
		return new sn_font_dataPacker((sn_font_data) obj);
	}

	/**
	 * Builds a typed array of n null slots.
	 */
	protected IOrbObject[] createArray(int n) {
		return new sn_font_data[n];
	}

}
