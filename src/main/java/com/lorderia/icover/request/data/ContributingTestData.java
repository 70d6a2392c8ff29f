/*
 * Unpacks a list of contributing-test property records as a single array of CoverTestPropertyData
 * and marks itself filled.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that holds the properties of the contributing tests.
 *
 */
public class ContributingTestData extends AbsData
{

    public ContributingTestData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        arOfCoverTestProps = (CoverTestPropertyData[])dataStream.snReadArrOfObject(CoverTestPropertyData.class);

        setAsFilled();

        return 0;
    }

    public boolean isNull()
    {
        // Always reports non-null, even when the array is null or empty.
        return false;
    }

    public String toString()
    {
        // Concatenating the array yields its type and identity hash, not its elements.
        return "[ContributingTests:" + arOfCoverTestProps + "]";
    }

    // Instance members
    public CoverTestPropertyData[] arOfCoverTestProps = null;
};
