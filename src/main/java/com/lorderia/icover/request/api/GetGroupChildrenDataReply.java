/*
 * Reply whose data object is group children data. The class is resolved by name and cached
 * statically, and the getter casts the stored object back to that type.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.GroupChildrenData;

public class GetGroupChildrenDataReply extends AbsGetCoverElementDataReply
{

	GetGroupChildrenDataReply()
	{
		// The lookup runs on first construction only.
		super(( groupChildrenDataClass != null ? groupChildrenDataClass : (groupChildrenDataClass = loadClass( "com.lorderia.icover.request.data.GroupChildrenData" ) ) ));
	}
	
	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("GGC reply : group children").append(getGroupChildrenData()).toString();
	}

	public GroupChildrenData getGroupChildrenData()
	{
		// Returns null until unpack has run.
		return (GroupChildrenData)_dataObject;
	}
	
	static Class groupChildrenDataClass;
	    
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
