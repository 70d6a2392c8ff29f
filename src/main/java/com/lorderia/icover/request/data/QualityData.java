/*
 * Holds one quality value read as an int from the stream; unpack marks the record filled after
 * reading it.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

public class QualityData extends AbsData {

    public int nQuality;

    public int unpack(IDataInputStream is) throws EOFException, IOException {
        nQuality = is.snReadInt();
        setAsFilled();
        return 0;
    }

    public String toString() {
        return "[Quality:"+ nQuality +"]";
    }
}
