/*
 * Requests the child types of an item. It uses pack mode PACK_MODE_NONE and its own item-type
 * opcode, and attaches a GetItemChildTypesDataReply to receive ItemChildTypesData.
 */
package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents a GetItemChildTypesData module request to be
 * used for getting ItemChildTypesData objects
 *---------------------------------------------------------------------------*/
public class GetItemChildTypesDataRequest
extends AbsGetCoverElementDataRequest
implements IRequestOpcode {
	public GetItemChildTypesDataRequest() {
		super(IGetCoverElementDataPackMode.PACK_MODE_NONE);
		// Assigned after super(...), so it replaces any opcode the base constructor sets.
		_nOpcode = IRequestOpcode.OPC_REQ_GET_ITEM_TYPE;
		_reply = new GetItemChildTypesDataReply();
	}

	public boolean isValid() {
		if(!super.isValid())
		{ 
			return false;
		}

		// Passes only while the mode is still PACK_MODE_NONE, the value given in the constructor.
		if(_nPackMode != IGetCoverElementDataPackMode.PACK_MODE_NONE)
		{
			return false;
		}

		return true;
	}
}
