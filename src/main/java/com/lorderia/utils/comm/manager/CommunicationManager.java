package com.lorderia.utils.comm.manager;

import com.lorderia.utils.comm.capture.Capture;
import com.lorderia.utils.comm.capture.CaptureSnDataInputStream;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.comm.socket.SnDataInputStream;
import com.lorderia.utils.comm.socket.SnDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

// this Singleton class manage the communication between Snorb and SpecView
public class CommunicationManager implements IDebugMode {
	
	/* data members */
		
	protected String _sHostName;

	protected int _nDataPort;

	protected Socket _dataSocket;

	protected IDataOutputStream _dataOutStream;

	protected IDataInputStream _dataInStream = null;

	/* static data members */

	protected static CommunicationManager _communicationManager = null;

	/* constructors */

	private CommunicationManager() {
		_dataOutStream = null;
		_dataSocket = null;
		_nDataPort = 0;
		// The host stays empty and the port 0 until initCommunicationManager sets them.
		_sHostName = "";
	}

	/* static methods */

	// 	get the single instance, creating it on first use
	protected static CommunicationManager getInstance() {
		if (_communicationManager == null) {
			_communicationManager = new CommunicationManager();
		}
		return _communicationManager;
	}

	/* public static methods */
	// intialize the connectino with host name and port
	public static void initCommunicationManager(String sHostName, int nDataPort) {
		// Only stores the address. Nothing connects until establishConnection.
		getInstance()._sHostName = sHostName;
		getInstance()._nDataPort = nDataPort;
	}

	// get the input stream
	public static IDataInputStream getInStream() {
		return getInstance()._dataInStream;
	}

	// get the output stream
	public static IDataOutputStream getOutStream() {
		return getInstance()._dataOutStream;
	}

	// 	method to connect with Snorb through BufferedInputStream
	public static boolean establishConnection() {
		getInstance()._dataSocket = null;
		getInstance()._dataOutStream = null;
		getInstance()._dataInStream = null;
		try {
			getInstance()._dataSocket = new Socket(getInstance()._sHostName, getInstance()._nDataPort);
			getInstance()._dataOutStream = new SnDataOutputStream(getInstance()._dataSocket.getOutputStream());
			BufferedInputStream bis = new BufferedInputStream(getInstance()._dataSocket.getInputStream());
			// In record mode the input is wrapped for capture. Otherwise a plain SnDataInputStream
			// reads the same buffered socket input.
			if (Capture.getMode() == Capture.CM_RECORD)
			    getInstance()._dataInStream = new CaptureSnDataInputStream(bis);
			else
			getInstance()._dataInStream = new SnDataInputStream(bis);
			return true;
		} catch (UnknownHostException e) {
			System.err.println("Don't know about host: " + getInstance()._sHostName);
			return false;
		} catch (IOException e) {
			System.err.println("Couldn't get I/O for the connection to: " + getInstance()._sHostName);
			return false;
		}
	}

	// 	method to close the connection with Snorb
	public static void closeConnection() {
		try {
			getInstance()._dataOutStream.close();
			getInstance()._dataInStream.close();
			getInstance()._dataSocket.close();
		} catch (IOException e) {
			System.err.println("Failed to close all the streams");
		}
	}

}

/* end of class CommunicationManager */
