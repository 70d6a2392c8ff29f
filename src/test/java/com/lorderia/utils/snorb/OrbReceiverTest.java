package com.lorderia.utils.snorb;

import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.utils.appl.gencode.sni_remote_appl;
import com.lorderia.utils.comm.manager.CommunicationManager;
import com.lorderia.utils.comm.manager.MessageManager;
import com.lorderia.utils.comm.message.DataHeader;
import com.lorderia.utils.comm.socket.SnDataOutputStream;
import com.lorderia.utils.snorb.api.GeneralOutRequest;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Incoming ORB calls: the reader waits while a call reads its parameters, and must go on when a call fails. */
class OrbReceiverTest {

	@Test
	void callsThatFailBeforeTheirParametersLeaveTheLinkWorking() throws Exception {
		// Listens on loopback, holding one connection until accept().
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		CommunicationManager.initCommunicationManager("localhost", server.getLocalPort());
		assertTrue(CommunicationManager.establishConnection());
		Socket peer = server.accept();
		MessageManager.startInOwnThread();
		Snorb.start(50);
		CountDownLatch asked = new CountDownLatch(1);
		// The latch is counted down only when the good call reaches get_name.
		sni_remote_appl appl = () -> {
			asked.countDown();
			return "APPL";
		};
		ObjectID known = OrbObjectHelper.getObjectID(appl, sni_remote_appl.DESCRIPTOR);

		// an unknown object, an unknown method, then a good call: all in a row, as a peer may send them
		SnDataOutputStream out = new SnDataOutputStream(peer.getOutputStream());
		// (50, 999) is no registered object; the second call names a method the descriptor lacks.
		ObjectID[] to = {new ObjectID(50, 999), known, known};
		String[] method = {"get_name", "no_such_method", "get_name"};
		for (int i = 0; i < 3; i++) {
			// Each call has its own id, 1 to 3, and empty parameters.
			out.snWriteObject(new DataHeader(i + 1, 0x65, true, false));
			out.snWriteObject(new GeneralOutRequest(to[i], MethodID.create(method[i]), new ParamMarshaller()));
		}
		// Flushed together, so the reader meets all three back to back.
		out.flush();
		// If a failed call left the reader waiting for its parameters, the good call would never
		// run and the latch would time out.
		assertTrue(asked.await(10, TimeUnit.SECONDS), "the good call is read and run after the failed ones");
	}
}
