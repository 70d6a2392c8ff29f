/*
 * Serializes a sn_jform_item_props field by field and rebuilds one in the same order, handing the
 * nested limits object and the list of enabler pairs to DataHelper with their own descriptors.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.DataHelper;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_jform_item_propsPacker implements IOrbDataPacker
{
	protected sn_jform_item_propsPacker(sn_jform_item_props orbObject)
	{
		this._data = orbObject;
	}
	
	public sn_jform_item_propsPacker()
	{
		super();
	}
	
	public IOrbObject getInner() {
		return _data;
	}
	
	/**
	 * The write order, three strings, a flag, the width, the limits, two strings, the type, two
	 * flags, the values and the enablers, is the wire layout; unpack must read in exactly this
	 * order, and adding a field on one side alone shifts every later read.
	 */
	public int pack(IDataOutputStream outStream) throws IOException
	{
		outStream.snWriteString(this._data.sOptionName);
		outStream.snWriteString(this._data.sLabel);
		outStream.snWriteString(this._data.sInitialText);
		outStream.snWriteBoolean(this._data.fInitialyEnabled);
		outStream.snWriteInt(this._data.nCharsWidth);
		// A single nested object goes through writeData rather than writeDataList, and unpack must
		// read it with readData and the same descriptor.
		DataHelper.writeData(
			outStream, this._data.intLimits, sn_pair_int_props.DESCRIPTOR);
		outStream.snWriteString(this._data.sToolTip);
		outStream.snWriteString(this._data.sRegExp);
		outStream.snWriteInt(this._data.nType);
		outStream.snWriteBoolean(this._data.fUndefable);
		outStream.snWriteBoolean(this._data.fNotifyChanges);
		outStream.snWriteArrOfString(this._data.arrOfValues);
		DataHelper.writeDataList(
			outStream, this._data.arrOfPairEnablers, sn_jform_pair_enabler.DESCRIPTOR);
		return 0;
	}
	
	public int unpack(IDataInputStream inStream) throws EOFException, IOException
	{
		this._data = new sn_jform_item_props();
		this._data.sOptionName = inStream.snReadString();
		this._data.sLabel = inStream.snReadString();
		this._data.sInitialText = inStream.snReadString();
		this._data.fInitialyEnabled = inStream.snReadBoolean();
		this._data.nCharsWidth = inStream.snReadInt();
		// The cast throws ClassCastException unless readData returns a sn_pair_int_props.
		this._data.intLimits =
			(sn_pair_int_props)DataHelper.readData(
				inStream, sn_pair_int_props.DESCRIPTOR);
		this._data.sToolTip = inStream.snReadString();
		this._data.sRegExp = inStream.snReadString();
		this._data.nType = inStream.snReadInt();
		this._data.fUndefable = inStream.snReadBoolean();
		this._data.fNotifyChanges = inStream.snReadBoolean();
		// Plain string arrays use the stream's own array read, not DataHelper, matching
		// snWriteArrOfString in pack.
		this._data.arrOfValues = inStream.snReadArrOfString();
		this._data.arrOfPairEnablers =
			(sn_jform_pair_enabler[])DataHelper.readDataList(
				inStream, sn_jform_pair_enabler.DESCRIPTOR);
		return 0;
	}
	
	public boolean isNull() {
		return false;
	}
	/* fields */
	private sn_jform_item_props _data;
}
