/*
 * Serialises a TypeData as two strings, two ints and a nested type object, and rebuilds one from a
 * stream by reading them in that same order.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbObjectHelper;

import java.io.EOFException;
import java.io.IOException;

public class TypeDataPacker implements IOrbDataPacker
{
    protected TypeDataPacker(TypeData data) { _data = data; }
    /**
     * Leaves the wrapped data null until unpack creates it.
     */
    public TypeDataPacker() { };
    public IOrbObject getInner() {
        return _data;
    }
    public int pack(IDataOutputStream fos) throws java.io.IOException {
        fos.snWriteString(_data.sFullName);
        fos.snWriteString(_data.sFileName);
        fos.snWriteInt(_data.nMethodCount);
        fos.snWriteInt(_data.nMemberCount);
        OrbObjectHelper.writeOrbObject(fos, (IOrbObject)_data.typeinfo, com.lorderia.utils.snorb.testgen.ITypeInfo.DESCRIPTOR);
        return 0;
    }
    /**
     * Reads the five fields in the order pack writes them: full name, file name, method count,
     * member count, then type info. Reordering either side misaligns every later field. Returns 0,
     * as pack does.
     */
    public int unpack(IDataInputStream fis) throws EOFException, java.io.IOException {
        _data = new TypeData();
        _data.sFullName = fis.snReadString();
        _data.sFileName = fis.snReadString();
        _data.nMethodCount = fis.snReadInt();
        _data.nMemberCount = fis.snReadInt();
        _data.typeinfo = (ITypeInfo)OrbObjectHelper.readOrbObject(fis, com.lorderia.utils.snorb.testgen.ITypeInfo.DESCRIPTOR);
        return 0;
    }
    public boolean isNull() { return false; }
    private TypeData _data;
}
