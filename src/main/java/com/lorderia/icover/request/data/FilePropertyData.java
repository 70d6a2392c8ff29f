/*
 * Reads a file entry's name, directory flag and size from the stream in that order. It never calls
 * setAsFilled, so isFilled stays false after unpack, and isNull always returns false.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.debugmode.IDebugMode;

/**
 * The data associated with cover file object.
 *
 */
public class FilePropertyData extends AbsData implements IUnpackable, IDebugMode
{

    public FilePropertyData()
    {
    }

    public int unpack(IDataInputStream dataStream)
        throws java.io.EOFException, java.io.IOException
    {

        sName = dataStream.snReadString();
        isDir = dataStream.snReadBoolean();
        // Size is read as an int, so it is limited to the int range.
        nSize = dataStream.snReadInt();

        return 0;
    }

    public boolean isNull()
    {
        return false;
    }

    public String toString()
    {
        return "FileProperties : name = " + sName + "	isDir = " + isDir + "	size = " + nSize;
    }

    // Instance members
    public String sName;
    public boolean isDir;
    public int nSize;

}
