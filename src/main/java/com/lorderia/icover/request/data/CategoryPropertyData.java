/*
 * Reads the fields shared by categories in stream order: id, name, description, quality, test
 * count and child count. It marks itself filled once all of them are read, and toString prints
 * each field in bracketed form.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that represents common data to categories and attributes.
 *
 */
public class CategoryPropertyData extends AbsData
{

    public CategoryPropertyData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        // The read order fixes the wire layout, so inserting or moving a read shifts every
        // following field.
        iddata = (IdData)dataStream.snReadObject(IdData.class);
        sName = dataStream.snReadString();
        sDescription = dataStream.snReadString();
        qualitydata = (QualityData)dataStream.snReadObject(QualityData.class);
        nTestCount = dataStream.snReadInt();
        nChildCount = dataStream.snReadInt();

        // Reached only when no read threw, so isFilled stays false after a failed unpack.
        setAsFilled();

        return 0;
    }

    public String toString()
    {
        return "[CategoryProperty:" + iddata +
               "[name:" + sName + "]" +
               "[description:" + sDescription + "]" +
               qualitydata +
               "[testcount:" + nTestCount + "]" +
               "[childcount:" + nChildCount + "]" + "]";
    }

    // Instance members
    public IdData iddata;
    public String sName;
    public String sDescription;
    public QualityData qualitydata;
    public int nTestCount;
    public int nChildCount;
};
