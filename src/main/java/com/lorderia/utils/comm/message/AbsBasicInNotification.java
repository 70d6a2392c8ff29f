package com.lorderia.utils.comm.message;

import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

/**
 * Abstract class to be subclassed to implement an input notification message
 * A notification message is a message that does not generate any reply
 */
public abstract class AbsBasicInNotification implements IUnpackable, IBasicMessageOpcode, IDebugMode {

    /**
     * Protected so that only subclasses create notifications. Unlike a request, no reply object or
     * locker is attached.
     */
    protected AbsBasicInNotification() {
    }

    /**
     * Unpack the notification
     * <dt><b>Throws:</b>
     * <dl>
     * <dd>IOException - network error
     * <dd>EOFException - if EOF is reached
     */
    abstract public int unpack(IDataInputStream dataInputStream) throws EOFException,IOException;

    /**
     * Required by IUnpackable. Subclasses report whether the unpacked notification stands for the
     * empty object.
     */
    abstract public boolean isNull();

    /**
     * Is the notification valid
     * @return true if the notification is not null and has no error status
     */
    abstract public boolean isValid();


    /**
     * Handle the input notification.
     */
    abstract public void handleNotification();

    /**
     * Method implemented by derived class that expect a notification to be
     * recorded/replayed. The method should return a file name to
     * be used as an identifier of the notification object
     * @return file name to used to store the current object
     */
    public String getUniqueNameForFile() {
        // Default of null: a subclass that does not override this gives no file name for recording
        // or replay.
        return null;
    }

}
