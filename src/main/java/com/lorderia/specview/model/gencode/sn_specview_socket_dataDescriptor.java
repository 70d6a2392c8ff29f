/*
 * Describes sn_specview_socket_data to the Snorb data layer. It tests whether an object is of that
 * type, wraps an object in a sn_specview_socket_dataPacker for writing, and names the packer class
 * used for reading. That class is looked up by name only on the first request and then kept in a
 * static field for later calls.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_specview_socket_dataDescriptor extends OrbDataDescriptor {

	/**
	 * Cached result of the name lookup; null until getUnpackerClass first runs.
	 */
	static Class sn_specview_socket_dataPackerClass;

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
		return (obj instanceof sn_specview_socket_data);
	}

	protected Class getUnpackerClass() {
		if (sn_specview_socket_dataPackerClass != null)
			return sn_specview_socket_dataPackerClass;
		sn_specview_socket_dataPackerClass =
			classForName("com.lorderia.specview.model.gencode.sn_specview_socket_dataPacker");
		return sn_specview_socket_dataPackerClass;
	}

	/**
	 * Returns null rather than throwing when obj is of another type.
	 */
	protected IOrbPackable makePacker(IOrbObject obj) {
		if (!isInstance(obj))
			return null;
		return new sn_specview_socket_dataPacker((sn_specview_socket_data) obj);
	}

	/**
	 * Builds a typed array of n null slots.
	 */
	protected IOrbObject[] createArray(int n) {
		return new sn_specview_socket_data[n];
	}

}
