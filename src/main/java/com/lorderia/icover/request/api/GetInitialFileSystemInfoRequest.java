/*
 * Asks the cover library for its initial file-system info. The constructor sets the opcode and
 * attaches an empty GetInitialFileSystemInfoReply to receive the answer. pack sends only the base
 * message, and isValid confirms that the opcode is unchanged.
 */
package com.lorderia.icover.request.api;

import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

/*-----------------------------------------------------------------------------
 * This class represents a GetInitialFileSystemInfo module request to be
 * used for getting file system information
 *---------------------------------------------------------------------------*/
public class GetInitialFileSystemInfoRequest
extends AbsBasicOutRequest
implements IRequestOpcode {
	public GetInitialFileSystemInfoRequest() {
		_nOpcode = OPC_REQ_GET_INITIAL_FILE_SYSTEM_INFO;
		_reply = new GetInitialFileSystemInfoReply();
	}

	/**
	 * Adds no fields of its own; only what the base class packs is written, and the method returns
	 * 0.
	 */
	public int pack(IDataOutputStream outputStream)
	throws IOException {
		super.pack(outputStream);
		return 0;
	}

	/**
	 * The request carries no arguments, so the opcode is the only thing there is to check.
	 */
	public boolean isValid() {
		if(_nOpcode != OPC_REQ_GET_INITIAL_FILE_SYSTEM_INFO)
		{
			return false;
		}

		return true;
	}

	public String toString() {
		return new StringBuffer("GFSInfo request : ")
		.append("opcode = ").append(_nOpcode).append("\n")
		.append(_locker)
		.append(_reply)
		.toString();
	}
}
