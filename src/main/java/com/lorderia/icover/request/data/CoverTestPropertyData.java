/*
 * Holds one test's full run name, file name and disable flag, filled either from the stream by
 * unpack or directly through the three-argument constructor. Unlike most of its siblings, unpack
 * never calls setAsFilled, so isFilled stays false.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.debugmode.IDebugMode;

/**
 * Structure that represent the data associated with cover test property object.
 *
 */
public class CoverTestPropertyData extends AbsData implements IDebugMode
{

    /**
     * Defaults are null names and a test that is not disabled.
     */
    public CoverTestPropertyData()
    {
    	sFullRunName = null;
    	sFileName = null;
    	disableFlag = false;
    }

        /**
         * Lets callers build an instance without a stream; isFilled still reports false.
         */
        public CoverTestPropertyData(String fullRunName, String file, boolean disable)
    {
    	sFullRunName = fullRunName;
    	sFileName = file;
    	disableFlag = disable;
    }
    public int unpack(IDataInputStream dataStream)
        throws java.io.EOFException, java.io.IOException
    {

        sFullRunName = dataStream.snReadString();
        sFileName = dataStream.snReadString();
        disableFlag = dataStream.snReadBoolean();

        return 0;
    }

    public boolean isNull()
    {
        return false;
    }

    public String toString()
    {
        // Fields are tab-separated in the output.
        return "Cover Test Properties : name = " + sFullRunName + "	file = " + sFileName + "	disable = " + disableFlag;
    }

    // Instance members
    public String sFullRunName;
    public String sFileName;
    public boolean disableFlag;

}
