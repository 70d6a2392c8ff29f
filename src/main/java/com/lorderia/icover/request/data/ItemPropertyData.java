/*
 * Reads an item's property record from the stream field by field, then marks it filled. The order
 * of reads is fixed and must match the sender's. Nested id and quality records are read as
 * objects, and the item paths as an array of IdPathData.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

public class ItemPropertyData
	extends AbsData {

	/**
	 * Values of nType: a single dimension, a cross of several items, or a transition.
	 */
	public final static int SINGLE_DIM = 0;
	public final static int MULTI_DIM = 1;
        public final static int TRANSITION = 2;

	public int nType;
	public IdData iddata;
	public String sName;
	public String sDescription;
	public QualityData qualitydata;
	public int nWeight;
	public boolean isShown;
	public int nGoal;
	public int nSamples;
	public int nTestCount;

	/**
	 * Read from the stream here, but ItemData overwrites it with its bucket count once the buckets
	 * are read.
	 */
	public int nChildCount;
	/**
	 * One id path per item this item is built from; Stub sets it only for cross and transition
	 * items.
	 */
	public IdPathData[] arOfIdPathItem;

	public int unpack(IDataInputStream is)
		throws EOFException, IOException {

		nType = is.snReadEnum();
		iddata = (IdData) is.snReadObject(idDataClass != null ? idDataClass : (idDataClass = class$("com.lorderia.icover.request.data.IdData")));
		sName = is.snReadString();
		sDescription = is.snReadString();
		qualitydata = (QualityData) is.snReadObject(qualityDataClass != null ? qualityDataClass : (qualityDataClass = class$("com.lorderia.icover.request.data.QualityData")));
		nWeight = is.snReadInt();
		isShown = is.snReadBoolean();
		nGoal = is.snReadInt();
		nSamples = is.snReadInt();
		nTestCount = is.snReadInt();

		nChildCount = is.snReadInt();
		arOfIdPathItem = (IdPathData[]) is.snReadArrOfObject(idPathDataClass != null ? idPathDataClass : (idPathDataClass = class$("com.lorderia.icover.request.data.IdPathData")));

		setAsFilled();
		return 0;
	}

	/**
	 * Type, samples and test count are not shown, and the path part is empty when the array is
	 * null.
	 */
	public String toString() {
		return "[ItemProperty:"+iddata+ "["+ "name:" +sName+"]"+
                                          "["+ "description:" +sDescription+"]"+qualitydata+
                                          "["+ "weight:" +nWeight+"]"+
                                          "["+ "shown:" +isShown+"]"+
                                          "["+ "goal:" +nGoal+"]"+                                                                            				  "["+ "childcount:"+ nChildCount+"]"+
					  "[" + "itemidarray:" +(arOfIdPathItem != null ? "" + arOfIdPathItem.toString() : "" )+"]"+
					"]";
	}
	static Class idDataClass;
	static Class qualityDataClass;
	static Class idPathDataClass;

	static Class class$(String s) {
		try { return Class.forName(s); }
		catch (ClassNotFoundException classnotfoundexception) { throw new NoClassDefFoundError(classnotfoundexception.getMessage()); }
	}
}
