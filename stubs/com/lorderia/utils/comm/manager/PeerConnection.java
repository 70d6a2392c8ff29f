package com.lorderia.utils.comm.manager;

import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.message.DataHeader;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.comm.socket.SnDataInputStream;
import com.lorderia.utils.comm.socket.SnDataOutputStream;
import com.lorderia.utils.snorb.api.GeneralInNotification;
import com.lorderia.utils.snorb.api.GeneralInRequest;
import com.lorderia.utils.snorb.api.GeneralOutNotification;
import com.lorderia.utils.snorb.api.GeneralOutRequest;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for Specman: the Specman end of the jspecview connection, made of the project's own
 * message classes. CommunicationManager only connects as a client, so this accepts the GUI's
 * connection and hands its streams to CommunicationManager. Opcodes name a direction: the GUI
 * sends ORB calls as 0x64/0x66 and takes them as 0x65/0x67, so the GUI's ones are taken here as
 * incoming calls and ours go out with the opcodes the GUI takes.
 */
public class PeerConnection {

	/** waits for the GUI on the server socket, then starts reading its messages */
	public static Socket acceptAndStart(ServerSocket server) throws IOException {
		Socket socket = server.accept();
		CommunicationManager cm = CommunicationManager.getInstance();
		cm._dataSocket = socket;
		cm._dataOutStream = new PeerOut(socket.getOutputStream());
		cm._dataInStream = new SnDataInputStream(new BufferedInputStream(socket.getInputStream()));
		InMessageManager.register(GeneralOutRequest.OPC_GENERAL_OUT_REQ, GeneralInRequest.class);
		InMessageManager.register(GeneralOutNotification.OPC_GENERAL_OUT_NOTIFICATION, GeneralInNotification.class);
		MessageManager.startInOwnThread();
		return socket;
	}

	/** takes the GUI's messages of one more opcode as incoming requests of the class (the coverage requests) */
	public static void acceptRequests(int opcode, Class type) {
		InMessageManager.register(opcode, type);
	}

	/** a failed request's answer, sent as Specman's error reply: a status and Specman's message */
	public static class ErrorReply extends AbsBasicReply {
		private final int _nStatus;
		private final String _sMessage;

		public ErrorReply(int nStatus, String sMessage) {
			_nStatus = nStatus;
			_sMessage = sMessage;
		}

		public int pack(IDataOutputStream out) throws IOException {
			out.snWriteEnum(_nStatus);
			out.snWriteString(_sMessage);
			return 0;
		}
	}

	/** writes the headers of outgoing calls with the opcodes of incoming ones, and of an ErrorReply with the error opcode */
	static class PeerOut extends SnDataOutputStream {
		private DataHeader _reply;	// a reply's header, written with its body

		PeerOut(OutputStream out) {
			super(out);
		}

		public void snWriteObject(IPackable obj) throws IOException {
			if (obj instanceof DataHeader) {
				DataHeader h = (DataHeader) obj;
				if (h.getIsReply()) {
					_reply = h;
					return;
				}
				if (h.getOpcode() == GeneralOutRequest.OPC_GENERAL_OUT_REQ
						|| h.getOpcode() == GeneralOutNotification.OPC_GENERAL_OUT_NOTIFICATION)
					obj = new DataHeader(h.getId(), h.getOpcode() + 1, true, h.getIsNotification());
			} else if (_reply != null) {
				DataHeader h = _reply;
				_reply = null;
				super.snWriteObject(obj instanceof ErrorReply ? new DataHeader(h.getId(), DataHeader.OPC_ERROR, false, false) : h);
			}
			super.snWriteObject(obj);
		}
	}
}
