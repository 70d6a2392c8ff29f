package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbObjectHelper;

import java.io.EOFException;
import java.io.IOException;

public class sn_class_inherit_node_infoPacker implements IOrbDataPacker {
	/** The object being packed */
	private sn_class_inherit_node_info _data;

	/**
	 * Constructor: Create a packer to wrap given object.
	 * @param obj Given data object.
	 */
	protected sn_class_inherit_node_infoPacker(
		sn_class_inherit_node_info obj) {
		this._data = obj;
	}

	/**
	 * Default (Empty) constructor
	 */
	public sn_class_inherit_node_infoPacker() {
	}

	/**
	 * Return the wrapped inner object.
	 * @return The object inside current packer.
	 */
	public IOrbObject getInner() {
		// On a packer made with the default constructor this is null until unpack has run.
		return this._data;
	}

	/**
	 * Write the data to given output stream.
	 * @param out A ready-to-be-written stream.
	 * @return Always 0.
	 * @throws IOException
	 */
	public int pack(IDataOutputStream out) throws IOException {
		// This field order is the stream format. The model goes first, then two strings, three
		// flags, two ints and the description. Unpack reads the same order, so both methods must
		// change together.
		OrbObjectHelper.writeOrbObject(
			out,
			this._data.p_inherit_node_model,
			sni_class_inherit_node_model.DESCRIPTOR);
		out.snWriteString(this._data.p_s_type);
		out.snWriteString(this._data.p_s_atomic_type);
		out.snWriteBoolean(this._data.p_f_list);
		out.snWriteBoolean(this._data.p_f_leaf);
		out.snWriteBoolean(this._data.p_f_when);
		out.snWriteInt(this._data.p_n_kind);
		out.snWriteInt(this._data.p_n_source_ref);
		out.snWriteString(this._data.p_s_description);
		return 0;
	}

	/**
	 * Read data object from the given input stream.
	 * @param in A ready-to-be-read stream.
	 * @return Always 0.
	 * @throws EOFException
	 * @throws IOException
	 */
	public int unpack(IDataInputStream in)
		throws EOFException, IOException {
		// Each unpack builds a fresh object, so a reused packer never changes an earlier result.
		this._data = new sn_class_inherit_node_info();
		this._data.p_inherit_node_model =
			(sni_class_inherit_node_model) OrbObjectHelper.readOrbObject(
				in,
				sni_class_inherit_node_model.DESCRIPTOR);
		this._data.p_s_type = in.snReadString();
		this._data.p_s_atomic_type = in.snReadString();
		this._data.p_f_list = in.snReadBoolean();
		this._data.p_f_leaf = in.snReadBoolean();
		this._data.p_f_when = in.snReadBoolean();
		this._data.p_n_kind = in.snReadInt();
		this._data.p_n_source_ref = in.snReadInt();
		this._data.p_s_description = in.snReadString();
		return 0;
	}

	/**
	 * Whether user-defined instance can be resolved to null.
	 * @return True if represents null value.
	 */
	public boolean isNull() {
		// This record never stands for a null value.
		return false;
	}
}
