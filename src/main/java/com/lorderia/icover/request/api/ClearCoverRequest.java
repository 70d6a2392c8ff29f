/*
 * Request with opcode 5 and no payload of its own; its reply is read as a general status.
 */
package com.lorderia.icover.request.api;

import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

public class ClearCoverRequest extends AbsBasicOutRequest implements IRequestOpcode
{

	public ClearCoverRequest()
	{
		_nOpcode = 5;
		// The reply is created up front so it is ready to be unpacked.
		_reply = new ClearCoverReply();
	}

	//:::IRequestMessage Methods:::
	public int pack(IDataOutputStream out) throws IOException
	{
		// There are no fields to write, so packing only delegates.
		super.pack(out);
		return 0;
	}

	public boolean isValid()
	{
		if ( _nOpcode != 5 ) {
			return false;
		}
		return true;
	}
	
	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("CLEAR COVER request : opcode = ").append(_nOpcode).toString();
	}


}
