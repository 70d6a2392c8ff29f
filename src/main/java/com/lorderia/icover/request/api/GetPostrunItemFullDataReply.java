/*
 * Reply for the postrun item request. Like the full item reply, it gives the base ItemData.class
 * and casts _dataObject back in getItemData.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.ItemData;

/*-----------------------------------------------------------------------------
 * This class represents a GetPostrunItemFullData module reply carrying ItemData
 *---------------------------------------------------------------------------*/
public class GetPostrunItemFullDataReply
extends AbsGetCoverElementDataReply {
	GetPostrunItemFullDataReply(){
		super(ItemData.class);
	}

	public ItemData getItemData(){
		return (ItemData)_dataObject;
	}

	/**
	 * Uses the same "GIF reply" prefix as GetItemFullDataReply, so the two print alike.
	 */
	public String toString() {
		return new StringBuffer("GIF reply : ")
		.append("item full").append(getItemData())
		.toString();
	}
}
