/*
 * Data request with pack mode 1 whose reply holds category children data.
 */
package com.lorderia.icover.request.api;

public class GetCategoryChildrenDataRequest extends AbsGetCoverElementDataRequest implements IRequestOpcode
{

	public GetCategoryChildrenDataRequest()
	{
		// isValid requires exactly this mode, on top of the parent's checks.
		super( 1 );
		initialize();
	}

	private void initialize()
	{
		_reply = new GetCategoryChildrenDataReply();
	}
	
	public boolean isValid()
	{
		if ( ! super.isValid() ) {
			return false;
		}
		if ( ( _nPackMode != 1 ) ) {
			return false;
		}
		return true;
	}

}
