/*
 * Holds pending outgoing requests in a Vector in the order they were added, and finds them by
 * request id. Lookups fill a single reusable probe element with the wanted id. They rely on
 * OutRequestMapElement.equals comparing ids only, so indexOf returns the first entry with that id.
 * getInReply and getErrorObj return the reply and error objects that the request itself supplies,
 * and the reader fills these from the message body.
 */
package com.lorderia.utils.comm.manager;

import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.message.SnErrorMessage;
import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Vector;

class OutRequestMap implements IDebugMode {

	/** constructor */
	OutRequestMap() {
	}

	void addElement(OutRequestMapElement requestMapElement) {
		_vecOfOutRequestMapElement.addElement(requestMapElement);
	}

	void addElement(int nRequestId, AbsBasicOutRequest ourRequest) {
		addElement(new OutRequestMapElement(nRequestId, ourRequest));
	}

	OutRequestMapElement findElementById(int idInReply) {
		_tmpOutRequestMapElement.setRequestId(idInReply);
		// An id that is not present gives -1, and elementAt then throws
		// ArrayIndexOutOfBoundsException. Callers must therefore pass an id that was added and not
		// yet removed.
		int nFoundIndex = _vecOfOutRequestMapElement.indexOf(_tmpOutRequestMapElement);

		OutRequestMapElement tmpRequestMapElement = (OutRequestMapElement) _vecOfOutRequestMapElement
				.elementAt(nFoundIndex);
		return tmpRequestMapElement;
	}

	OutRequestMapElement findAndRemoveElementById(int idInReply) {
		OutRequestMapElement result = findElementById(idInReply);
		_vecOfOutRequestMapElement.removeElement(result);
		return result;
	}

	protected boolean isEmpty() {
		return ((_vecOfOutRequestMapElement == null) || (_vecOfOutRequestMapElement.isEmpty()));
	}

	AbsBasicReply getInReply(int nRequestId) {
		OutRequestMapElement requestMapElement = findElementById(nRequestId);
		AbsBasicReply nReplyObj = requestMapElement.getBasicReply();
		return nReplyObj;
	}

	SnErrorMessage getErrorObj(int nRequestId) {
		OutRequestMapElement reqMapElement = findElementById(nRequestId);
		SnErrorMessage errorMessage = reqMapElement.getErrorObj();
		return errorMessage;
	}

	OutRequestMapElement getFirst() {
		OutRequestMapElement first = (OutRequestMapElement) _vecOfOutRequestMapElement.firstElement();
		return first;
	}

	/**
	 * Removes and returns the oldest entry; on an empty map firstElement throws
	 * NoSuchElementException.
	 */
	OutRequestMapElement pop() {
		OutRequestMapElement pop = (OutRequestMapElement) _vecOfOutRequestMapElement.firstElement();
		_vecOfOutRequestMapElement.removeElement(pop);
		return pop;
	}

	/**
	 * True only if every entry is valid; an empty map counts as valid.
	 */
	boolean isValid() {
		for (int i = 0; i < _vecOfOutRequestMapElement.size(); i++) {
			if (!((OutRequestMapElement) _vecOfOutRequestMapElement.elementAt(i)).isValid())
				return false;
		}
		return true;
	}

	protected Vector _vecOfOutRequestMapElement = new Vector();

	private OutRequestMapElement _tmpOutRequestMapElement = new OutRequestMapElement();
}
