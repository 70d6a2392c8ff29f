/*
 * Request with opcode 7 that names an element by id path and sends no pack mode. Its reply holds
 * contributing-test reference data, which the getter reads straight from the reply object.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.ContributingTestReferenceData;
import com.lorderia.icover.request.data.IdPathData;

public class GetContributedTestsRequest extends AbsGetCoverElementDataRequest implements IRequestOpcode
{
	
		
	public GetContributedTestsRequest()
	{
		// Mode -1 means pack skips the mode field entirely.
		super(-1);
		initialize(null);
	}
	
	public GetContributedTestsRequest(IdPathData idPathData)
	{
		super(-1);
		initialize(idPathData);
	}

	private void initialize(IdPathData idPathData)
	{
		// Overwrites the 11 set by the parent constructor.
		_nOpcode = 7;
		_reply = new GetContributedTestsReply();
		// A null path here makes isValid return false until a path is set.
		setIdPathData(idPathData);
		
	}
	
	public ContributingTestReferenceData getContributingTestReferenceData()
	{
		// Returns null until the reply has been unpacked.
		return ((GetContributedTestsReply)_reply).getContributingTestReferenceData();
	}


	public boolean isValid()
	{
		if ( ! super.isValid() ) {
			return false;
		}
		if ( _nPackMode != -1 ) {
			return false;
		}
		if ( _nOpcode != 7 ) {
			return false;
		}
		return true;
	}

}
