/*
 * Request with opcode 15 and no payload. getCoverConfigData calls fillRequest and then returns the
 * configuration held by the reply created in the constructor.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.CoverConfigData;
import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

public class GetCoverConfigRequest extends AbsBasicOutRequest implements IRequestOpcode
{

	public GetCoverConfigRequest()
	{
		_nOpcode = 15;
		// The reply must exist before fillRequest so there is an object to unpack into.
		_reply = new GetCoverConfigReply();
	}

	//:::IRequestMessage Methods:::
	public int pack(IDataOutputStream out) throws IOException
	{
		super.pack(out);
		return 0;
	}
	
	//:::public request:::
	public CoverConfigData getCoverConfigData() throws IOException, SnErrorException
	{
		fillRequest();
		// The cast matches the reply type set in the constructor.
		return ((GetCoverConfigReply)_reply).getCoverConfigData();
	}

	public boolean isValid()
	{
		if ( _nOpcode != 15 ) {
			return false;
		}
		return true;
	}

	//:::Object Methods:::
	public String toString()
	{
		return "GetCoverConfig req : []";
	}

}
