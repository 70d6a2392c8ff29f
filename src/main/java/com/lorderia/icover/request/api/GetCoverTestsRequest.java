/*
 * Request with opcode 6 and no payload. Its reply holds contributing-test data, which the getter
 * reads from the reply object created in the constructor.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.ContributingTestData;
import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

public class GetCoverTestsRequest extends AbsBasicOutRequest implements IRequestOpcode
{

	public GetCoverTestsRequest()
	{
		_nOpcode = 6;
		_reply = new GetCoverTestsReply();
	}

	public ContributingTestData getContributingTestData()
	{
		// Returns null until the reply has been unpacked.
		return ((GetCoverTestsReply)_reply).getContributingTestData();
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
		if ( _nOpcode != 6) {
			return false;
		}
		return true;
	}
	
	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("GCOver Tests request : opcode = ").append(_nOpcode).toString();
	}

	//:::IDebugMode Methods:::
	public String getUniqueNameForFile()
	{
		// The name depends only on the opcode, so every instance gets req6.
		return new StringBuffer("req").append(_nOpcode).toString();
	}
	
}
