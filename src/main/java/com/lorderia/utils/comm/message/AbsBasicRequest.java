package com.lorderia.utils.comm.message;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.thread.ILockable;
import com.lorderia.utils.thread.Locker;
import com.lorderia.utils.ui.view.SnErrorDialog;

/**
 * Abstract class to be subclassed to implement a request
 */
public abstract class AbsBasicRequest implements IBasicMessageOpcode, IDebugMode 
{

    protected AbsBasicRequest() {
    }

    /**
     * Each request owns its locker, so waiting for one reply does not depend on another request.
     */
    protected ILockable _locker = new Locker();

    /**
     * Get the locker used to signal the return of a request reply
     */
    public final ILockable getLocker() { return _locker; }

    /**
     * Reply object to fill
     */
    protected AbsBasicReply _reply = null;

    /**
     * Null until a subclass constructor assigns the reply object to fill.
     */
    public final AbsBasicReply getReply() { return _reply; }

    protected SnErrorMessage _errorMessage = null;

    /**
     * Handle the input error message, by default show it in a dialog box
     */
    protected void handleErrorMessage() throws SnErrorException {
        // Null means getError() was never called, and nothing happens. Otherwise the dialog is
        // shown first and the exception is thrown whatever the status.
        if (_errorMessage != null) {
            SnErrorDialog.show(_errorMessage, null);
            throw new SnErrorException(_errorMessage.toString());
        }
    }

    /**
     * Check if the there is an error message
     */
    public final boolean hasError() {
        // True only when getError() has been called and the status is not REQ_STAT_OK.
        if ((_errorMessage != null) && (_errorMessage.hasErrorMessage()))
            return true;
        else
            return false;
    }

    /**
     * Get an error message object to receive the error information
     */
    public final SnErrorMessage getError() {
        // Each call replaces the earlier error object, so keep the one returned. A new object
        // starts as REQ_STAT_OK.
        _errorMessage = new SnErrorMessage();
        return _errorMessage;
    }

    /**
     * Is the request valid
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
        return null;
    }
}
