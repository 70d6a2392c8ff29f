/*
 * Sends outgoing requests and notifications under new message ids and tracks requests that are
 * still waiting for a reply. sendRequest records the request under its id before writing it. This
 * lets the reader thread find the reply or error object for that id, and, when the reply arrives,
 * remove the entry and unlock the request's locker. Notifications are not recorded and expect no
 * reply. All state lives in one instance that is created on first use.
 */
package com.lorderia.utils.comm.manager;

import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.message.AbsBasicOutNotification;
import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.message.DataHeader;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.thread.ILockable;

import java.io.IOException;

public class OutMessageManager implements IDebugMode {

	public static void sendRequest(AbsBasicOutRequest request) throws IOException {
		int nNewReqId = getNextMessageId();
	    // Registering before sending means a reply that arrives at once on the reader thread
	    // already finds its entry.
	    getInstance()._outRequestMap.addElement(nNewReqId, request);
		DataHeader reqDataHeader = new DataHeader(nNewReqId, request.getOpcode(), true, false);
		MessageManager.sendMessage(reqDataHeader, request);
	}

	public static void sendNotification(AbsBasicOutNotification notification) throws IOException {
		int nNewReqId = getNextMessageId();
		DataHeader notificationDataHeader = new DataHeader(nNewReqId, notification.getOpcode(), true, true);
		MessageManager.sendMessage(notificationDataHeader, notification);
	}

	/**
	 * Ids start at 1 and rise by one per message, and requests and notifications share them: a
	 * request followed by a notification gets 1 and then 2.
	 */
	private synchronized static int getNextMessageId() {
		OutMessageManager requestManager = getInstance();
		return requestManager._nNextOutRequestId++;  
	}

	static IUnpackable getUnpackableInReplyObj(int nRequestId) {
		IUnpackable unpackable = getInstance()._outRequestMap.getInReply(nRequestId);
		return unpackable;
	}

	static IUnpackable getUnpackableErrorObj(int nRequestId) {
		IUnpackable unpackable = getInstance()._outRequestMap.getErrorObj(nRequestId);
		return unpackable;
	}

	/**
	 * The id must belong to a pending request, because the lookup in OutRequestMap throws when no
	 * entry matches.
	 */
	static void handleReply(DataHeader dataHeader) {
		OutRequestMapElement sentRequest = getInstance()._outRequestMap.findAndRemoveElementById(dataHeader.getId());
		ILockable locker = sentRequest.getLocker();
		locker.unlock();
	}

	protected static OutMessageManager _requestManager = null;

	protected static OutMessageManager getInstance() {
		if (_requestManager == null) {
			_requestManager = new OutMessageManager();
		}
		return _requestManager;
	}

	public static boolean hasPendingRequests() {
		if ((getInstance()._outRequestMap != null) && !(getInstance()._outRequestMap.isEmpty())) {
			return true;
		} else {
			return false;
		}
	}

	private OutMessageManager() {
	}

	private int _nNextOutRequestId = 1;

	private OutRequestMap _outRequestMap = new OutRequestMap();
}
