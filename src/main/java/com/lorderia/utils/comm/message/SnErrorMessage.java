package com.lorderia.utils.comm.message;

import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

/**
 * Error message class
 */
public class SnErrorMessage implements IUnpackable, IPackable, IDebugMode {

    // Enumerate the different request status
    static final int REQ_STAT_OK = 1;      // Request returned properly
    /**
     * OK is 1 and ERROR is 0, so a zero status means error.
     */
    static final int REQ_STAT_ERROR = 0;   // Request encountered an error

    /**
     * Package-private; code outside this package gets instances through getUnpackable.
     */
    SnErrorMessage() {
    }

    /**
     * The request status, SnErrorMessage::REQ_STAT_OK or SnErrorMessage::REQ_STAT_ERROR
     */
    protected int _nStatus = SnErrorMessage.REQ_STAT_OK;

    /**
     * The returned error message in case of error
     */
    protected String _sErrorMessage = null;

    /**
     * Create an empty error message
     * <p>
     * @return an empty error message object
     */
    public static SnErrorMessage getUnpackable() {
        return new SnErrorMessage();
    }

    /**
     * Construct and unpack an error message object from an input steam
     * <p>
     * Note: the input stream is not closed
     * <p>
     * @param dataInputStream an input stream from which data is to be read
     * @return 0
     * @throws IOException on network failure
     */
    public int unpack(IDataInputStream dataInputStream) throws EOFException, IOException {
        // Status first, then text, the same order pack writes them.
        _nStatus = dataInputStream.snReadEnum();
        _sErrorMessage = dataInputStream.snReadString();
        return 0;
    }

    /**
     * Check if the current object should be turned to the "null" object
     * @return true is the current object is the "null" object
     */
    public boolean isNull() {
        return false;
    }

    /**
     * Get the request status
     * <p>
     * @return SnErrorMessage::REQ_STAT_OK or SnErrorMessage::REQ_STAT_ERROR
     */
    public int getStatus() { return _nStatus; }

    /**
     * Check if the request status is an error
     * <p>
     * @return true if the status is not SnErrorMessage::REQ_STAT_OK
     */
    public boolean hasErrorMessage() {
        // Any status other than REQ_STAT_OK counts as an error, not only REQ_STAT_ERROR.
        if (_nStatus == REQ_STAT_OK)
            return false;
        else
            return true;
    }

    public String toString() {
        // Returns null when no error text was received.
        return _sErrorMessage;
    }

    public int pack(IDataOutputStream dataOutputStream) throws IOException {
        // Status then text; unpack reads them back in this order.
        dataOutputStream.snWriteInt(_nStatus);
        dataOutputStream.snWriteString(_sErrorMessage);
        return 0;
    }

}
