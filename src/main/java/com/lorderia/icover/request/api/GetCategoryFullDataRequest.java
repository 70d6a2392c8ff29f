/*
 * Data request with pack mode 2, paired with a full category data reply.
 */
package com.lorderia.icover.request.api;

public class GetCategoryFullDataRequest extends AbsGetCoverElementDataRequest implements IRequestOpcode
{
	public GetCategoryFullDataRequest()
	{
		super( 2 );
		_reply = new GetCategoryFullDataReply();
	}
	
	public boolean isValid()
	{
		if ( ! super.isValid() ) {
			return false;
		}
		// Any mode other than 2 is rejected.
		if ( ( _nPackMode != 2 ) ) {
			return false;
		}
		return true;
	}

}
