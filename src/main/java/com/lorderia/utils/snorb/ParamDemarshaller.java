/*
 * Reads the parameters of a call or reply out of an incoming data stream, one typed value per
 * getter call, in the order the sender's ParamMarshaller put them. unpack attaches the stream and
 * takes the MessageManager reader lock; done drops the stream and releases the lock, which
 * OrbReceiver does in a finally block after dispatching. Without an attached stream every getter
 * returns 0, false or null and reads nothing. Any IOException while reading becomes an
 * OrbException with no message.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.comm.manager.MessageManager;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

public class ParamDemarshaller implements IOrbPackable, IDebugMode {
    public int getInt() throws OrbException {
        try {
            // With no stream (before unpack or after done) this returns 0 instead of failing, so a
            // zero can also mean that nothing is attached.
            if (!testStream())
                return 0;
            return _instream.snReadInt();
        }
        catch (IOException ex) {
            throw new OrbException();
        }
    }


    public boolean getBool() throws OrbException {
        try {
            if (!testStream())
                return false;
            return _instream.snReadBoolean();
        }
        catch (IOException ex) {
            throw new OrbException();
        }
    }


    public String getString() throws OrbException {
        try {
            if (!testStream())
                return null;
            return _instream.snReadString();
        }
        catch (IOException ex) {
            throw new OrbException();
        }
    }


    /**
     * Object references are decoded by OrbObjectHelper using the descriptor, which has to match
     * the one the sender passed to putOrbObject.
     */
    public IOrbObject getOrbObject(OrbInterfaceDescriptor desc) throws OrbException {
        try {
            if (!testStream())
                return null;
            return OrbObjectHelper.readOrbObject(_instream, desc);
        }
        catch (IOException ex) {
            throw new OrbException();
        }
    }


    public IOrbObject getData(OrbDataDescriptor desc) throws OrbException {
        try {
            if (!testStream())
                return null;
            return DataHelper.readData(_instream, desc);
        }
        catch (IOException ex) {
            throw new OrbException();
        }
    }


    public int[] getIntList() throws OrbException {
        try {
            if (!testStream())
                return null;
            return _instream.snReadArrOfInt();
        }
        catch (IOException ex) {
            throw new OrbException();
        }
    }


    public boolean[] getBoolList() throws OrbException {
        try {
            if (!testStream())
                return null;
            return _instream.snReadArrOfBoolean();
        }
        catch (IOException ex) {
            throw new OrbException();
        }
    }


    public String[] getStringList() throws OrbException {
        try {
            if (!testStream())
                return null;
            return _instream.snReadArrOfString();
        }
        catch (IOException ex) {
            throw new OrbException();
        }
    }


    public IOrbObject[] getOrbObjectList(OrbInterfaceDescriptor desc) throws OrbException {
        try {
            if (!testStream())
                return null;
            return OrbObjectHelper.readOrbObjectList(_instream, desc);
        }
        catch (IOException ex) {
            throw new OrbException();
        }
    }


    public IOrbObject[] getDataList(OrbDataDescriptor desc) throws OrbException {
        try {
            if (!testStream())
                return null;
            return DataHelper.readDataList(_instream, desc);
        }
        catch (IOException ex1) {
            throw new OrbException();
        }
    }


    /**
     * Unlocks only while a stream is held and then clears it, so a second call does nothing and
     * the lock is released at most once per unpack.
     */
    public void done() {
        if (_instream != null)
            MessageManager.unlockReader();
        _instream = null;
    }


    // IOrbPackable interface
    public int pack(IDataOutputStream dout) throws IOException {
        throw new IOException();
    }


    public int unpack(IDataInputStream din) throws IOException, EOFException {
        // The stream is kept, not read: the getters pull values from it lazily, and the reader
        // lock stays held until done is called. Always returns 0.
        _instream = din;
        MessageManager.lockReader();
        return 0;
    }


    /**
     * True until unpack attaches a stream, and true again after done.
     */
    public boolean isNull() {
        if (_instream != null)
            return false;
        else
            return true;
    }


    protected boolean testStream() {
        if (_instream == null)
            return false;
        else
            return true;
    }


    private IDataInputStream _instream;
}
