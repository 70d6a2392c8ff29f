/*
 * Base for replies that carry one data object of a class chosen by each subclass. The subclass
 * passes that class to the constructor, and unpack asks the stream to read an object of it. The
 * result is kept as an AbsData that subclasses cast back to their own type.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.AbsData;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

public abstract class AbsGetCoverElementDataReply extends AbsBasicReply implements IDebugMode
{
	protected AbsData _dataObject;

	/**
	 * The class given here is what unpack later requests from the stream.
	 */
	AbsGetCoverElementDataReply(Class dataObjectClass)
	{
		_dataObject = null;
		_dataObjectClass = dataObjectClass;
	}
	
	
	AbsGetCoverElementDataReply()
	{
		// Leaves the data class null.
		this(null);
	}

	AbsData getDataObject()
	{
		return _dataObject;
	}

	//:::IUnpackable Methods:::
	public int unpack(IDataInputStream in) throws EOFException, IOException
	{
		// Replaces any object read by an earlier unpack.
		_dataObject = (AbsData)in.snReadObject(_dataObjectClass);
		return 0;
	}

	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("ABS GET DATA rep : dataObject ").append(_dataObject).toString();
	}
	
	protected Class _dataObjectClass;

}
