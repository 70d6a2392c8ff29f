/*
 * Reply that reads one contributing-test data object from the input stream and keeps it for the
 * paired request. The object's class is looked up by name on first use and cached in a static
 * field shared by all instances. toString prints the stored object, which may be null.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.ContributingTestData;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

public class GetCoverTestsReply extends AbsBasicReply
{
	protected ContributingTestData _contributingTestData;

	GetCoverTestsReply()
	{
		// Null until unpack has run.
		_contributingTestData = null;
	}

	ContributingTestData getContributingTestData()
	{
		return _contributingTestData;
	}
	
	//:::IUnpackable Methods:::
	public int unpack(IDataInputStream in) throws EOFException, IOException
	{
		// The cached class is reused after the first lookup.
		_contributingTestData = (ContributingTestData)in.snReadObject(( contributingTestDataClass != null ? contributingTestDataClass : (contributingTestDataClass = loadClass( "com.lorderia.icover.request.data.ContributingTestData" ) ) ));
		return 0;
	}

	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("GCoverTests reply : ").append(_contributingTestData).toString();
	}
	
	
	static Class contributingTestDataClass;
	    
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
