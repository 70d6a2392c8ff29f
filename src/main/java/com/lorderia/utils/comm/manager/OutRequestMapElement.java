/*
 * Pairs a request id with its outgoing request, and passes reply, error and locker lookups on to
 * that request.
 */
package com.lorderia.utils.comm.manager;

import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.message.SnErrorMessage;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.thread.ILockable;

/** this class is required for populating the map of the pending requests.
 */

class OutRequestMapElement implements IDebugMode {

	/** constructors */
	OutRequestMapElement() {
		// Id -1 marks the probe element that OutRequestMap reuses for searches, and setRequestId
		// overwrites it before each search.
		_nRequestId = -1;
		_request = null;
	}

	OutRequestMapElement(int requestId, AbsBasicOutRequest request) {
		_nRequestId = requestId;
		_request = request;
	}

	/** getter methods */
	final int getRequestId() {
		return _nRequestId;
	}

	void setRequestId(int requestId) {
		_nRequestId = requestId;
	}

	final AbsBasicReply getBasicReply() {
		return _request.getReply();
	}

	final SnErrorMessage getErrorObj() {
		return _request.getError();
	}

	final ILockable getLocker() {
		return _request.getLocker();
	}

	/**
	 * Only ids are compared, so the probe matches a stored entry whatever request that entry
	 * holds.
	 */
	public boolean equals(Object obj) {
		if (this._nRequestId != ((OutRequestMapElement) obj)._nRequestId) {

			return false;
		}
		
		return true;
	}

	/**
	 * Valid means a non-negative id and a request that supplies both a locker and a reply object.
	 */
	boolean isValid() {
		if (this._nRequestId < 0)
			return false;
		if (this._request == null)
			return false;
		if ((this._request.getLocker() == null) || (this._request.getReply() == null))
			return false;
		return true;
	}

	protected int _nRequestId;

	protected AbsBasicOutRequest _request;
}
