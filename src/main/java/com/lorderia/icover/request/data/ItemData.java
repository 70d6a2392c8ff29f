/*
 * Reads an item as its property record followed by its bucket array, then marks itself filled.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

public class ItemData 
	extends AbsData {

	public ItemPropertyData property;
	public BucketData[] arOfBucket;

	public int unpack(IDataInputStream is)
		throws EOFException, IOException {

		// The order is fixed: the property comes first, then the buckets, matching what the sender
		// writes.
		property = (ItemPropertyData) is.snReadObject(itemPropertyDataClass != null ? itemPropertyDataClass : (itemPropertyDataClass = class$("com.lorderia.icover.request.data.ItemPropertyData")));
		arOfBucket = (BucketData[]) is.snReadArrOfObject(bucketDataClass != null ? bucketDataClass : (bucketDataClass = class$("com.lorderia.icover.request.data.BucketData")));
		
		// The child count read with the property is replaced by the number of buckets actually
		// received, so 7 buckets set nChildCount to 7.
		property.nChildCount = arOfBucket.length;

		setAsFilled();
		return 0;
	}

	public String toString() {
		return "[Item:" + property + arOfBucket + "]";
	}
	static Class itemPropertyDataClass;
	static Class bucketDataClass;

	static Class class$(String s) {
		try { return Class.forName(s); }
		catch (ClassNotFoundException classnotfoundexception) { throw new NoClassDefFoundError(classnotfoundexception.getMessage()); }
	}
}
