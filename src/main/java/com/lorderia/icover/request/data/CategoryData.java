/*
 * Unpacks a category as its property record followed by an array of GroupData, each of which reads
 * its own item array, then marks itself filled.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that represents a category.
 *
 */
public class CategoryData extends AbsData
{

    public CategoryData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        property = (CategoryPropertyData)dataStream.snReadObject(CategoryPropertyData.class);
        // Read after property to match the stream layout; isNull is not overridden, so it stays
        // false.
        arOfGroup = (GroupData[])dataStream.snReadArrOfObject(GroupData.class);

        setAsFilled();

        return 0;
    }

    public String toString()
    {
        return "[Category:" + property + arOfGroup + "]";
    }

    // Instance members
    public CategoryPropertyData property;
    public GroupData[] arOfGroup;
};
