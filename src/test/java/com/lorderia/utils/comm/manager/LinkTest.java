/*
 * Checks the binary stream format and the live message link. The first two tests write values with
 * SnDataOutputStream into memory and read them back with SnDataInputStream, including how null
 * strings, arrays and objects come back and how a bad element count fails. The third connects our
 * CommunicationManager to a ServerSocket on which the test itself plays the peer. It then writes
 * and reads raw headers and bodies to drive one ORB call in each direction.
 */
package com.lorderia.utils.comm.manager;

import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.message.DataHeader;
import com.lorderia.utils.comm.socket.SnDataInputStream;
import com.lorderia.utils.comm.socket.SnDataOutputStream;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.ParamMarshaller;
import com.lorderia.utils.snorb.Snorb;
import com.lorderia.utils.snorb.api.GeneralOutRequest;
import com.lorderia.utils.snorb.services.ServiceRepository;
import com.lorderia.utils.snorb.services.sni_service_repository;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The wire format and the message link that every job rides on. */
class LinkTest {

	@Test
	void streamsReadBackWhatWasWritten() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		SnDataOutputStream out = new SnDataOutputStream(bytes);
		out.snWriteInt(-7);
		out.snWriteBoolean(true);
		out.snWriteEnum(3);
		out.snWriteString("abc");
		// A null string is still written, so the reader finds a value here and stays aligned with
		// everything that follows.
		out.snWriteString(null);
		out.snWriteArrOfInt(new int[] {1, 2});
		out.snWriteArrOfString(null);
		out.snWriteArrOfString(new String[] {"x", ""});
		out.snWriteObject(new ObjectID(1, 12));
		out.snWriteObject(null);
		out.snWriteArrOfObject(new IPackable[] {new ObjectID(50, 0), null, new ObjectID(1, 3)});
		out.flush();

		// Reads follow the writes one for one and in the same order, and each read's type must
		// match the write at that position.
		SnDataInputStream in = new SnDataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals(-7, in.snReadInt());
		assertTrue(in.snReadBoolean());
		assertEquals(3, in.snReadEnum());
		assertEquals("abc", in.snReadString());
		assertEquals("", in.snReadString(), "null travels as the empty string");
		assertArrayEquals(new int[] {1, 2}, in.snReadArrOfInt());
		assertEquals(0, in.snReadArrOfString().length, "a null array travels as an empty one");
		assertArrayEquals(new String[] {"x", ""}, in.snReadArrOfString());
		assertEquals(new ObjectID(1, 12), in.snReadObject(ObjectID.class));
		assertNull(in.snReadObject(ObjectID.class));
		IUnpackable[] ids = in.snReadArrOfObject(ObjectID.class);
		assertArrayEquals(new Object[] {new ObjectID(50, 0), new ObjectID(1, 3)}, ids, "null elements are dropped");
		assertEquals(-1, in.read(), "everything written was read");
	}

	@Test
	void aCorruptCountIsRefused() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		SnDataOutputStream out = new SnDataOutputStream(bytes);
		// Each int is read as the count of one array: -5 by snReadArrOfString, then the huge one
		// by snReadArrOfInt, after which no element bytes follow.
		out.snWriteInt(-5);
		out.snWriteInt(Integer.MAX_VALUE);
		out.flush();
		SnDataInputStream in = new SnDataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertThrows(IOException.class, () -> in.snReadArrOfString());
		assertThrows(IOException.class, () -> in.snReadArrOfInt(), "a count larger than the data ends in EOF, not in memory");
	}

	/** a call each way over a real socket: the peer's request reaches the service repository and is answered under
	 *  its own id; our request is matched with the peer's reply by id */
	@Test
	void callsAndRepliesReachTheirHandlers() throws Exception {
		// Port 0 lets the system pick a free port. Our side connects to it as a client, and accept
		// after connecting works because the pending connection waits in the backlog.
		ServerSocket server = new ServerSocket(0);
		CommunicationManager.initCommunicationManager("localhost", server.getLocalPort());
		assertTrue(CommunicationManager.establishConnection());
		Socket peer = server.accept();
		SnDataOutputStream peerOut = new SnDataOutputStream(peer.getOutputStream());
		SnDataInputStream peerIn = new SnDataInputStream(peer.getInputStream());
		MessageManager.startInOwnThread();
		// Objects exported here carry 50 as their first number, as the repository's ObjectID(50,
		// 0) and the lookup result checked below show.
		Snorb.start(50);
		Snorb.registerService(new ServiceRepository(), sni_service_repository.DESCRIPTOR, "SOME_SERVICE");

		// the peer asks our bootstrap repository, as Specman does
		for (String name : new String[] {"SOME_SERVICE", "NO_SUCH_SERVICE"}) {
			ParamMarshaller params = new ParamMarshaller();
			params.putString(name);
			// Request id 77 is arbitrary; the reply must carry it back.
			peerOut.snWriteObject(new DataHeader(77, 0x65, true, false));
			peerOut.snWriteObject(new GeneralOutRequest(new ObjectID(50, 0), new MethodID("lookup"), params));
			peerOut.flush();
			DataHeader reply = DataHeader.getNextDataHeader(peerIn);
			assertEquals(77, reply.getId());
			assertTrue(reply.getIsOkReply());
			// The reply body starts with two true booleans, then the looked-up object: a presence
			// flag and, when present, two ints.
			assertTrue(peerIn.snReadBoolean());
			assertTrue(peerIn.snReadBoolean());
			if (name.equals("SOME_SERVICE")) {
				assertTrue(peerIn.snReadBoolean());
				assertEquals(50, peerIn.snReadInt());
				assertTrue(peerIn.snReadInt() > 0);
			}
			else {
				assertFalse(peerIn.snReadBoolean(), "an unknown service is the null object");
			}
		}

		// we ask the peer; its reply carries the id of our request
		CompletableFuture<Object> call = CompletableFuture.supplyAsync(
			() -> Snorb.lookupService(sni_service_repository.DESCRIPTOR, "THEIR_SERVICE"));
		DataHeader request = DataHeader.getNextDataHeader(peerIn);
		assertTrue(request.getIsRequest());
		assertTrue(peerIn.snReadBoolean());
		// The peer's own repository is addressed as ObjectID(1, 0).
		assertEquals(new ObjectID(1, 0), peerIn.snReadObject(ObjectID.class));
		assertEquals("lookup", ((MethodID) peerIn.snReadObject(MethodID.class)).toString());
		assertTrue(peerIn.snReadBoolean());
		assertEquals("THEIR_SERVICE", peerIn.snReadString());
		// The reply reuses the request's id and opcode with the request flag off; the id is what
		// matches it to the waiting call.
		peerOut.snWriteObject(new DataHeader(request.getId(), request.getOpcode(), false, false));
		// This has the same body shape as our replies above, returning object (1, 9).
		peerOut.snWriteBoolean(true);
		peerOut.snWriteBoolean(true);
		peerOut.snWriteBoolean(true);
		peerOut.snWriteInt(1);
		peerOut.snWriteInt(9);
		peerOut.flush();
		assertNotNull(call.get(10, TimeUnit.SECONDS));
		// Matching the reply removed the request from the pending ones.
		assertFalse(OutMessageManager.hasPendingRequests());
	}
}
