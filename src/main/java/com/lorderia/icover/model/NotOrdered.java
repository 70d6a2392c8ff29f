/*
 * Ordering with a caller-chosen key that reports the first element as greater for every pair.
 */
package com.lorderia.icover.model;

class NotOrdered
	extends AbsOrdered
{
	private int _nKey;

	public NotOrdered(int key) {
		_nKey = key;
	}

	public int getKey() {
		return _nKey;
	}

	protected boolean internalIsFstGreater(ICoverElement coverElem1, ICoverElement coverElem2) {
		return true;
	}
}
