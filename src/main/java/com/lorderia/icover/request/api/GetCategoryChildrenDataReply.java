/*
 * Reply whose data object is category children data. The class is resolved by name and cached
 * statically, and the getter casts the stored object back to that type.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.CategoryChildrenData;

public class GetCategoryChildrenDataReply extends AbsGetCoverElementDataReply
{

	GetCategoryChildrenDataReply()
	{
		// The class is looked up on first construction only; later instances reuse the cached
		// value.
		super(( categoryChildrenDataClass != null ? categoryChildrenDataClass : (categoryChildrenDataClass = loadClass( "com.lorderia.icover.request.data.CategoryChildrenData" ) ) ));
	}
	
	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("GCC reply : category children").append(getCategoryChildrenData()).toString();
	}

	public CategoryChildrenData getCategoryChildrenData()
	{
		// Returns null until unpack has run.
		return (CategoryChildrenData)_dataObject;
	}
	
	static Class categoryChildrenDataClass;
	    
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
