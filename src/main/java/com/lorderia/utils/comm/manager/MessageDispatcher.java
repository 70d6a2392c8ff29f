package com.lorderia.utils.comm.manager;

import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.message.AbsBasicInNotification;
import com.lorderia.utils.comm.message.AbsBasicInRequest;
import com.lorderia.utils.comm.message.DataHeader;
import com.lorderia.utils.comm.message.IBasicMessageOpcode;
import com.lorderia.utils.debugmode.IDebugMode;

public class MessageDispatcher implements IBasicMessageOpcode, IDebugMode {

	/* static methods */

	/** get the abstract unpackables for data transfer between Snorb and SpecView, the specific unpackables to extract
	 * the information sent from the other end will be determined later by the 2 dynamic varibles opcode and Id
	 * @param dataHeader
	 * @return unpackable object
	 */
	static IUnpackable getUnpackable(DataHeader dataHeader) {
		IUnpackable unpackableObj = null;
		int nOpcode = dataHeader.getOpcode();
		int nRequestId = dataHeader.getId();

		// The error flag is tested first, so an error header always gets the error object of its
		// pending request, whatever other flags it carries.
		if (dataHeader.getIsError()) {

			/** in case a detailed error message was received */
			unpackableObj = OutMessageManager.getUnpackableErrorObj(nRequestId);

		} else if (dataHeader.getIsRequest()) {

			/** Loading Incomming Request */
			unpackableObj = InMessageManager.getInRequestObject(nOpcode);

		} else if (dataHeader.getIsOkReply()) {

			/** Loading matching Unpackable for reply to outgoing request */
			unpackableObj = OutMessageManager.getUnpackableInReplyObj(nRequestId);

		} else if (dataHeader.getIsNotification()) {

			/** Loading Incomming Notification */
			unpackableObj = InMessageManager.getInNotificationObject(nOpcode);

		}
		
		// Null when no flag matches.
		return unpackableObj;
	}

	/**
	 * A request flag wins over every other flag; a notification is handled only when it is not
	 * also an error.
	 */
	static void handleMessage(DataHeader dataHeader, IUnpackable messageObj) {
		if (dataHeader.getIsRequest()) {
			// messageObj must be an AbsBasicInRequest here, or the cast throws ClassCastException.
			InMessageManager.handleInRequest(dataHeader,(AbsBasicInRequest) messageObj);
		} else if (dataHeader.getIsReply()) {
			// The reply object is not passed: it was unpacked into the object the pending request
			// holds.
			OutMessageManager.handleReply(dataHeader);
		} else if (!dataHeader.getIsError() && dataHeader.getIsNotification()) {
			InMessageManager.handleInNotification( dataHeader, (AbsBasicInNotification) messageObj);
		}
	}

}
