/*
 * Contract for objects filled from an IDataInputStream, with UNPACK_OK and UNPACK_FAILED result
 * codes and an isNull check.
 */
package com.lorderia.utils.comm.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

public interface IUnpackable {

	public static final int UNPACK_OK = 0;

	public static final int UNPACK_FAILED = -1;
	
	public int unpack(IDataInputStream is) throws EOFException, IOException;
	
	public boolean isNull();
}
