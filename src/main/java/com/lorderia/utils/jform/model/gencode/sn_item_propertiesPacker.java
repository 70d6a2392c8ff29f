/*
 * Writes a sn_item_properties to a stream as name, value and then the enabled flag, and reads one
 * back in that same order.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_item_propertiesPacker implements IOrbDataPacker
{
	protected sn_item_propertiesPacker(sn_item_properties orbObject)
	{
		this._data = orbObject;
	}
	
	public sn_item_propertiesPacker()
	{
		super();
	}
	
	public IOrbObject getInner() {
		return _data;
	}
	
	/**
	 * This field order is the wire layout and must match unpack exactly; reordering one side alone
	 * makes every later field misread.
	 */
	public int pack(IDataOutputStream outStream) throws IOException
	{
		outStream.snWriteString(this._data.name);
		outStream.snWriteString(this._data.value);
		outStream.snWriteBoolean(this._data.enabled);
		return 0;
	}
	
	public int unpack(IDataInputStream inStream) throws EOFException, IOException
	{
		// Each unpack builds a fresh object, so an object passed to the constructor is no longer
		// held once unpack returns.
		this._data = new sn_item_properties();
		this._data.name = inStream.snReadString();
		this._data.value = inStream.snReadString();
		this._data.enabled = inStream.snReadBoolean();
		return 0;
	}
	
	public boolean isNull() {
		return false;
	}
	/* fields */
	private sn_item_properties _data;
}
