/*
 * Reply that reads a directory path, a filter and an array of file property objects, in that
 * order. The generic array from the stream is copied into a typed array that callers reach through
 * the getters. The file property class is resolved by name once and cached in a static field.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.FilePropertyData;
import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

public class GetDirContentsReply extends AbsBasicReply
{
	protected String _sDirPath;
	protected String _sDirFilter; 
    protected FilePropertyData[] _arrOfFileProps;

	GetDirContentsReply()
	{
		// All three fields stay null until unpack has run.
		_sDirPath = null;
		_sDirFilter = null; 
    	_arrOfFileProps = null;
	}
	
	//:::public GetDirContentsReply:::
	public FilePropertyData[] getArrOfFileProps()
	{
	    return _arrOfFileProps;
	}
	
	public String getDirPath()
	{
	    return _sDirPath;
	}
	
	public String getDirFilter()
	{
	    return _sDirFilter;
	}

	//:::IUnpackable Methods:::
	public int unpack( IDataInputStream in )
        throws EOFException, IOException
	{
		// The read order must match the order the sender wrote the fields in.
		_sDirPath = in.snReadString();
		_sDirFilter = in.snReadString(); 
	    // The element class is resolved only while the cache is null.
	    IUnpackable[] arr = in.snReadArrOfObject( ( filePropertyDataClass != null ? filePropertyDataClass : ( filePropertyDataClass = loadClass( "com.lorderia.icover.request.data.FilePropertyData" ) ) ) );
	    // The typed array has the same length as the one read, so 3 objects give length 3 and an
	    // empty array gives length 0.
	    _arrOfFileProps = new FilePropertyData[arr.length];
	    for ( int i = 0; i < arr.length; i++ ) {
	        // Each cast requires the stream to have returned FilePropertyData elements.
	        _arrOfFileProps[i] =(FilePropertyData)arr[i];
	    }
		return 0;
	}
	
	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("GDC reply : files [").append(_arrOfFileProps).append("]\tdir path=").append(_sDirPath).append("\tdir filter=").append(_sDirFilter).toString();
	}
	

	static Class filePropertyDataClass;

	/**
	 * A missing class is rethrown as NoClassDefFoundError.
	 */
	static Class loadClass(String p0)
	    {
	        try
	        {
	            return Class.forName(p0);
	        }
	        catch( ClassNotFoundException e )
	        {
	            throw new NoClassDefFoundError( e.getMessage() );
	        }
	    }
}
