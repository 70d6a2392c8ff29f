/*
 * Request variant that names its target by an integer postrun id instead of an id path. It reuses
 * the parent's pack mode and reply handling but replaces pack, getData and isValid. pack writes
 * the mode and the id and then flushes the stream.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.AbsData;
import com.lorderia.icover.request.data.IdPathData;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

public abstract class AbsGetPostrunElementDataRequest extends AbsGetCoverElementDataRequest implements IGetCoverElementDataPackMode, IRequestOpcode
{

	AbsGetPostrunElementDataRequest(int packMode)
	{
		super(packMode);
		// Overrides the 11 set by the parent constructor.
		_nOpcode = 16;
	}

	AbsGetPostrunElementDataRequest()
	{
		_nOpcode = 16;
	}

	/**
	 * Always returns null, whatever path is stored.
	 */
	public IdPathData getIdPathData()
	{
		return null;
	}

	public int getPostrunId()
	{
		return _nidPostrun;
	}
	
	public void setPostrunId(int nPostrunId)
	{
		_nidPostrun = nPostrunId;
	}

	//:::IRequestMessage Methods:::
	public int pack(IDataOutputStream out) throws IOException
	{
		// Same -1 rule as the parent: that mode is not written.
		if ( -1 != _nPackMode ) {
			out.snWriteEnum(_nPackMode);
		}
		// Unlike the parent, no path is written and super.pack is not called.
		out.snWriteInt(_nidPostrun);	
		out.flush();
		return 0;	
	}

	//:::public request:::
	public AbsData getData(int nPostrunledgerIndex) throws IOException, SnErrorException
	{
		// The id must be stored before fillRequest, which packs it.
		setPostrunId(nPostrunledgerIndex);
		fillRequest();
		return ((AbsGetCoverElementDataReply)_reply).getDataObject();
	}


	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("ABS POSTRUN GET DATA req : mode=").append(_nPackMode).append("\tid path=").append(_idPathData).toString();
	}

	
	protected int _nidPostrun;

	//:::IDebugMode Methods:::
	public String getUniqueNameForFile()
	{
		return new StringBuffer("postrun req").append(_nOpcode).append("_id").append(_idPathData.toDottedString()).append("_mode").append(_nPackMode).toString();
	}

	/**
	 * Accepts any state, so the parent's checks on mode and path do not apply.
	 */
	public boolean isValid()
	{
		return true;
	}
	

}
