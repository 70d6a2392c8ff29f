package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents a GetGroupChildData module request to be
 * used for getting GroupData objects
 *---------------------------------------------------------------------------*/
public class GetGroupChildrenDataRequest
extends AbsGetCoverElementDataRequest
implements IRequestOpcode {
	public GetGroupChildrenDataRequest() {
		super(IGetCoverElementDataPackMode.PACK_MODE_SHALLOW);
		_reply = new GetGroupChildrenDataReply();
	}

	public boolean isValid() {
		if(!super.isValid())
		{ 
			return false;
		}

		// Only shallow packing is accepted, so a pack mode changed after construction makes the
		// request invalid even when the base check passes.
		if(_nPackMode != IGetCoverElementDataPackMode.PACK_MODE_SHALLOW)
		{
			return false;
		}

		return true;
	}
}
