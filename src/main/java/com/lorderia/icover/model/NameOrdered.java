/*
 * Orders cover elements by name; the first counts as greater only when its name sorts strictly
 * after the second.
 */
package com.lorderia.icover.model;

class NameOrdered
	extends AbsOrdered
{
	public int getKey() {
		return 1;
	}

	protected boolean internalIsFstGreater(ICoverElement coverElem1, ICoverElement coverElem2) {
		if((coverElem1.getName().compareTo(coverElem2.getName())) <= 0) {
			return false;
		}
		return true;
	}
}
