package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.debugmode.IDebugMode;

/**
 * The data associated with a GetCoverConfig request.
 *
 */
public class CoverConfigData extends AbsData implements IDebugMode
{


    /**
     * The -1 values make isValid fail until unpack supplies real ones.
     */
    public CoverConfigData()
    {
    	arrOfGradeTypeStrings = null;
    	nGradeType = -1;
    	nAtLeastMultiplier = -1;
    }

    public int unpack(IDataInputStream dataStream)
        throws java.io.EOFException, java.io.IOException
    {
        arrOfGradeTypeStrings = dataStream.snReadArrOfString();
        nGradeType = dataStream.snReadInt();
        nAtLeastMultiplier = dataStream.snReadInt();

        return 0;
    }

    public boolean isNull()
    {
        return false;
    }

    public String toString()
    {
        return "Get Cover Config: strings= " + arrOfGradeTypeStrings + "	gradetype= " + nGradeType + "	mult= " + nAtLeastMultiplier;
    }

    // Instance members
    public String[] arrOfGradeTypeStrings;
    public int nGradeType;
    public int nAtLeastMultiplier;
    
    /**
     * All three values must be present: at least one grade type string, a grade type of 0 or more,
     * and a multiplier of 1 or more. For example, a multiplier of 0 fails.
     */
    public boolean isValid() {
    	//if the back end does not tell us the grade-type or the
    	//'at-least' multiplier - then something has gone wrong
    	//in the command execution
		if (	arrOfGradeTypeStrings == null || 
				arrOfGradeTypeStrings.length <= 0) 
			return	false;
    		
    	if (nGradeType < 0)
    		return false;

    	if (nAtLeastMultiplier <= 0)
    		return false;

    	return true;
    }
    
}
