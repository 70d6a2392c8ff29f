package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.socket.IDataInputStream;

/**
 * A base class for common data types.
 *
 */
public abstract class AbsData implements IUnpackable
{

    /**
     * Returns true if this data is filled, false otherwise
     */
    public final boolean isFilled()
    {
        return _isFilled;
    }

    /**
     * Returns true if this data is null.
     */
    public boolean isNull()
    {
        // Default for types with no empty state. Subclasses override this to decide from their own
        // fields.
        return false;
    }

    /**
     * Subclasses call this once unpack has read their fields. Nothing here ever clears the flag
     * again.
     */
    protected final void setAsFilled()
    {
        _isFilled = true;
    }

    /**
     * Unpacks the data from a data input stream.
     */
    public abstract int unpack(IDataInputStream dataStream)
        throws java.io.EOFException, java.io.IOException;

    /**
     * Returns a human readble representation of this data.
     */
    public abstract String toString();

    // Instance members
    private boolean _isFilled = false;

}
