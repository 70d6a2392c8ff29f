package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents a GetPostrunItemFullData module request to be
 * used for getting postrun ItemData objects
 *---------------------------------------------------------------------------*/
public class GetPostrunItemFullDataRequest
extends AbsGetPostrunElementDataRequest
implements IRequestOpcode {
	public GetPostrunItemFullDataRequest() {
		super(IGetCoverElementDataPackMode.PACK_MODE_DEEP);
		_reply = new GetPostrunItemFullDataReply();
	}

	public boolean isValid() {
		if(!super.isValid())
		{ 
			return false;
		}

		// A postrun full-data request must stay in deep pack mode; any other mode set after
		// construction makes it invalid.
		if(_nPackMode != IGetCoverElementDataPackMode.PACK_MODE_DEEP)
		{
			return false;
		}

		return true;
	}
}
