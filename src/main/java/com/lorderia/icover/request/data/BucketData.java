/*
 * Unpacks a bucket as a property record followed by an array of nested BucketData, so a tree of
 * buckets is read by recursing through this same unpack.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.debugmode.IDebugMode;

/**
 * A structure that represents a distribution bucket.
 *
 */
public class BucketData extends AbsData implements IDebugMode
{

    public BucketData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        property = (BucketPropertyData)dataStream.snReadObject(BucketPropertyData.class);
        arOfBucket = (BucketData[])dataStream.snReadArrOfObject(BucketData.class);

        setAsFilled();

        return 0;
    }

    public boolean isNull()
    {
        // Only property is checked, so a bucket whose property is null counts as null whatever its
        // child array holds.
        if ( property != null )
            return false;
        else
            return true;
    }

    public String toString()
    {
        return "[Bucket:" + property + arOfBucket + "]";
    }

    // Instance members
    public BucketPropertyData property;
    public BucketData[] arOfBucket;
};
