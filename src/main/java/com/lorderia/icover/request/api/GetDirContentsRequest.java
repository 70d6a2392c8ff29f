/*
 * Request with opcode 10 that sends a directory path and a filter string, paired with a reply that
 * lists file properties. Both constructors set the opcode and reply through initialize before
 * storing the two strings.
 */
package com.lorderia.icover.request.api;

import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.EOFException;
import java.io.IOException;

public class GetDirContentsRequest extends AbsBasicOutRequest implements IRequestOpcode
{
	GetDirContentsRequest()
	{
		// This package-private form leaves the path and the filter null.
		initialize();
		_sDirPath = null;
		_sDefaultFilter = null;
	}

	public GetDirContentsRequest( String dirPath, String filter )
	{
		initialize();
		_sDirPath = dirPath;
		_sDefaultFilter = filter;
	}
	
	private void initialize()
	{
		_nOpcode = 10;
		_reply = new GetDirContentsReply();
	}

	//:::IRequestMessage Methods:::
	public int pack(IDataOutputStream out) throws EOFException, IOException
	{
		// The path is written before the filter, and the base class's data follows both.
		out.snWriteString( _sDirPath );
		out.snWriteString( _sDefaultFilter );
		super.pack(out);
		return 0;
	}

	public boolean isValid()
	{
		// Only the opcode is checked; null strings are accepted.
		if ( _nOpcode != 10 ) {
			return false;
		}
		return true;
	}

	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("GDC request : dir path ").append(_sDirPath).append("\t def filter ").append(_sDefaultFilter).toString();
	}
	
	
	//:::Data members:::
	protected String _sDirPath;
	protected String _sDefaultFilter;
}
