package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

/**
 * n_size travels as its own int beside the array, and nothing here checks that it equals the array
 * length.
 */
public class sn_class_list implements IOrbObject {
	/** An array of names of all the classes */
	public String[] lst_s_classes;

	/** The number of elements */
	public int n_size;

	/** Whether the result was too long */
	public boolean f_too_long;

	/** The descriptor for the object */
	public static final OrbDataDescriptor DESCRIPTOR =
		new sn_class_listDescriptor();

	/**
	 * Default (empty) constructor.
	 * Can be used to create a default struct
	 */
	public sn_class_list() {
	}

	/**
	 * Full constructor.
	 *
	 */
	public sn_class_list(String[] lst_s_classes, int n_size, boolean f_too_long) {
		// The array is stored as given, not copied.
		this.lst_s_classes = lst_s_classes;
		this.n_size = n_size;
		this.f_too_long = f_too_long;
	}
}
