/*
 * Reply whose data object is full category data. The class is resolved by name, cached statically,
 * and the getter casts the stored object to it.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.CategoryData;

public class GetCategoryFullDataReply extends AbsGetCoverElementDataReply
{

	GetCategoryFullDataReply()
	{
		// The lookup happens on first construction only.
		super(( categoryDataClass != null ? categoryDataClass : (categoryDataClass = loadClass( "com.lorderia.icover.request.data.CategoryData" ) ) ));
	}
	
	//:::Object Methods:::
	public String toString()
	{
		return new StringBuffer().append("GCD reply : category data").append(getCategoryData()).toString();
	}

	public CategoryData getCategoryData()
	{
		// Returns null until unpack has run.
		return (CategoryData)_dataObject;
	}
	
	static Class categoryDataClass;
	    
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
