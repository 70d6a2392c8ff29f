/*
 * Reply to the application description request: unpack reads one CommApplicationDesc object from
 * the stream and keeps it, and toString prints it after a fixed label.
 */
package com.lorderia.utils.comm.message;

import com.lorderia.utils.comm.CommApplicationDesc;
import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

public class GetApplicationDescReply extends AbsBasicReply {

    protected CommApplicationDesc _commApplicationDesc=null;

    GetApplicationDescReply() {
    }

    public CommApplicationDesc getCommApplicationDesc() { return _commApplicationDesc; }

    public int unpack(IDataInputStream dataInputStream) throws EOFException,IOException {
        // Until this runs the description stays null, so getCommApplicationDesc returns null for a
        // reply that was never filled.
        _commApplicationDesc = (CommApplicationDesc)dataInputStream.snReadObject(CommApplicationDesc.class);
        return 0;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("GetApplicationDesc reply : ");
        sb.append(_commApplicationDesc);
        return sb.toString();
    }
}
