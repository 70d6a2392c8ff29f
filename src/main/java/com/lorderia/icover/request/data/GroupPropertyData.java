/*
 * Reads the fields shared by groups in a fixed stream order: id, name, kind, description, quality,
 * weight, shown and global flags, and child count. It marks itself filled once all of them are
 * read.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that represents common data to groups and items.
 *
 */
public class GroupPropertyData extends AbsData
{

    public GroupPropertyData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        // Each read consumes the next value in sequence, so this order must match the sender
        // exactly.
        iddata = (IdData)dataStream.snReadObject(IdData.class);
        sName = dataStream.snReadString();
        nExternalKind = dataStream.snReadEnum();
        sDescription = dataStream.snReadString();
        qualitydata = (QualityData)dataStream.snReadObject(QualityData.class);
        nWeight = dataStream.snReadInt();
        // isShown is read to keep the stream aligned but is not printed by toString.
        isShown = dataStream.snReadBoolean();
        isGlobal = dataStream.snReadBoolean();
        nChildCount = dataStream.snReadInt();

        setAsFilled();

        return 0;
    }

    public String toString()
    {
        return "[GroupProperty:" + iddata +
               "[name:" + sName + "]" +
               "[kind:" + nExternalKind + "]" +
               "[description:" + sDescription + "]" +
               qualitydata +
               "[weight:" + nWeight + "]" +
               "[global:" + isGlobal + "]" +
               "[childcount:" + nChildCount + "]" + "]";
    }

    // Instance members
    public IdData iddata;
    public String sName;
    public int nExternalKind;
    public String sDescription;
    public QualityData qualitydata;
    public int nWeight;
    public boolean isShown;
    public boolean isGlobal;
    /**
     * Child count as reported by the stream; no child array is read here.
     */
    public int nChildCount;
};
