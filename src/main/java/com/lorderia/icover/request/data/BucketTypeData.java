package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that holds the data common to all kinds of buckets.
 *
 */
public class BucketTypeData extends AbsData
{

    public BucketTypeData()
    { }

    /**
     * Reads only the name. isNull is inherited, so this type always reports non-null.
     */
    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        sName = dataStream.snReadString();

        setAsFilled();

        return 0;
    }

    public String toString()
    {
        return "[BucketType:" + sName + "]";
    }

    // Instance members
    public String sName;
};
