/*
 * Keeps a list of listeners, each held at most once, and fireEvent hands one event object to every
 * listener in the order they were added. Each listener receives the event through eventOccurred.
 */
package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

public class SnEventHandler implements IDebugMode {

	private SnVector _vecOfListeners = new SnVector();

	public SnEventHandler() {

	}

	public void addListener(ISnEventListener listener) {
		// The duplicate check means adding a listener a second time does nothing, so it still gets
		// each event only once.
		if (_vecOfListeners.indexOf(listener) >= 0) {
			return;
		}
		_vecOfListeners.addElement(listener);
	}

	public void removeListener(ISnEventListener listener) {
		_vecOfListeners.removeElement(listener);
	}

	public void fireEvent(Object event) {
		if (_vecOfListeners == null) {
			return;
		}
		if (_vecOfListeners.size() == 0) {
			return;
		}
		for (int i = 0; i < _vecOfListeners.size(); i++) {
			ISnEventListener listener = (ISnEventListener) _vecOfListeners
					.elementAt(i);
			listener.eventOccurred(event);
		}
	}


}
