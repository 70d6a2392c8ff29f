/*
 * Reply for a group property request. The base class is handed GroupPropertyData.class and fills
 * _dataObject. getGroupPropertyData casts that object back to the property type, and toString
 * prints it.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.GroupPropertyData;

/*-----------------------------------------------------------------------------
 * This class represents a GetGroupPropData module reply carrying GroupPropertyData
 *---------------------------------------------------------------------------*/
public class GetGroupPropDataReply
extends AbsGetCoverElementDataReply {
	/**
	 * The class argument tells the base which data type _dataObject will hold.
	 */
	GetGroupPropDataReply(){
		super(GroupPropertyData.class);
	}

	public GroupPropertyData getGroupPropertyData(){
		return (GroupPropertyData)_dataObject;
	}

	public String toString() {
		return new StringBuffer("GGP reply : ")
		.append("group properties").append(getGroupPropertyData())
		.toString();
	}
}
