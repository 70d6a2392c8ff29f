/*
 * Unpacks an int array of contributing-test indices and marks itself filled; isNull always returns
 * false.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that holds the indices of contributing tests.
 *
 */
public class ContributingTestReferenceData extends AbsData
{

    public ContributingTestReferenceData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        // This class reads nothing besides this one array.
        arOfIndex = dataStream.snReadArrOfInt();
        

        setAsFilled();

        return 0;
    }

    public boolean isNull()
    {
        return false;
    }

    public String toString()
    {
        // Prints the array reference rather than the indices themselves.
        return "[ContributingTestReferece:" + arOfIndex + "]";
    }

    // Instance members
    public int[] arOfIndex;

};
