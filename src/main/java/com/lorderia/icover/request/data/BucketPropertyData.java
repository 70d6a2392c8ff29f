/*
 * Reads one bucket's properties from the stream in a fixed order: id, sample count, quality,
 * weight, test count, status, goal, item id, a sub-distribution flag, transition status and child
 * count. isNull treats a bucket with zero goal and zero samples as empty, and toString adds the
 * sub-distribution details only when that flag is set. The int constants are declared here but not
 * used by this class.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that represents the data common to all buckets.
 *
 */
public class BucketPropertyData extends AbsData
{

    // Constants
    public static final int HOLE = 0;
    public static final int FULL = 1;
    public static final int ILLEGAL = 2;
    public static final int IGNORE = 3;
    
    public static final int NONE = 0;
    public static final int FROM = 1;
    public static final int TO = 2;

    public BucketPropertyData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {

        // Each read consumes the next value from the stream, so reordering these lines would
        // misalign every later field.
        iddata = (IdData)dataStream.snReadObject(IdData.class);
        nSamples = dataStream.snReadInt();
        qualitydata = (QualityData)dataStream.snReadObject(QualityData.class);
        nWeight = dataStream.snReadInt();
        nTestCount = dataStream.snReadInt();
        nStatus = dataStream.snReadEnum();
        nGoal = dataStream.snReadInt();
        iddataItem = (IdData)dataStream.snReadObject(IdData.class);
        hasSubDistribution = dataStream.snReadBoolean();
        nTransitionStatus= dataStream.snReadEnum();
        nChildCount = dataStream.snReadInt();

        setAsFilled();

        return 0;
    }

    public boolean isNull()
    {
        // Both must be zero: goal 0 with samples 5 is not null, while goal 0 with samples 0 is.
        if (( nGoal == 0 ) && ( nSamples == 0 ))
            return true;
        else
            return false;
    }

    public String toString()
    {
        String s1 = "[BucketProperty:" + iddata +
               "[samples:" + nSamples + "]" +
               qualitydata +
               "[weight:" + nWeight + "]" +
               "[testcount:" + nTestCount + "]" +
               "[status:" + nStatus + "]" +
               "[goal:" + nGoal + "]";
        // Item id and child count are shown only for buckets with a sub-distribution, and
        // nTransitionStatus is never printed.
        if ( hasSubDistribution )
            s1 = s1 +
               "[subdistribution:" + hasSubDistribution + "]" +
               "[item:" + iddataItem + "]" +
               "[childcount:" + nChildCount + "]";
        return s1;
    }

    // Instance members
    public IdData iddata;
    public int nSamples;
    public QualityData qualitydata;
    public int nWeight;
    public int nTestCount;
    public int nStatus;
    public int nGoal;
    public IdData iddataItem;
    public boolean hasSubDistribution;
    public int nTransitionStatus;
    public int nChildCount;
};
