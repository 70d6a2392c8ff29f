package com.lorderia.utils.comm.message;

import com.lorderia.utils.comm.capture.Capture;
import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.comm.manager.OutMessageManager;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

/**
 * Abstract class to be subclassed to implement an output request message
 */
public abstract class AbsBasicOutRequest extends AbsBasicRequest implements IPackable {

    protected AbsBasicOutRequest() {
    }    
    
    public static boolean DEBUG_PRINT = false;
    
    protected int _nOpcode = OPC_UNDEF;

    /**
     * Get the message opcode
     * @return message opcode
     */
    public final int getOpcode() { return _nOpcode; }

    /**
     * Check if the input message is the message for which I am waiting
     * @return true if the current message is to be processed by current outgoing request
     */
    public boolean isMyReply(int id, DataHeader dataHeader)
    {
        // Matches only replies, and only the one carrying this request's id.
        return (dataHeader.getIsReply() && dataHeader.getId()==id);
    }

    /**
     * Pack the message
     * @return 0
     * <dt><b>Throws:</b>
     * <dl>
     * <dd>IOException - network error
     */
    public int pack(IDataOutputStream dataOutputStream) throws IOException {
        // The base class writes no payload and only flushes; subclasses must write their own
        // fields.
        dataOutputStream.flush();
        return 0;
    }

    /**
     * Write the request and wait for the reply. If the protocol requires more information (or more code) than
     * the single pack() method, the child class should override this method and call pack() when necessary.
     * @throws IOException
     * @throws SnErrorException
     */
    public void fillRequest() throws IOException, SnErrorException {

        // Capture has one reply file open at a time: a recorded or replayed request waits for the one before
        if (Capture.getMode() != Capture.CM_NORMAL && getUniqueNameForFile() != null) {
            synchronized (Capture.class) {
                doFillRequest();
            }
            return;
        }
        doFillRequest();
    }

    /**
     * In replay mode the request is never sent. With a null file name it returns without a reply
     * and without an error.
     */
    private void doFillRequest() throws IOException, SnErrorException {

        // Check if we are replaying a capture of the reply
        // then return before sending the message
        if (Capture.getMode() == Capture.CM_REPLAY) {
            String k = getUniqueNameForFile();
            if (k != null) {
                Capture.startReplaying(k);
                if (Capture.in == null) {   // no reply was recorded: the request fails, as with Specman's error
                    SnErrorMessage error = getError();
                    error._nStatus = SnErrorMessage.REQ_STAT_ERROR;
                    error._sErrorMessage = "No recorded reply to replay: " + k;
                    handleErrorMessage();
                    return;
                }
                // The recorded reply is read into the existing _reply object before the replay
                // file is closed.
                _reply = (AbsBasicReply)Capture.in.snReadObject(_reply);
                Capture.stopReplaying();
            }
            return;
        }

        // Record the request if requested
        if (Capture.getMode() == Capture.CM_RECORD) {
            String k = getUniqueNameForFile();
            if (k != null)
                Capture.initRecording(k);
        }

        AbsBasicReply currReply = null;

        // The request is sent before waiting. Recording stays open until lock() returns and stops
        // before the error check.
        OutMessageManager.sendRequest(this);

        // Wait reply
        getLocker().lock();

        // Stop recording before returning
        if (Capture.getMode() == Capture.CM_RECORD)
            Capture.stopRecording();

        // Handle error message
        if (_errorMessage!=null)
            handleErrorMessage();
    }
}
