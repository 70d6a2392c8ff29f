/*
 * Data request with pack mode 0, paired with a category property reply.
 */
package com.lorderia.icover.request.api;

public class GetCategoryPropRequest extends AbsGetCoverElementDataRequest implements IRequestOpcode
{

	public GetCategoryPropRequest()
	{
		super( 0 );
		initialize();
	}

	private void initialize()
	{
		_reply = new GetCategoryPropReply();
	}
	
	public boolean isValid()
	{
		if ( ! super.isValid() ) {
			return false;
		}
		// Mode 0 is required, on top of the parent's checks.
		if ( ( _nPackMode != 0 ) ) {
			return false;
		}
		return true;
	}

}
