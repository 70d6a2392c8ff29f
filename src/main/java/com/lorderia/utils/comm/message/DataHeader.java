package com.lorderia.utils.comm.message;

import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

/**
 * Header sent before each message: id, opcode, then the request and notification flags. The two
 * flags encode three kinds: request (true,false), reply (false,false) and notification
 * (true,true).
 */
public class DataHeader implements IBasicMessageOpcode, IPackable, IUnpackable, IDebugMode  {

    /**
     * The message or request identifier
     */
    private int _nId;

    /**
     * The message opcode
     */
    private int _nOpcode;

    /**
     * Is the message a request
     */
    private boolean _fIsRequest;

    /**
     * Is the message a notification
     */
    private boolean _fIsNotification;

    /**
     * Undefined request identifier
     */
    private static final int UNDEF_ID = -1;

    /**
     * Create an new empty message header
     */
    public DataHeader() {
        // A default header is a reply with undefined id and opcode, meant to be filled by unpack.
        _nId = UNDEF_ID;
        _nOpcode = OPC_UNDEF;
        _fIsNotification = false;
        _fIsRequest = false;
    }

    /**
     * Create a new message header
     * @param nId is the message identifier
     * @param nOpcode is the message opcode
     * @param fIsRequest tells if the current message is a request
     * @param fIsNotification tells if the current message is a notification
     */
    public DataHeader(int nId, int nOpcode, boolean fIsRequest, boolean fIsNotification)
    {
        _nId = nId;
        _nOpcode = nOpcode;
        _fIsNotification = fIsNotification;
        _fIsRequest = fIsRequest;
    }

    /**
     * Get the message identifier
     * @return the message identifier
     */
    public final int getId() { return _nId; }

    /**
     * Get the message opcode
     * @return the message opcode
     */
    public final int getOpcode() { return _nOpcode; }

    /**
     * Set the header to be a request header
     */
    public final void setRequest() {
        _fIsNotification = false;
        _fIsRequest = true;
    }

    /**
     * Set the header to be a reply header
     */
    public final void setReply() {
        _fIsNotification = false;
        _fIsRequest = false;
    }

    /**
     * Set the header to be a notification header
     */
    public final void setNotification() {
        // A notification keeps the request flag set as well, so both flags are needed to tell it
        // apart from a request.
        _fIsNotification = true;
        _fIsRequest = true;
    }

    /**
     * Test whether message is request
     * @return true if the message is a request
     */
    public final boolean getIsRequest() {
        // Testing _fIsRequest alone would also match notifications, which set both flags.
        if (_fIsRequest && !_fIsNotification)
            return true;
        else
            return false;
    }

    /**
     * Test whether message is a positive reply
     * @return true if the message is a reply
     */
    public final boolean getIsOkReply() {
        // A reply carrying OPC_ERROR counts as a failed reply, not an OK one.
        if (getIsReply() && !getIsError()) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Test whether message is a reply
     * @return true if the message is a reply
     */
    public final boolean getIsReply() {
        if (!_fIsRequest && !_fIsNotification)
            return true;
        else
            return false;
    }

    /**
     * Test whether message is a notification
     * @return true if the message is a notification
     */
    public final boolean getIsNotification() {
        if (_fIsRequest && _fIsNotification)
            return true;
        else
            return false;
    }

    /**
     * Test whether message is an error
     * @return true if the message is an error
     */
    public final boolean getIsError() {
        // Error depends only on the opcode, not on the flags, so any of the three kinds can be an
        // error.
        if (_nOpcode != OPC_ERROR)
            return false;
        else
            return true;
    }

    /**
     * Wait for incoming data from an input stream and get the
     * first available information for the next message header
     * <p>
     * Should be called when a notification or a request is expected from
     * a distant process
     * <p>
     * @param dataInputStream is an input stream from which the data header is read
     * @return The next data header
     * <BR>
     * <dt><b>Preconditions:</b>
     * <dl>
     * <dd> The input stream must be opened.
     * @throws EOFException if an end of file is reached on the input stream.
     * @throws IOException on network failure
     * @throws OutOfMemoryError when not enough free memory is available to allocate the required object
     */
    public static DataHeader getNextDataHeader(IDataInputStream dataInputStream) throws EOFException, IOException {
        // The stream creates and unpacks the header. The cast relies on snReadObject returning an
        // instance of the class passed in.
        return (DataHeader)dataInputStream.snReadObject(DataHeader.class);
    }

    /**
     * Pack the data header object to an output steam
     * <p>
     * Packing is implemented to be able to transfer data object through sockets
     * Used by the instances of the protocol (i.e. comm driver)
     * Note: the output stream is note closed
     * <p>
     * @param dataOutputStream is the output stream where the data header is packed
     * <BR>
     * <dt><b>Preconditions:</b>
     * <dl>
     * <dd>The output stream is opened.
     * @throws IOException on network failure
     */
    public int pack(IDataOutputStream dataOutputStream) throws IOException {

        /**
         * Write the transaction identifier
         */
        dataOutputStream.snWriteInt(_nId);

        /**
         * Write the opcode
         */
        dataOutputStream.snWriteInt(_nOpcode);

        /**
         * Write the notification or request bit
         */
        dataOutputStream.snWriteBoolean(_fIsRequest);
        // The write order here must match unpack exactly: two ints, then two booleans.
        dataOutputStream.snWriteBoolean(_fIsNotification);

        return 0;
    }

     /**
     * Construct and unpack a data header from an input steam
     * <p>
     * Unpacking is implemented to be able to transfer data object through sockets
     * Note: the input stream is not closed
     * <p>
     * @param dataInputStream An input stream from which data is to be read
     * @return 0
     * @throws EOFException if an end of file is reached on the input stream.
     * @throws IOException on network failure
     * <BR>
     * <dt><b>Preconditions:</b>
     * <dl>
     * <dd> The input stream is opened, and one of its data header has just been read (for instance, by a getNextDataHeader).
     * <dd> Preceeding allocated objects on the input stream are un-packable and packed only from the same MessageHandler.
     * <BR>
     * <dt><b>Postconditions</b>
     * <dl>
     * <dd> The object is modified as interpreted from the input stream
     * <dd> The input stream has its position set at the end of the object
     */
    public int unpack(IDataInputStream dataInputStream) throws EOFException, IOException {
        /**
         * Read the transaction identifier
         */
        _nId = dataInputStream.snReadInt();
        /**
         * Read the opcode
         */
        _nOpcode = dataInputStream.snReadInt();
        
        // Read in the same order pack writes them; swapping the two would exchange requests and
        // notifications.
        _fIsRequest = dataInputStream.snReadBoolean();
        
        _fIsNotification = dataInputStream.snReadBoolean();

        return 0;
    }

    public boolean isNull() {
        return false;
    }

    /**
     * Prints only the id; the opcode and flags are not shown.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("DataHeader : id = " );
        sb.append(_nId);
        sb.append("\n");
        return sb.toString();
    }

    /**
     * The flag pair (false,true) matches none of the three kinds and is rejected. UNDEF_ID is -1,
     * so the negative test already covers it.
     */
    boolean isValid() {
        if ( (_nId < 0) || (_nId == UNDEF_ID) )
            return false;
        else if ( (!_fIsRequest) && (_fIsNotification) )
            return false;
        else if ( (_nOpcode <0) && (_nOpcode == OPC_UNDEF) )
            return false;
        else
            return true;
    }
}
