/*
 * Writes and reads sn_color_data as three ints in the order r, g, b. pack writes the wrapped
 * object. unpack builds a new object from the stream and replaces the wrapped one, so both methods
 * must keep the same field order.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

public class sn_color_dataPacker implements IOrbDataPacker {

	public IOrbObject getInner() {
		return _data;
	}

	/**
	 * Returns 0 once all three ints are written; an IOException from the stream propagates.
	 */
	public int pack(IDataOutputStream out) throws java.io.IOException {
		out.snWriteInt(_data.r);
		out.snWriteInt(_data.g);
		out.snWriteInt(_data.b);
		return 0;
	}

	public int unpack(IDataInputStream in)
		throws java.io.EOFException, java.io.IOException {
		_data = new sn_color_data();
		_data.r = in.snReadInt();
		_data.g = in.snReadInt();
		_data.b = in.snReadInt();
		return 0;
	}

	public boolean isNull() {
		return false;
	}

	/**
	 * Wraps an existing record for writing; sn_color_dataDescriptor.makePacker uses this form.
	 */
	protected sn_color_dataPacker(sn_color_data data) {
		_data = data;
	}
	/**
	 * Leaves _data null until unpack fills it, so getInner returns null before then.
	 */
	public sn_color_dataPacker() {
	}

	private sn_color_data _data;

}
