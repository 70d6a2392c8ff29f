package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents a GetItemChildrenData module request to be
 * used for getting ItemChildrenData objects
 *---------------------------------------------------------------------------*/
public class GetItemChildrenDataRequest
extends AbsGetCoverElementDataRequest
implements IRequestOpcode {
	public GetItemChildrenDataRequest() {
		super(IGetCoverElementDataPackMode.PACK_MODE_SHALLOW);
		_reply = new GetItemChildrenDataReply();
	}

	public boolean isValid() {
		if(!super.isValid())
		{ 
			return false;
		}

		// A children request must stay in shallow pack mode; any other mode set after construction
		// makes it invalid.
		if(_nPackMode != IGetCoverElementDataPackMode.PACK_MODE_SHALLOW)
		{
			return false;
		}

		return true;
	}
}
