package com.lorderia.utils.comm.manager;

import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.message.AbsBasicInNotification;
import com.lorderia.utils.comm.message.AbsBasicInRequest;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.message.DataHeader;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.IOException;

/**
 * Incoming requests and notifications: their objects come from InMessageRepos, and each one
 * runs on a thread of its own, since its parameters are read while the reader waits and it
 * may call the other side back.
 */
public class InMessageManager implements IDebugMode {

	/**
	 * Looks up the object for a request opcode in the repository.
	 */
	static IUnpackable getInRequestObject(int nOpcode) {
		return getInstance()._inMessageRepos.getInRequest(nOpcode);
	}

	static IUnpackable getInNotificationObject(int nOpcode) {
		return getInstance()._inMessageRepos.getInNotification(nOpcode);
	}

	/** maps one more incoming opcode to its message class */
	static void register(int nOpcode, Class type) {
		getInstance()._inMessageRepos.addInMessage(nOpcode, type);
	}

	/**
	 * The reply reuses the request's id and opcode, so the other side can match it to its request.
	 * An exception in fillRequest or in the send is printed, and no reply is sent.
	 */
	static void handleInRequest(final DataHeader dataHeader, final AbsBasicInRequest request) {
		new Thread("in request " + dataHeader.getId()) {
			public void run() {
				try {
					AbsBasicReply reply = request.fillRequest();
					DataHeader replyDataHeader = new DataHeader(dataHeader.getId(), dataHeader.getOpcode(), false, false);
					MessageManager.sendMessage(replyDataHeader, reply);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Notifications get no reply. Each handler runs on its own thread, so handlers may overlap and
	 * finish in any order.
	 */
	static void handleInNotification(DataHeader dataHeader, final AbsBasicInNotification notification) {
		new Thread("in notification " + dataHeader.getId()) {
			public void run() {
				notification.handleNotification();
			}
		}.start();
	}

	protected static InMessageManager _inMessageManager = null;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	protected synchronized static InMessageManager getInstance() {
		if (_inMessageManager == null) {
			_inMessageManager = new InMessageManager();
		}
		return _inMessageManager;
	}

	private InMessageManager() {
	}

	private InMessageRepos _inMessageRepos = new InMessageRepos();
}
