package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that represents the children of a group, i.e. its items.
 *
 */
public class GroupChildrenData extends AbsData
{

    public GroupChildrenData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        // Reads one array of item properties with no nested children. isNull is inherited and
        // always false.
        arOfItemProperty = (ItemPropertyData[])dataStream.snReadArrOfObject(ItemPropertyData.class);

        setAsFilled();

        return 0;
    }

    public String toString()
    {
        return "[GroupChildren:" + arOfItemProperty + "]";
    }

    // Instance members
    public ItemPropertyData[] arOfItemProperty;
};
