/*
 * Reply for the item child-types request. The base class is given ItemChildTypesData.class and
 * fills _dataObject. getItemChildTypesData casts that object back, and toString prints it after a
 * prefix.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.ItemChildTypesData;

/*-----------------------------------------------------------------------------
 * This class represents a GetItemChildTypesData module reply carrying ItemChildTypesData
 *---------------------------------------------------------------------------*/
public class GetItemChildTypesDataReply
extends AbsGetCoverElementDataReply {
	/**
	 * Package-private, so only request classes in this package create this reply.
	 */
	GetItemChildTypesDataReply(){
		super(ItemChildTypesData.class);
	}

	public ItemChildTypesData getItemChildTypesData(){
		return (ItemChildTypesData)_dataObject;
	}

	public String toString() {
		return new StringBuffer("GIT reply : ")
		.append("item types").append(getItemChildTypesData())
		.toString();
	}
}
