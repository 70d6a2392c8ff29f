package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents a GetGroupPropData module request to be
 * used for getting GroupPropertyData objects from the module
 *---------------------------------------------------------------------------*/
public class GetGroupPropDataRequest
extends AbsGetCoverElementDataRequest
implements IRequestOpcode {
	public GetGroupPropDataRequest() {
		super(IGetCoverElementDataPackMode.PACK_MODE_PROPERTY);
		_reply = new GetGroupPropDataReply();
	}

	public boolean isValid() {
		if(!super.isValid())
		{ 
			return false;
		}

		// A property request must stay in property pack mode; any other mode set after
		// construction makes it invalid here.
		if(_nPackMode != IGetCoverElementDataPackMode.PACK_MODE_PROPERTY)
		{
			return false;
		}

		return true;
	}
}
