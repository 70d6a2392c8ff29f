/*
 * Unpacks a single enum status code, and isValid accepts only STAT_SUCCESS or STAT_FAILURE. unpack
 * does not call setAsFilled.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.debugmode.IDebugMode;

/**
 * The data associated with some command statuses.
 *
 */
public class GeneralStatusData extends AbsData implements IUnpackable, IDebugMode
{

    // Constants
	public final static int STAT_SUCCESS = 0;
	public final static int STAT_FAILURE = 1;
	
    public GeneralStatusData()
    {
    }

    public int unpack(IDataInputStream dataStream)
        throws java.io.EOFException, java.io.IOException
    {

        // Any value the stream sends is stored; range checking is left to isValid.
        nStatus = dataStream.snReadEnum();

        return 0;
    }

    public boolean isNull()
    {
        return false;
    }

    public String toString()
    {
        return "GeneralStatus = " + nStatus;
    }

    // Instance members
    public int nStatus;
    
    public boolean isValid()
    {
    	// For example, 0 or 1 pass, while 2 or -1 make isValid return false.
    	if ((nStatus != STAT_SUCCESS) && (nStatus != STAT_FAILURE))
    		return false;

    	return true;
    }

}
