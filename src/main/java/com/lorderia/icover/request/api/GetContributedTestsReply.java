/*
 * Reply that reads one contributing-test reference object from the input stream and keeps it for
 * the request to fetch. The object's class is resolved by name on first use and cached in a static
 * field that all instances share. toString prints the stored object, which may still be null.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.ContributingTestReferenceData;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

public class GetContributedTestsReply extends AbsBasicReply
{
	protected ContributingTestReferenceData _contributingTestReferenceData;

	GetContributedTestsReply()
	{
		// Null until unpack succeeds.
		_contributingTestReferenceData = null;
	}

	ContributingTestReferenceData getContributingTestReferenceData()
	{
		return _contributingTestReferenceData;
	}
	
	//:::IUnpackable Methods:::
	public int unpack(IDataInputStream in) throws EOFException, IOException
	{
		// The class is resolved only when the cache is empty, then reused.
		_contributingTestReferenceData = (ContributingTestReferenceData)in.snReadObject(( contributingTestReferenceDataClass != null ? contributingTestReferenceDataClass : (contributingTestReferenceDataClass = loadClass( "com.lorderia.icover.request.data.ContributingTestReferenceData" ) ) ));
		return 0;
	}

	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("GContrTests reply : ").append(_contributingTestReferenceData).toString();
	}
	
	
	static Class contributingTestReferenceDataClass;
	    
	/**
	 * A missing class is turned into NoClassDefFoundError, which is unchecked.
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
