/*
 * Base for replies whose whole payload is one general status object. unpack reads that object from
 * the input stream into a protected field, and toString and isValid then work on it. The object's
 * class is looked up by name once and kept in a static field for later calls.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.GeneralStatusData;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

abstract class AbsGeneralStatusReply extends AbsBasicReply
{
	/**
	 * Stays null until unpack has run.
	 */
	protected GeneralStatusData _genStatus;

	AbsGeneralStatusReply()
	{
		_genStatus = null;
	}

	//:::IUnpackable Methods:::
	public int unpack(IDataInputStream in) throws EOFException, IOException
	{
		// The ternary resolves the class on first use only and reuses the cached value afterwards.
		_genStatus = (GeneralStatusData)in.snReadObject(( generalStatusDataClass != null ? generalStatusDataClass : (generalStatusDataClass = loadClass( "com.lorderia.icover.request.data.GeneralStatusData" ) ) ));
		return 0;
	}
	
	public String toString()
	{
		return new StringBuffer().append("GenStatus reply :").append(_genStatus).toString();
	}


	public boolean isValid()
	{
		// Requires unpack to have run first, since a still-null _genStatus is dereferenced here.
		if ( ! _genStatus.isValid() ) {
			return false;
		}
		return true;
	}
	
	/**
	 * Cache for the resolved status data class, shared by all instances.
	 */
	static Class generalStatusDataClass;
	    
	/**
	 * A missing class becomes NoClassDefFoundError, an unchecked error, so callers need no catch
	 * block.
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
