package com.lorderia.utils.jform.view;

import com.lorderia.utils.jform.model.gencode.sn_jform_pair_enabler;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class contains the enabling/disabling details for a specific item that causes disabling / enabling of other items.
 * The above is determined by the upon value.
 */
public class JFormRelatedItems
{
	// map of upon value inside to IJformItemView inside array
	private Hashtable _hashOfValues;
	
	// array of all items
	private IJformItemView[] _arrOfAllItems;
	
	/**
	 * C'tor
	 * @param nNumElementsToDisable the initial capacity of the map of upon values
	 * @param arrItemsToDisable the array of the items to disable/enable
	 * @param view the view of the page (needed to find the actual items)
	 */
	public JFormRelatedItems(int nNumElementsToDisable, sn_jform_pair_enabler[] arrItemsToDisable, JFormPageView view)
	{
		// Only a starting capacity: the table grows as needed. A negative count makes the
		// Hashtable constructor throw.
		_hashOfValues = new Hashtable(nNumElementsToDisable);
		Hashtable hashOfItems = new Hashtable(10);
		
		// construct the items
		for (int i = 0; i < arrItemsToDisable.length; i++)
		{
			// find item
			sn_jform_pair_enabler pair = arrItemsToDisable[i];
			// If two pairs share an upon value, the later pair replaces the earlier one in the
			// map, but the earlier pair's items stay in the full list.
			IJformItemView[] arrActualItemsToDisable = new IJformItemView[pair.sArrDisabledItems.length];
			
			// keep in the array
			for (int j = 0; j < pair.sArrDisabledItems.length; j++)
			{
				IJformItemView item = view.findItem(pair.sArrDisabledItems[j]);
				arrActualItemsToDisable[j] = item;
				// The item itself is the key, so an item listed under several values appears once
				// in the full list. Hashtable rejects null keys, so every listed name must resolve
				// to an item.
				hashOfItems.put(item,item);
			}
			
			// push into the hashtable of values
			_hashOfValues.put(pair.sUponValue, arrActualItemsToDisable);
		}
		
		// create the array of the items
		Enumeration e = hashOfItems.elements();
		// The order follows Hashtable enumeration, not the input order.
		_arrOfAllItems = new IJformItemView[hashOfItems.size()];
		int index = 0;
		while (e.hasMoreElements())
			_arrOfAllItems[index++] = (IJformItemView) e.nextElement();
	}
	
	/**
	 * @return the complete list of related items for this item
	 */
	public IJformItemView[] getAllRelatedItems()
	{
		return _arrOfAllItems;
	}
	
	/**
	 * @return the list of related items for this item, given a specific value
	 */
	public IJformItemView[] getItemsToDisable(String sValue)
	{
		Object o = _hashOfValues.get(sValue);
		if (o == null)
			return null;
		return (IJformItemView[])o;
	}
	
	/**
	 * @return string format
	 */
	public String toString()
	{
		String res = "";
		Enumeration e = _hashOfValues.keys();
		while (e.hasMoreElements())
		{
			if (!res.equals(""))
				res += "\n";
			String sKey = (String) e.nextElement();
			IJformItemView[] arr = (IJformItemView[]) _hashOfValues.get(sKey);
			res += sKey + ": " + arrItemsToString(arr);
		}
		return res;
	}
	
	// helper method
 	private String arrItemsToString(IJformItemView[] arr)
 	{
		String res = "";
		if (arr == null) return res;
		for (int i = 0; i < arr.length; i++)
		{
			if (i > 0)
				res += ", ";
			res += arr[i].getOptionName();
		}
		return res;
	}
}
