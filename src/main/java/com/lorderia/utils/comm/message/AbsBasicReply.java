/*
 * Base for the reply that an outgoing request fills: packing and unpacking are no-ops that return
 * 0 without touching the stream, and the reply never reports itself as null.
 */
package com.lorderia.utils.comm.message;

import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

public abstract class AbsBasicReply implements IUnpackable, IPackable, IDebugMode
{

    public boolean isNull() {
        return false;
    }

    public int pack(IDataOutputStream dataOutputStream) throws IOException {
        return 0;
    }

    /**
     * Subclasses with a payload override this to read it; the default leaves the stream where it
     * is.
     */
    public int unpack(IDataInputStream dataInputStream) throws EOFException,IOException {
        return 0;
    }


}
