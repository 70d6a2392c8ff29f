/*
 * Holds a path of integer ids and moves it over the stream as one int array: pack writes it and
 * unpack replaces it with what was read. The path can also be shown as plain or dot-separated
 * digits.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

public class IdPathData
    implements IPackable, IUnpackable, IDebugMode {

    protected int[] _nIdPath;

    public IdPathData() {
        _nIdPath = null;
    }
    public IdPathData(int[] arOfId) {
        // Keeps the given array itself, so later changes by the caller show through here.
        _nIdPath = arOfId;
    }

    public int pack(IDataOutputStream os)
        throws IOException {
        os.snWriteArrOfInt(_nIdPath);
        return 0;
    }

    public int unpack(IDataInputStream is)
        throws EOFException, IOException {
        _nIdPath = is.snReadArrOfInt();
        return 0;
    }

    public boolean isNull() {
        return false;
    }

    /**
     * Entries run together with no separator: {0, 3, 5} gives "035".
     */
    public String toString() {
        String sStr = "";
        for (int i = 0; i < _nIdPath.length; i++)  {
            sStr += _nIdPath[i];
        }
        return sStr;
    }

    /**
     * Puts dots between entries: {0, 3, 5} gives "0.3.5", and an empty path gives an empty string.
     */
    public String toDottedString() {
        String sStr = "";
        for (int i = 0; i < _nIdPath.length; i++)  {
            if (!sStr.equals(""))
                sStr = sStr + ".";
            sStr += _nIdPath[i];
        }
        return sStr;
    }
    /**
     * Returns the stored array itself, not a copy, so a caller's edits change this path.
     */
    public int[] toArrayOfInt() {
        return _nIdPath;
    }
}
