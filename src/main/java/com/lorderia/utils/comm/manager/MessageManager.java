/*
 * Runs the reader loop that takes messages off the shared input stream and passes them to
 * MessageDispatcher, and serializes outgoing writes. Each incoming message is a DataHeader
 * followed by a body. The header chooses which unpackable object is filled from the body, and then
 * which handler receives it. The reader can pause after a message: lockReader arms the lock, the
 * loop waits in waitForUnlock, and unlockReader lets it continue. Sends from any thread go through
 * one monitor so that a header and its body stay next to each other on the stream.
 */
package com.lorderia.utils.comm.manager;

import com.lorderia.jspecview.comm.SpecviewConnection;
import com.lorderia.utils.comm.capture.Capture;
import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.message.DataHeader;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.thread.Locker;

import java.io.EOFException;
import java.io.IOException;

public class MessageManager implements Runnable, IDebugMode {

	private static int _nOutMessageCounter;

	/** read message */
	private static void readMessage(IDataInputStream ins) throws EOFException, IOException {
		DataHeader dataHeader = DataHeader.getNextDataHeader(ins);
		IUnpackable unpackable = MessageDispatcher.getUnpackable(dataHeader);
		// Recording starts only after the header has been read, and only in record mode with an
		// output file set.
		if (Capture.getMode()==Capture.CM_RECORD &&
		    Capture.outFile != null)
		    Capture.startRecording();
		readMessageBody(ins, unpackable, dataHeader);
	}

	private static void readMessageBody(IDataInputStream ins, IUnpackable um, DataHeader dataHeader) throws EOFException, IOException {
		IUnpackable ib = ins.snReadObject(um);
		// A null body is reported through the assertion and then skipped, so no handler sees it.
		Assert.assert__2(ib != null, "Null Message Object Received After Data Header");
		if (ib != null) {
			MessageDispatcher.handleMessage(dataHeader, ib);
		}
	}

	/**
	 * End of stream exits the whole process. Any other I/O error ends only this thread, after the
	 * finally clears the lock.
	 */
	public void run() {
		while (true) {
			try {
				clearLock();
				readMessage(CommunicationManager.getInStream());
				waitForUnlock();
			} catch (EOFException e) {
				System.exit(0);
			} catch (IOException e) {
				return;
			} finally {
				clearLock();
			}
		}
	}

	/** send message */
	public static void sendMessage(DataHeader dataHeader, IPackable msgObj) throws IOException {
		// Holding __oSendLock keeps a header, its body and the flush together when several threads
		// send.
		synchronized (__oSendLock) {
			int nCurrSeqNum = 0;
			CommunicationManager.getOutStream().snWriteObject(dataHeader);
			CommunicationManager.getOutStream().snWriteObject(msgObj);
			CommunicationManager.getOutStream().flush();
			if(SpecviewConnection.IS_ACTIVE_MSG_HANDLER && !dataHeader.getIsReply())
	        {
	    	    SpecviewConnection.messageWasSent(dataHeader.getId());
	        }
		}
	}

	public static void startInOwnThread() {
		MessageManager messageManager = new MessageManager();
		Thread messageManagerThread = new Thread(messageManager, "message manager");
		messageManagerThread.start();
	}

	public static void lockReader() {
		if (!__lock.is_locked()) {
			__lock.reset();
		}
	}

	public static void unlockReader() {
		__lock.unlock();
	}

	private static Locker __lock = new Locker();

	private static void clearLock() {
		if (__lock.is_locked()) {
			__lock.unlock();
		}
	}

	private static void waitForUnlock() {
		if (__lock.is_locked()) {
			__lock.lock();
		}
	}
	
	private static Object __oSendLock = new Object();
}
