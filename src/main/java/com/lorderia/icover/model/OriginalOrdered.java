/*
 * Orders cover elements by order number under key 0; equal numbers count as not greater.
 */
package com.lorderia.icover.model;

class OriginalOrdered
	extends AbsOrdered
{
	public int getKey() {
		return 0;
	}

	protected boolean internalIsFstGreater(ICoverElement coverElem1, ICoverElement coverElem2) {
		if(coverElem1.getOrderNumber() <= coverElem2.getOrderNumber()) {
			return false;
		}
		return true;
	}

}
