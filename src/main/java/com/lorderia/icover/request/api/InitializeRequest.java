/*
 * Builds the Initialize request. The constructor sets OPC_REQ_INITIALIZE and attaches an
 * InitializeReply, which carries only a general status. pack adds no fields beyond the base
 * message, and isValid only confirms the opcode.
 */
package com.lorderia.icover.request.api;

import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

/*-----------------------------------------------------------------------------
 * This class represents an Initialize module request
 *---------------------------------------------------------------------------*/
public class InitializeRequest
	extends AbsBasicOutRequest
	implements IRequestOpcode
{
	public InitializeRequest()
	{
		_nOpcode = OPC_REQ_INITIALIZE;
		_reply = new InitializeReply();

	}


	/**
	 * Writes nothing of its own before the base fields and returns 0.
	 */
	public int pack( IDataOutputStream outputStream )
		throws IOException
	{
		super.pack( outputStream );

		return 0;
	}


	public boolean isValid()
	{
		if( _nOpcode != OPC_REQ_INITIALIZE )
		{
			return false;
		}

		return true;
	}


	/**
	 * Prints only the opcode, not the locker or the reply.
	 */
	public String toString()
	{
		return new StringBuffer("INIT request : ")
			.append("opcode = ").append( _nOpcode )
			.toString();
	}
}
