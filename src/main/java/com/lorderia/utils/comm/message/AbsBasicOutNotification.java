package com.lorderia.utils.comm.message;

import com.lorderia.utils.comm.capture.Capture;
import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.comm.manager.OutMessageManager;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.IOException;

/**
 * Abstract class to be subclassed to implement an output notification message
 * A notification message is a message that does not generate any reply
 */
public abstract class AbsBasicOutNotification implements IPackable, IBasicMessageOpcode, IDebugMode {

    /**
     * Subclasses set _nOpcode; it stays OPC_UNDEF otherwise.
     */
    protected AbsBasicOutNotification() {
    }

    protected int _nOpcode = OPC_UNDEF;

    /**
     * Get the notification opcode
     * @return message opcode
     */
    public final int getOpcode() { return _nOpcode; }

    /**
     * Pack the notification
     * @return 0
     * <dt><b>Throws:</b>
     * <dl>
     * <dd>IOException - network error
     */
    public int pack(IDataOutputStream dataOutputStream) throws IOException {
        // The base class writes no payload and only flushes; subclasses that add fields must write
        // them.
        dataOutputStream.flush();
        return 0;
    }

    /**
     * Sends the notification. If the protocol notification requires more information (or more code) than
     * the single pack() method, the child class should override this method and call pack() when necessary.
     * @throws IOException
     */
    public void sendNotification() throws IOException {

        // Replay mode
        if (Capture.getMode() == Capture.CM_REPLAY) {
            // In replay mode a notification is never sent. With a file name the capture is opened
            // and closed at once, since there is no reply to read; with a null name nothing
            // happens at all.
            String k = getUniqueNameForFile();
            if (k != null) {
                Capture.startReplaying(k);
                Capture.stopReplaying();
            }
            return;
        }

        // Record the notification if requested
        if (Capture.getMode() == Capture.CM_RECORD) {
            // A null name means recording is never initialised here, yet stopRecording still runs
            // after sending.
            String k = getUniqueNameForFile();
            if (k != null)
                Capture.initRecording(k);
        }

        // Notifications may not generate a return status
        OutMessageManager.sendNotification(this);

        // Stop recording before returning
        if (Capture.getMode() == Capture.CM_RECORD)
            Capture.stopRecording();

    }


    /**
     * Method implemented by derived class that expect a notification to be
     * recorded/replayed. The method should return a file name to
     * be used as an identifier of the notification object
     * @return file name to used to store the current object
     */
    public String getUniqueNameForFile() {
        // Returning null keeps this notification out of record and replay.
        return null;
    }

}
