package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

/**
 * Descriptor for sn_class_inherit_node_info
 *
 */
class sn_class_inherit_node_infoDescriptor extends OrbDataDescriptor {
	/** class for packing / unpacking */
	static Class packerClass = null;

	/**
	* Whether given object's class is an instance of (implements) the designated type.
	* @param obj The object on which the test is to be performed.
	* @return True if the object is an instance of the the designated type.
	*/
	public boolean isInstance(IOrbObject obj) {
		return obj instanceof sn_class_inherit_node_info;
	}

	/**
	* Return the class of the unpacker, loading it on first use.
	* @return The unpacker class.
	*/
	protected Class getUnpackerClass() {
		// The packer class is looked up by name once and then kept in a static field shared by
		// every instance of this descriptor.
		if (packerClass != null) {
			return packerClass;
		} else {
			// Since the class is found by name, renaming or moving the packer fails when it is
			// first loaded, not when the code is compiled.
			packerClass = loadClass(
					"com.lorderia.classbrowser.model.gencode.sn_class_inherit_node_infoPacker");
			return packerClass;
		}
	}

	/**
	* Wrap a given user-defined data type with a corresponding pre-designated type for
	* efficient packing and unpacking.
	* @param obj The object which is to be wrapped.
	* @return The object after wrapping.
	*/
	protected IOrbPackable makePacker(IOrbObject obj) {
		// Any other object, including null, gets no packer.
		if (!isInstance(obj)) {
			return null;
		}
		return new sn_class_inherit_node_infoPacker(
				(sn_class_inherit_node_info) obj);
	}

	/**
	 * Create an array for "sn_class_inherit_node_info"-s
	 */
	protected IOrbObject[] createArray(int size) {
		return new sn_class_inherit_node_info[size];
	}

	/**
	 * @param className name of desired class
	 * @return the class object equivalent to className
	 */
	static Class loadClass(String className) {
		Class cls = null;
		try {
			cls = Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing packer class becomes an unchecked error, so callers need not declare it.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return cls;
	}
}
