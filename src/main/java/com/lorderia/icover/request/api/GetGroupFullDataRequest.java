package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents a GetGroupFullData module request to be
 * used for getting GroupData objects from the module
 *---------------------------------------------------------------------------*/
public class GetGroupFullDataRequest
extends AbsGetCoverElementDataRequest
implements IRequestOpcode {
	public GetGroupFullDataRequest() {
		super(IGetCoverElementDataPackMode.PACK_MODE_DEEP);
		_reply = new GetGroupFullDataReply();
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
