/*
 * Serves the parameters straight from a ParamMarshaller's list of wrappers, so nothing is
 * serialized. The constructor takes one enumeration over that list, and each getter consumes the
 * next element. testStream always returns true, so every getter advances the enumeration. The
 * getters must be called in the same order as the puts, or the casts fail with ClassCastException.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.EOFException;
import java.io.IOException;

/**
 * ParamDemarshaller which gets its information directly from a ParamMarshaller.
 *
 * This class is used for direct calls which do not cross process boundaries.
 */
class ParamDemarshallerAdapter extends ParamDemarshaller {

    private ParamMarshaller _marshaller;
    private ParamMarshaller.PackEnumeration _enumerater;
    private IDataInputStream _instream;

    /**
     * A wrapper yields its held value: a boxed Integer or Boolean for scalars, otherwise the
     * original array or object. Anything that is not a wrapper is returned as it is.
     */
    private Object getNextParam() {
        IOrbPackable pack = _enumerater.nextElement();
        if (pack instanceof ParamMarshaller.AbsTypeWrapper) {
            ParamMarshaller.AbsTypeWrapper wrapper = (ParamMarshaller.AbsTypeWrapper) pack;
            return wrapper.value();
        }
        else {
            return pack;
        }
    }


    public ParamDemarshallerAdapter(ParamMarshaller marshaller) {
        super();
        _marshaller = marshaller;
        // The enumeration is created only once, so the parameters can be read a single time;
        // reading them again needs a new adapter.
        _enumerater = _marshaller.packables();
    }


    public int getInt() throws OrbException {
        if (!testStream())
            return 0;
        // The value comes from IntWrapper.value, so the cast holds only if the matching put was
        // putInt.
        Integer nData = (Integer) getNextParam();
        return nData.intValue();
    }


    public boolean getBool() throws OrbException {
        if (!testStream())
            return false;
        Boolean bData = (Boolean) getNextParam();
        return bData.booleanValue();
    }


    public String getString() throws OrbException {
        if (!testStream())
            return null;
        String strData = (String) getNextParam();
        return strData;
    }


    public IOrbObject getOrbObject(OrbInterfaceDescriptor desc) throws OrbException {
        if (!testStream())
            return null;
        Object obj = getNextParam();
        // Instead of returning the stored object, this turns it into its ObjectID and looks that
        // ID up again, so the caller gets whatever OrbObjectHelper maps the ID to.
        ObjectID objectID = OrbObjectHelper.getObjectID((IOrbObject) obj, desc);
        return OrbObjectHelper.getOrbObject(objectID, desc);
    }


    public IOrbObject getData(OrbDataDescriptor desc) throws OrbException {
        if (!testStream())
            return null;
        Object obj = getNextParam();
        IOrbDataPacker packer = (IOrbDataPacker) obj;
        return packer.getInner();
    }


    public int[] getIntList() throws OrbException {
        if (!testStream())
            return null;
        Object objArray = getNextParam();
        // This is the same array that was given to putIntList, because the wrapper keeps the
        // reference; changes the callee makes are visible to the caller.
        return (int[]) objArray;
    }


    public boolean[] getBoolList() throws OrbException {
        if (!testStream())
            return null;
        Object objArray = getNextParam();
        return (boolean[]) objArray;
    }


    public String[] getStringList() throws OrbException {
        if (!testStream())
            return null;
        Object objArray = getNextParam();
        return (String[]) objArray;
    }


    public IOrbObject[] getOrbObjectList(OrbInterfaceDescriptor desc) throws OrbException {
        if (!testStream())
            return null;
        Object objArray = getNextParam();
        // Returned as stored: unlike getOrbObject, the elements are not converted through their
        // ObjectIDs and desc is not used.
        return (IOrbObject[]) objArray;
    }


    public IOrbObject[] getDataList(OrbDataDescriptor desc) throws OrbException {
        if (!testStream())
            return null;
        Object objArray = getNextParam();
        return (IOrbObject[]) objArray;
    }


    /**
     * Nothing to release, because unpack in this class takes no reader lock.
     */
    public void done() {
    }


    // IOrbPackable interface
    public int pack(IDataOutputStream dout) throws IOException {
        throw new IOException();
    }


    public int unpack(IDataInputStream din) throws IOException, EOFException {
        return 0;
    }


    public boolean isNull() {
        if (_instream != null)
            return false;
        else
            return true;
    }


    protected boolean testStream() {
        return true;
    }
}
