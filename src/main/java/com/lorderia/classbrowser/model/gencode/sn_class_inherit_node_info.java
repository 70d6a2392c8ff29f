package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

/**
 * A plain record passed through the orb. Its packer writes and reads the fields in one fixed
 * order, so any change to the fields must be made in pack and unpack alike.
 */
public class sn_class_inherit_node_info implements IOrbObject {
	/** Pointer to an Inheritance Model */
	public sni_class_inherit_node_model p_inherit_node_model;

	/** The type of the parent */
	public String p_s_type;

	/** If set - the object type is atomic type */
	public String p_s_atomic_type;

	/** If set - the object type is a list */
	public boolean p_f_list;

	/** If set - the object type is a leaf */
	public boolean p_f_leaf;

	/** Whether this class was opened using a when sub-class */
	public boolean p_f_when;

	/** The type of the class node */
	public int p_n_kind;

	/** The source ref */
	public int p_n_source_ref;

	/** A brief description of what the node is */
	public String p_s_description;

	/** The descriptor for the object */
	public static final OrbDataDescriptor DESCRIPTOR =
		new sn_class_inherit_node_infoDescriptor();

	/**
	 * Default (empty) constructor.
	 * Can be used to create a default struct
	 */
	public sn_class_inherit_node_info() {
	}

	/**
	 * Full constructor.
	 *
	 */
	public sn_class_inherit_node_info(
		sni_class_inherit_node_model p_inherit_node_model,
		String p_s_type,
		String p_s_atomic_type,
		boolean p_f_list,
		boolean p_f_leaf,
		boolean p_f_when,
		int p_n_kind,
		int p_n_source_ref,
		String p_s_description) {
		// The constructor only stores the given references; the model and strings are not copied.
		this.p_inherit_node_model = p_inherit_node_model;
		this.p_s_type = p_s_type;
		this.p_s_atomic_type = p_s_atomic_type;
		this.p_f_list = p_f_list;
		this.p_f_leaf = p_f_leaf;
		this.p_f_when = p_f_when;
		this.p_n_kind = p_n_kind;
		this.p_n_source_ref = p_n_source_ref;
		this.p_s_description = p_s_description;
	}
}
