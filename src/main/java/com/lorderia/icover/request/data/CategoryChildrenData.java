package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that represents the children of a category, i.e. the effect and items.
 *
 */
public class CategoryChildrenData extends AbsData
{

    public CategoryChildrenData()
    { }

    /**
     * Reads one array of group properties. isNull is inherited and reports false whatever the
     * array holds.
     */
    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        arOfGroupProperty = (GroupPropertyData[])dataStream.snReadArrOfObject(GroupPropertyData.class);

        setAsFilled();

        return 0;
    }

    public String toString()
    {
        return "[CategoryChildren:" + arOfGroupProperty + "]";
    }

    // Instance members
    public GroupPropertyData[] arOfGroupProperty;
};
