/*
 * Writes and reads sn_specview_socket_data as an int port followed by a string host. pack writes
 * the wrapped object. unpack builds a new object from the stream in the same order, so both
 * methods must keep that order.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

public class sn_specview_socket_dataPacker implements IOrbDataPacker {

	public IOrbObject getInner() {
		return _data;
	}

	/**
	 * Returns 0 once both fields are written; an IOException from the stream propagates.
	 */
	public int pack(IDataOutputStream out) throws java.io.IOException {
		out.snWriteInt(_data.n_port);
		out.snWriteString(_data.s_host);
		return 0;
	}

	public int unpack(IDataInputStream in)
		throws java.io.EOFException, java.io.IOException {
		_data = new sn_specview_socket_data();
		_data.n_port = in.snReadInt();
		_data.s_host = in.snReadString();
		return 0;
	}

	public boolean isNull() {
		return false;
	}

	/**
	 * Wraps an existing record for writing; sn_specview_socket_dataDescriptor.makePacker uses this
	 * form.
	 */
	protected sn_specview_socket_dataPacker(sn_specview_socket_data data) {
		_data = data;
	}
	/**
	 * Leaves _data null until unpack fills it, so getInner returns null before then.
	 */
	public sn_specview_socket_dataPacker() {
	}

	private sn_specview_socket_data _data;

}
