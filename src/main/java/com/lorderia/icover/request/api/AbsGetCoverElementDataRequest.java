/*
 * Base for requests that ask for data about one element named by an id path. pack writes an
 * optional pack mode, then the path, then whatever the base class adds. getData stores the path,
 * calls fillRequest and returns the data object from the reply. The reply must be an
 * AbsGetCoverElementDataReply set up by the subclass.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.AbsData;
import com.lorderia.icover.request.data.IdPathData;
import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

public abstract class AbsGetCoverElementDataRequest extends AbsBasicOutRequest implements IGetCoverElementDataPackMode, IRequestOpcode
{

	AbsGetCoverElementDataRequest()
	{
		// -2 marks an unset mode, and isValid rejects it. This constructor leaves the opcode
		// untouched.
		_nPackMode = -2;
		_idPathData = null;
	}
	
	AbsGetCoverElementDataRequest(int packMode)
	{
		// Subclasses may overwrite this opcode after the super call.
		_nOpcode = 11;
		_nPackMode = packMode;
		_idPathData = null;
	}

	public int getPackMode()
	{
		return _nPackMode;
	}
	
	public IdPathData getIdPathData()
	{
		return _idPathData;
	}

	protected void setIdPathData(IdPathData idPathData)
	{
		_idPathData = idPathData;
	}

	//:::IRequestMessage Methods:::
	public int pack(IDataOutputStream out) throws IOException
	{
		// a pack mode of -1 is not sent
		if ( -1 != _nPackMode ) {
			out.snWriteEnum(_nPackMode);
		}
		// The path goes after the mode, so the receiver must read them in this order.
		out.snWriteObject(_idPathData);
		super.pack(out);
		return 0;
	}

	//:::public request:::
	public AbsData getData(IdPathData idPathData) throws IOException, SnErrorException
	{
		// The path must be set before fillRequest, because packing reads it.
		setIdPathData(idPathData);
		fillRequest();
		// The cast requires the subclass to have put an AbsGetCoverElementDataReply into _reply.
		return ((AbsGetCoverElementDataReply)_reply).getDataObject();
	}


	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("ABS GET DATA req : mode=").append(_nPackMode).append("\tid path=").append(_idPathData).toString();
	}

	public boolean isValid()
	{
		// The opcode is checked only when a mode is sent. For example, mode -1 with opcode 7
		// passes this test, while mode 1 with opcode 7 fails.
		if ( (_nPackMode != -1) && (_nOpcode != 11) ) {
			return false;
		}
		if ( _nPackMode == -2 )
		{
			return false;
		}
		if ( _idPathData == null ) {
			return false;
		}
		return true;
	}

	//:::IDebugMode Methods:::
	public String getUniqueNameForFile()
	{
		// Requires a non-null path; for opcode 11, path a.b and mode 2 this gives req11_id, the
		// dotted path, then _mode2.
		return new StringBuffer("req").append(_nOpcode).append("_id").append(_idPathData.toDottedString()).append("_mode").append(_nPackMode).toString();
	}
	
	protected int _nPackMode;
	protected IdPathData _idPathData;
}
