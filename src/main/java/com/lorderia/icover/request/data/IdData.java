/*
 * Unpacks a single int identifier and marks itself filled; toString prints it as [Id:n].
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A structure that holds an object's unique ID.
 *
 */
public class IdData extends AbsData
{

    public IdData()
    { }

    public int unpack( IDataInputStream dataStream )
        throws java.io.EOFException, java.io.IOException
    {
        // isNull is not overridden, so even an id of 0 is not treated as null.
        nId = dataStream.snReadInt();

        setAsFilled();

        return 0;
    }

    public String toString()
    {
        return "[Id:" + nId + "]";
    }

    // Instance members
    public int nId;
};
