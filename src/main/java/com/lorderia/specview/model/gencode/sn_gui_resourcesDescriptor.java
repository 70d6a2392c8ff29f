/*
 * Describes sn_gui_resources to the Snorb data layer. It tests whether an object is of that type,
 * wraps an object in a sn_gui_resourcesPacker for writing, and names the packer class used for
 * reading. The class is looked up by name on first request and kept in a static field.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_gui_resourcesDescriptor extends OrbDataDescriptor {

	/**
	 * Cached result of the name lookup; null until getUnpackerClass first runs.
	 */
	static Class sn_gui_resourcesPackerClass;

	/**
	 * Rethrows a missing class as the unchecked NoClassDefFoundError, so callers need no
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
		return (obj instanceof sn_gui_resources);
	}

	protected Class getUnpackerClass() {
		if (sn_gui_resourcesPackerClass != null)
			return sn_gui_resourcesPackerClass;
		sn_gui_resourcesPackerClass =
			classForName("com.lorderia.specview.model.gencode.sn_gui_resourcesPacker");
		return sn_gui_resourcesPackerClass;
	}

	/**
	 * Returns null rather than throwing when obj is of another type.
	 */
	protected IOrbPackable makePacker(IOrbObject obj) {
		if (!isInstance(obj))
			return null;
		return new sn_gui_resourcesPacker((sn_gui_resources) obj);
	}

	/**
	 * Builds a typed array of n null slots.
	 */
	protected IOrbObject[] createArray(int n) {
		return new sn_gui_resources[n];
	}

}
