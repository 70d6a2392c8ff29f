/*
 * Read-only wrapper that exposes the id, name, short description and detailed description of one
 * external coverage record. It keeps the given properties object by reference and reads its fields
 * on each call.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.model.gencode.sn_jcvr_external_properties;

public class ExternalCoverage implements IExternalCoverage
{
	private sn_jcvr_external_properties _data;
	
	public ExternalCoverage(sn_jcvr_external_properties properties )
	{
		_data = properties;	
	}
	
	public int getId()
	{
		return _data.id;
	}
	
	public String getName()
	{
		return _data.name;
	}
	
	public String getShortDescription()
	{
		return _data.short_description;
	}

	public String getDetailedDescription()
	{
		return _data.detailed_description;
	}
	
}
