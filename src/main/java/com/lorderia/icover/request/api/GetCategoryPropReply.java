/*
 * Reply whose data object is category property data. The class is resolved by name, cached
 * statically, and the getter casts the stored object back to that type.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.CategoryPropertyData;

public class GetCategoryPropReply extends AbsGetCoverElementDataReply
{

	GetCategoryPropReply()
	{
		// The lookup happens only while the cache is null.
		super(( categoryPropertyDataClass != null ? categoryPropertyDataClass : (categoryPropertyDataClass = loadClass( "com.lorderia.icover.request.data.CategoryPropertyData" ) ) ));
	}
	
	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("GCP reply : category properties").append(getCategoryPropertyData()).toString();
	}

	public CategoryPropertyData getCategoryPropertyData()
	{
		// Returns null until unpack has run.
		return (CategoryPropertyData)_dataObject;
	}
	
	static Class categoryPropertyDataClass;
	    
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
