/*
 * Sends the cover grading policy as two ints, a grade type and an at-least multiplier, written
 * before the base message. isValid rejects the request unless the grade type is zero or more and
 * the multiplier is at least one. The package-private constructor's -1 values therefore always
 * fail validation.
 */
package com.lorderia.icover.request.api;

import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

/*-----------------------------------------------------------------------------
 * This class represents a SetCoverConfig module request to be
 * used for setting cover grading policy
 *---------------------------------------------------------------------------*/
public class SetCoverConfigRequest
	extends AbsBasicOutRequest
	implements IRequestOpcode
{
	/**
	 * Valid range is zero or more.
	 */
	protected int _nGradeType;
	/**
	 * Valid range is one or more.
	 */
	protected int _nAtLeastMultiplier;

	/**
	 * Creates a request that isValid rejects until real values are supplied through the other
	 * constructor.
	 */
	SetCoverConfigRequest(){
		initialize( -1, -1 );
	}

	public SetCoverConfigRequest( int nGradeType, int nAtLeastMultiplier ) {
		initialize( nGradeType, nAtLeastMultiplier );
	}

	private void initialize( int nGradeType, int nAtLeastMultiplier ) {
		_nOpcode = OPC_REQ_SET_COVER_CONFIG;
		_reply = new SetCoverConfigReply();

		_nGradeType = nGradeType;
		_nAtLeastMultiplier = nAtLeastMultiplier ;
	}

	/**
	 * Writes the grade type first, then the multiplier, then the base fields, and returns 0.
	 */
	public int pack( IDataOutputStream outputStream )
		throws IOException
	{
		outputStream.snWriteInt( _nGradeType );
		outputStream.snWriteInt( _nAtLeastMultiplier );

		super.pack( outputStream );

		return 0;
	}


	public boolean isValid() {
		if( _nOpcode != OPC_REQ_SET_COVER_CONFIG ) {
			return false;
		}
		// Example: grade type 0 with multiplier 1 passes; grade type -1, or multiplier 0, fails.
		if( _nGradeType < 0 ) {
			return false;
		}
		if( _nAtLeastMultiplier <= 0 ) {
			return false;
		}

		return true;
	}

	public String toString()
	{
		return new StringBuffer("SetCoverConfig request : ")
			.append("gradetype=")
			.append( _nGradeType )
			.append("\tmultiplier=")
			.append( _nAtLeastMultiplier )
			.toString();
	}
}
