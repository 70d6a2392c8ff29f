/*
 * Reply that reads one cover configuration object from the input stream. The object's class is
 * resolved by name on first use and cached in a static field shared by all instances. The request
 * reads the stored object through the package-private getter.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.CoverConfigData;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

public class GetCoverConfigReply extends AbsBasicReply
{
	protected CoverConfigData _coverConfigData;

	GetCoverConfigReply()
	{
		// Stays null until unpack has run.
		_coverConfigData = null;
	}

	CoverConfigData getCoverConfigData()
	{
		return _coverConfigData;
	}
	
	//:::IUnpackable Methods:::
	public int unpack(IDataInputStream in) throws EOFException, IOException
	{
		// The class lookup happens only while the cache is null.
		_coverConfigData = (CoverConfigData)in.snReadObject(( coverConfigDataClass != null ? coverConfigDataClass : (coverConfigDataClass = loadClass( "com.lorderia.icover.request.data.CoverConfigData" ) ) ));
		return 0;
	}

	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("GCoverConfig reply : ").append(_coverConfigData).toString();
	}
	
	
	static Class coverConfigDataClass;
	    
	/**
	 * A missing class is rethrown as the unchecked NoClassDefFoundError.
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
