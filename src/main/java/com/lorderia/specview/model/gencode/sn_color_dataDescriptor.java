/*
 * Describes sn_color_data to the Snorb data layer. It tests whether an object is of that type,
 * wraps an object in a sn_color_dataPacker for writing, and names the packer class used for
 * reading. The class is looked up by name on first request and kept in a static field.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_color_dataDescriptor extends OrbDataDescriptor {

	/**
	 * Cached result of the name lookup; null until getUnpackerClass first runs.
	 */
	static Class sn_color_dataPackerClass;

	/**
	 * Rethrows a missing class as NoClassDefFoundError, which is unchecked, so callers need no
	 * checked-exception handling.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public boolean isInstance(IOrbObject obj) {
		return (obj instanceof sn_color_data);
	}

	protected Class getUnpackerClass() {
		if (sn_color_dataPackerClass != null)
			return sn_color_dataPackerClass;
		sn_color_dataPackerClass =
			classForName("com.lorderia.specview.model.gencode.sn_color_dataPacker");
		return sn_color_dataPackerClass;
	}

	/**
	 * Returns null rather than throwing when obj is of another type.
	 */
	protected IOrbPackable makePacker(IOrbObject obj) {
		if (!isInstance(obj))
			return null;
		return new sn_color_dataPacker((sn_color_data) obj);
	}

	/**
	 * Builds a typed array of n null slots.
	 */
	protected IOrbObject[] createArray(int n) {
		return new sn_color_data[n];
	}

}
