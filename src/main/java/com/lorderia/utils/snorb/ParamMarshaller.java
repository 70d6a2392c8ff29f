/*
 * Collects the typed parameters of an outgoing call or reply as a list of wrappers, kept in the
 * order the put methods are called. For a remote call, pack writes every wrapper to the stream in
 * that order, and the receiving ParamDemarshaller must read them back with matching getters in the
 * same order. For a call inside the process, ParamDemarshallerAdapter walks the same list through
 * packables and takes each wrapper's value instead. So each wrapper has both a stream form (pack)
 * and an in-memory form (value). Only writing is supported, and unpack always throws.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

import java.io.EOFException;
import java.io.IOException;
import java.util.Enumeration;

public class ParamMarshaller implements IOrbPackable, IDebugMode {


    public ParamMarshaller() {
        super();
    }


    /**
     * Adds one parameter; its position in the sequence is what ties it to the matching getInt on
     * the receiving side.
     */
    public void putInt(int data) {
        addPackable(new IntWrapper(data));
    }


    public void putBool(boolean data) {
        addPackable(new BoolWrapper(data));
    }


    public void putString(String data) {
        addPackable(new StringWrapper(data));

    }


    /**
     * The descriptor is stored with the object and used by OrbObjectHelper when packing; the
     * receiver has to read with the same descriptor.
     */
    public void putOrbObject(IOrbObject object, OrbInterfaceDescriptor desc) {
        addPackable(new OrbObjectWrapper(object, desc));
    }


    public void putData(IOrbObject object, OrbDataDescriptor desc) {
        addPackable(new DataWrapper(object, desc));
    }


    public void putIntList(int[] data) {
        addPackable(new IntListWrapper(data));
    }


    public void putBoolList(boolean[] data) {
        addPackable(new BoolListWrapper(data));
    }


    public void putStringList(String[] data) {
        addPackable(new StringListWrapper(data));
    }


    public void putOrbObjectList(IOrbObject[] objects,
                                 OrbInterfaceDescriptor desc) {
        addPackable(new OrbObjectListWrapper(objects, desc));
    }


    /**
     * Stored in a PackableListWrapper, which writes through DataHelper.writeDataList.
     */
    public void putDataList(IOrbObject[] objects, OrbDataDescriptor desc) {
        addPackable(new PackableListWrapper(objects, desc));
    }


    // IOrbPackable interface
    public int pack(IDataOutputStream dout) throws IOException {
        // Writes the wrappers in insertion order, ignoring each one's return value, and the result
        // is always 0. An empty marshaller writes nothing.
        PackEnumeration pack = packables();
        for (; pack.hasMoreElements();) {
            IOrbPackable obj = pack.nextElement();
            obj.pack(dout);
        }
        return 0;
    }


    public int unpack(IDataInputStream din) throws EOFException, IOException {
        throw new IOException();
    }


    /**
     * True exactly when no put method has been called, checked by asking a fresh enumeration
     * whether it has a first element.
     */
    public boolean isNull() {
        PackEnumeration pack = packables();
        if (pack.hasMoreElements())
            return false;
        else
            return true;
    }


    // Protected and Private area..
    protected class PackEnumeration {
        /**
         * Each new enumeration starts at the first packable, so pack, isNull and the adapter each
         * walk the list independently.
         */
        protected PackEnumeration() {
            super();
            _elements = _vecOfPackable.elements();
        }


        boolean hasMoreElements() {
            return _elements.hasMoreElements();
        }


        IOrbPackable nextElement() {
            // The cast to IOrbPackable holds because addPackable, whose parameter is an
            // IOrbPackable, is the only place elements are added.
            return (IOrbPackable) _elements.nextElement();
        }


        Enumeration _elements;
    }

    protected PackEnumeration packables() {
        return new PackEnumeration();
    }


    protected abstract class AbsTypeWrapper implements IOrbPackable {
        /**
         * Default for wrappers with nothing to expose; every wrapper class here overrides it.
         */
        public Object value() {
            return null;
        }


        public abstract int pack(IDataOutputStream out) throws IOException;


        public int unpack(IDataInputStream in) throws EOFException, IOException {
            // should not be called..
            throw new IOException();
        }


        public boolean isNull() {
            return false;
        }


        /**
         * For array values this shows Java's default identity text for the array, not its
         * contents.
         */
        public String toString() {
            return new StringBuffer("TypeWrapper:").
                    append(value()).toString();
        }
    }


    protected class IntWrapper extends AbsTypeWrapper {
        IntWrapper(int data) {
            super();
            _data = data;
        }


        /**
         * Boxes a new Integer on each call, which ParamDemarshallerAdapter.getInt then unboxes.
         */
        public Object value() {
            return new Integer(_data);
        }


        public int pack(IDataOutputStream out) throws IOException {
            out.snWriteInt(_data);
            return 0;
        }


        int _data;
    }


    protected class BoolWrapper extends AbsTypeWrapper {
        BoolWrapper(boolean data) {
            super();
            _data = data;
        }


        public Object value() {
            return new Boolean(_data);
        }


        public int pack(IDataOutputStream out) throws IOException {
            out.snWriteBoolean(_data);
            return 0;
        }


        boolean _data;
    }


    protected class StringWrapper extends AbsTypeWrapper {
        StringWrapper(String data) {
            super();
            _data = data;
        }


        public Object value() {
            return _data;
        }


        public int pack(IDataOutputStream out) throws IOException {
            out.snWriteString(_data);
            return 0;
        }


        String _data;
    }


    protected class DataWrapper extends AbsTypeWrapper {
        DataWrapper(IOrbObject data, OrbDataDescriptor desc) {
            super();
            _data = data;
            _desc = desc;
        }


        public Object value() {
            return _data;
        }


        public int pack(IDataOutputStream out) throws IOException {
            DataHelper.writeData(out, _data, _desc);
            return 0;
        }


        IOrbObject _data;
        OrbDataDescriptor _desc;
    }


    protected class OrbObjectWrapper extends AbsTypeWrapper {
        OrbObjectWrapper(IOrbObject data, OrbInterfaceDescriptor desc) {
            super();
            _object = data;
            _desc = desc;
        }


        public Object value() {
            return _object;
        }


        public int pack(IDataOutputStream out) throws IOException {
            OrbObjectHelper.writeOrbObject(out, _object, _desc);
            return 0;
        }


        IOrbObject _object;
        OrbInterfaceDescriptor _desc;
    }


    protected class IntListWrapper extends AbsTypeWrapper {
        IntListWrapper(int[] data) {
            super();
            _values = data;
        }


        /**
         * Returns the caller's array itself, not a copy, so a receiver in the same process sees
         * the same array object.
         */
        public Object value() {
            return _values;
        }


        public int pack(IDataOutputStream out) throws IOException {
            out.snWriteArrOfInt(_values);
            return 0;
        }


        int[] _values;
    }


    protected class BoolListWrapper extends AbsTypeWrapper {
        BoolListWrapper(boolean[] data) {
            super();
            _values = data;
        }


        public Object value() {
            return _values;
        }


        public int pack(IDataOutputStream out) throws IOException {
            out.snWriteArrOfBoolean(_values);
            return 0;
        }


        boolean[] _values;
    }


    protected class StringListWrapper extends AbsTypeWrapper {
        StringListWrapper(String[] data) {
            super();
            _values = data;
        }


        public Object value() {
            return _values;
        }


        public int pack(IDataOutputStream out) throws IOException {
            out.snWriteArrOfString(_values);
            return 0;
        }


        String[] _values;
    }


    protected class OrbObjectListWrapper extends AbsTypeWrapper {
        OrbObjectListWrapper(IOrbObject[] data, OrbInterfaceDescriptor desc) {
            super();
            _objects = data;
            _desc = desc;
        }


        public Object value() {
            return _objects;
        }


        public int pack(IDataOutputStream out) throws IOException {
            OrbObjectHelper.writeOrbObjectList(out, _objects, _desc);
            return 0;
        }


        IOrbObject[] _objects;
        OrbInterfaceDescriptor _desc;
    }


    protected class PackableListWrapper extends AbsTypeWrapper {
        PackableListWrapper(IOrbObject[] data, OrbDataDescriptor desc) {
            super();
            _objects = data;
            _desc = desc;
        }


        public Object value() {
            return _objects;
        }


        public int pack(IDataOutputStream out) throws IOException {
            DataHelper.writeDataList(out, _objects, _desc);
            return 0;
        }


        IOrbObject[] _objects;
        OrbDataDescriptor _desc;
    }


    /**
     * Appends to the end of the vector, which fixes the parameter order both for packing and for
     * direct reads.
     */
    protected void addPackable(IOrbPackable obj) {
        _vecOfPackable.addElement(obj);
    }

    // Instance variables..
    private SnVector _vecOfPackable = new SnVector();

    protected static final int OK = 0;
}
