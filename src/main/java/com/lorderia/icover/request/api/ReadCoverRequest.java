/*
 * Asks the cover library to read the cover files named in an array of strings. pack writes that
 * array ahead of the base message, and the reply reports only a general status. When the answer
 * carries status 3, handleErrorMessage shows an error dialog itself instead of passing the error
 * to the base handler.
 */
package com.lorderia.icover.request.api;

import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.comm.message.SnErrorMessage;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.util.SnOptionPane;

import java.io.IOException;

/*-----------------------------------------------------------------------------
 * This class represents a ReadCover request
 *---------------------------------------------------------------------------*/
public class ReadCoverRequest
	extends AbsBasicOutRequest
	implements IRequestOpcode
{
	/**
	 * Set by the public constructor. It is null when the package-private constructor is used, and
	 * pack writes it as it stands.
	 */
	protected String[] _arrOfString;

	/**
	 * The error status handled here with a dialog; every other status goes to the base handler.
	 */
	protected static final int REQ_STAT_READ_COVER_FORCE_REFRESH = 3;

	/**
	 * Package-private; creates the request with no file names.
	 */
	ReadCoverRequest(){
		initialize();

		_arrOfString = null;
	}

	public ReadCoverRequest( String[] arrOfString ) {
		initialize();

		_arrOfString = arrOfString;			
	}



	private void initialize(){
		_nOpcode = OPC_REQ_READ_COVER;
		_reply = new ReadCoverReply();

	}

	/**
	 * The string array goes first, then whatever the base class packs, so the receiver must read
	 * them in that order.
	 */
	public int pack( IDataOutputStream outputStream )
		throws IOException
	{
		outputStream.snWriteArrOfString( _arrOfString );

		super.pack( outputStream );

		return 0;
	}


	protected void handleErrorMessage()
		throws SnErrorException
	{
		SnErrorMessage error = _errorMessage;	// getError() would make a new, empty one

		// For status 3 this branch only shows the dialog and returns, throwing no
		// SnErrorException.
		if( error.getStatus() == REQ_STAT_READ_COVER_FORCE_REFRESH ) {
			// 0 is the error message type of the dialog
			SnOptionPane.showMessageDialog( null,
				new StringBuffer("Failed to read cover file(s)\n")
					.append( error )
					.toString(),
				"Error",
				SnOptionPane.ERROR_MESSAGE);
	    } else {
			// Any other status is left to the base handler, which may throw SnErrorException.
			super.handleErrorMessage();
			return ;
	    }
	}

	public boolean isValid()
	{
		if( _nOpcode != OPC_REQ_READ_COVER )
		{
			return false;
		}

		return true;
	}

	/**
	 *@see java.lang.Object#toString()
	 */
	public String toString() {
		return new StringBuffer("RC request : ")
					.append("opcode = ").append( _nOpcode ).append("\n")
					.append( _locker ).append( _reply )
					.toString();
	}
}
