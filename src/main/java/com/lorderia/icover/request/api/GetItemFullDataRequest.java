package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents a GetItemFullData module request to be
 * used for getting ItemData objects
 *---------------------------------------------------------------------------*/
public class GetItemFullDataRequest
extends AbsGetCoverElementDataRequest
implements IRequestOpcode {
	public GetItemFullDataRequest() {
		super(IGetCoverElementDataPackMode.PACK_MODE_DEEP);
		_reply = new GetItemFullDataReply();
	}

	public boolean isValid() {
		if(!super.isValid())
		{ 
			return false;
		}

		// A full-data request must stay in deep pack mode; any other mode set after construction
		// makes it invalid.
		if(_nPackMode != IGetCoverElementDataPackMode.PACK_MODE_DEEP)
		{
			return false;
		}

		return true;
	}
}
