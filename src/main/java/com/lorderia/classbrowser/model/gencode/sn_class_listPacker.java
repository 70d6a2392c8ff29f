package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_class_listPacker implements IOrbDataPacker {
	/** The object being packed */
	private sn_class_list _data;

	/**
	 * Constructor: Create a packer to wrap given object.
	 * @param obj Given data object.
	 */
	protected sn_class_listPacker(sn_class_list obj) {
		this._data = obj;
	}

	/**
	 * Default (Empty) constructor
	 */
	public sn_class_listPacker() {
	}

	/**
	 * Return the wrapped inner object.
	 * @return The object inside current packer.
	 */
	public IOrbObject getInner() {
		return this._data;
	}

	/**
	 * Write the data to given output stream.
	 * @param out A ready-to-be-written stream.
	 * @return Always 0.
	 * @throws IOException
	 */
	public int pack(IDataOutputStream out) throws IOException {
		// The array goes first, then the count, then the flag. Unpack reads them back in this
		// order, so both methods must change together.
		out.snWriteArrOfString(this._data.lst_s_classes);
		out.snWriteInt(this._data.n_size);
		out.snWriteBoolean(this._data.f_too_long);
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
		this._data = new sn_class_list();
		this._data.lst_s_classes = in.snReadArrOfString();
		this._data.n_size = in.snReadInt();
		this._data.f_too_long = in.snReadBoolean();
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
