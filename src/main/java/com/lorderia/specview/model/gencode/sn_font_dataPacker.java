/*
 * Writes and reads sn_font_data as a string followed by two ints: s_name, n_style, n_size. pack
 * writes the wrapped object. unpack builds a new object from the stream in the same order, so
 * reordering either method breaks the other.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

public class sn_font_dataPacker implements IOrbDataPacker {

	public IOrbObject getInner() {
		return _data;
	}

	/**
	 * Returns 0 once all three fields are written; an IOException from the stream propagates.
	 */
	public int pack(IDataOutputStream out) throws java.io.IOException {
		out.snWriteString(_data.s_name);
		out.snWriteInt(_data.n_style);
		out.snWriteInt(_data.n_size);
		return 0;
	}

	public int unpack(IDataInputStream in)
		throws java.io.EOFException, java.io.IOException {
		_data = new sn_font_data();
		_data.s_name = in.snReadString();
		_data.n_style = in.snReadInt();
		_data.n_size = in.snReadInt();
		return 0;
	}

	public boolean isNull() {
		return false;
	}

	/**
	 * Wraps an existing record for writing; sn_font_dataDescriptor.makePacker uses this form.
	 */
	protected sn_font_dataPacker(sn_font_data data) {
		_data = data;
	}
	/**
	 * Leaves _data null until unpack fills it, so getInner returns null before then.
	 */
	public sn_font_dataPacker() {
	}

	private sn_font_data _data;

}
