/*
 * Unpacks a group as its property record followed by an array of items and marks itself filled. It
 * does not override isNull, so it reports false.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that represents an effect.
 *
 */
public class GroupData extends AbsData
{

    public GroupData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        property = (GroupPropertyData)dataStream.snReadObject(GroupPropertyData.class);
        // Items are read after the property, matching the stream layout.
        arOfItem = (ItemData[])dataStream.snReadArrOfObject(ItemData.class);

        setAsFilled();

        return 0;
    }

    public String toString()
    {
        return "[Group:" + property + arOfItem + "]";
    }

    // Instance members
    public GroupPropertyData property;
    public ItemData[] arOfItem;
};
