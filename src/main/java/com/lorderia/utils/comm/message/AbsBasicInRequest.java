package com.lorderia.utils.comm.message;

import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

/**
 * Abstract class to be subclassed to implement an input request message
 */
public abstract class AbsBasicInRequest extends AbsBasicRequest implements IUnpackable {

    protected AbsBasicInRequest() {
    }

    /**
     * Only throws, with no dialog, and only when the status is REQ_STAT_ERROR; any other status
     * returns normally. _errorMessage must already be set, for instance through getError().
     */
    protected void handleErrorMessage() throws SnErrorException {
        if (_errorMessage.getStatus() == SnErrorMessage.REQ_STAT_ERROR) {
            throw new SnErrorException(_errorMessage.toString());
        }
    }

    /**
     * Fill the request
     * <p>
     * The implementation should execute the request and fill the reply
     * <p>
     * @return Reply to send to the sender
     * @throws SnErrorException
     */
    abstract public AbsBasicReply fillRequest() throws SnErrorException;

    /**
     * Subclasses read the request body in the same field order the sender packed it.
     */
    abstract public int unpack(IDataInputStream dataInputStream) throws EOFException,IOException;

    abstract public boolean isNull();

    /**
     * Is the input request valid
     * @return true if the request is not null and has no error status
     */
    abstract public boolean isValid();

    /**
     * Method implemented by derived class that expect a reply to be
     * recorded/replayed. The method should return a file name to
     * be used as an identifier of the reply object
     * @return file name to used to store the current object
     */
    public String getUniqueNameForFile() {
        // Default of null: a subclass that does not override this gives no file name.
        return null;
    }

}
