/*
 * Writes a sn_jform_pair_enabler as one string followed by a string array, and reads it back in
 * the same order into a fresh object.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_jform_pair_enablerPacker implements IOrbDataPacker
{
	protected sn_jform_pair_enablerPacker(sn_jform_pair_enabler orbObject)
	{
		this._data = orbObject;
	}
	
	public sn_jform_pair_enablerPacker()
	{
		super();
	}
	
	public IOrbObject getInner() {
		return _data;
	}
	
	public int pack(IDataOutputStream outStream) throws IOException
	{
		outStream.snWriteString(this._data.sUponValue);
		// The array uses the stream's own array write, matched by snReadArrOfString in unpack.
		outStream.snWriteArrOfString(this._data.sArrDisabledItems);
		return 0;
	}
	
	public int unpack(IDataInputStream inStream) throws EOFException, IOException
	{
		this._data = new sn_jform_pair_enabler();
		this._data.sUponValue = inStream.snReadString();
		this._data.sArrDisabledItems = inStream.snReadArrOfString();
		return 0;
	}
	
	/**
	 * Returns false even when the no-arg constructor was used and unpack has not yet set _data.
	 */
	public boolean isNull() {
		return false;
	}
	/* fields */
	private sn_jform_pair_enabler _data;
}
