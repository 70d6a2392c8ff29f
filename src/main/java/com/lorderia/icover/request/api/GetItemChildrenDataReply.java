/*
 * Reply for a shallow item-children request. The base class is given ItemChildrenData.class and
 * fills _dataObject. getItemChildrenData casts that object back, and toString prints it.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.ItemChildrenData;

/*-----------------------------------------------------------------------------
 * This class represents a GetItemChildrenData module reply carrying ItemChildrenData
 *---------------------------------------------------------------------------*/
public class GetItemChildrenDataReply
extends AbsGetCoverElementDataReply {
	/**
	 * Package-private, so only the matching request in this package creates it.
	 */
	GetItemChildrenDataReply(){
		super(ItemChildrenData.class);
	}

	public ItemChildrenData getItemChildrenData(){
		return (ItemChildrenData)_dataObject;
	}

	public String toString() {
		return new StringBuffer("GIC reply : ")
		.append("item children").append(getItemChildrenData())
		.toString();
	}
}
