/*
 * Orders cover elements by description, key 5, using String.compareTo: first is greater only when
 * its description sorts strictly after, so "b" is greater than "a", but "a" is not greater than
 * "a".
 */
package com.lorderia.icover.model;

class DescriptionOrdered extends AbsOrdered
	{

	public int getKey()
	{
		return 5;
	}

	protected boolean internalIsFstGreater(ICoverElement first, ICoverElement second)
	{
		if (first.getDescription().compareTo(second.getDescription()) > 0)
		{
			return true;
		}
		return false;
	}
}
