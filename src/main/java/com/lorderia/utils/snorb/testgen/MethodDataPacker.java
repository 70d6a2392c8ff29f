/*
 * Serialises a MethodData as its full name string followed by its return type object, and rebuilds
 * one from a stream by reading the same fields in the same order.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbObjectHelper;

import java.io.EOFException;
import java.io.IOException;

public class MethodDataPacker implements IOrbDataPacker
{
    protected MethodDataPacker(MethodData data) { _data = data; }
    /**
     * Leaves the wrapped data null; unpack creates and fills it.
     */
    public MethodDataPacker() { };
    public IOrbObject getInner() {
        return _data;
    }
    public int pack(IDataOutputStream fos) throws java.io.IOException {
        fos.snWriteString(_data.sFullName);
        OrbObjectHelper.writeOrbObject(fos, (IOrbObject)_data.typeReturn, com.lorderia.utils.snorb.testgen.ITypeInfo.DESCRIPTOR);
        return 0;
    }
    /**
     * Reads the fields in exactly the order pack writes them, so changing one side without the
     * other misaligns the stream. Returns 0, as pack does.
     */
    public int unpack(IDataInputStream fis) throws EOFException, java.io.IOException {
        _data = new MethodData();
        _data.sFullName = fis.snReadString();
        _data.typeReturn = (ITypeInfo)OrbObjectHelper.readOrbObject(fis, com.lorderia.utils.snorb.testgen.ITypeInfo.DESCRIPTOR);
        return 0;
    }
    public boolean isNull() { return false; }
    private MethodData _data;
}
