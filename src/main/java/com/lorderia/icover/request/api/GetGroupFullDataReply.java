/*
 * Reply for a deep group-data request. The base class is given GroupData.class and fills
 * _dataObject. getGroupData casts that object back, and toString prints it after a fixed prefix.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.GroupData;

/*-----------------------------------------------------------------------------
 * This class represents a GetGroupFullData module reply carrying GroupData
 *---------------------------------------------------------------------------*/
public class GetGroupFullDataReply
extends AbsGetCoverElementDataReply {
	/**
	 * Package-private, so only classes in this package can create the reply.
	 */
	GetGroupFullDataReply(){
		super(GroupData.class);
	}

	public GroupData getGroupData(){
		return (GroupData)_dataObject;
	}

	public String toString() {
		return new StringBuffer("GGD reply : ")
		.append("group data").append(getGroupData())
		.toString();
	}
}
