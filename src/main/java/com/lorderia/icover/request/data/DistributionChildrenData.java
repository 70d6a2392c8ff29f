/*
 * Unpacks an array of bucket property records, one per sub-distribution bucket, and marks itself
 * filled; BucketChildrenData reuses this unchanged.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that represents multiple sub distribution bucket.
 *
 */
public class DistributionChildrenData extends AbsData
{

    public DistributionChildrenData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        // Only property records are read here, not nested BucketData trees.
        arOfBucketProperty = (BucketPropertyData[])dataStream.snReadArrOfObject(BucketPropertyData.class);

        setAsFilled();

        return 0;
    }

    public String toString()
    {
        return "[Distribution:" + arOfBucketProperty + "]";
    }

    // Instance members
    public BucketPropertyData[] arOfBucketProperty;
};
