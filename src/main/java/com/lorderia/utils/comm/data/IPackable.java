/*
 * Contract for objects that write themselves to an IDataOutputStream, with PACK_OK and PACK_FAILED
 * result codes.
 */
package com.lorderia.utils.comm.data;

import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

public interface IPackable {

	public static final int PACK_OK = 0;
	
	public static final int PACK_FAILED = -1;

	public int pack(IDataOutputStream os) throws IOException;
	
}
