/*
 * Serializes a sn_jform_group_props as title, name and then its list of item properties, and
 * rebuilds one by reading in that same order.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.DataHelper;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_jform_group_propsPacker implements IOrbDataPacker
{
	protected sn_jform_group_propsPacker(sn_jform_group_props orbObject)
	{
		this._data = orbObject;
	}
	
	public sn_jform_group_propsPacker()
	{
		super();
	}
	
	public IOrbObject getInner() {
		return _data;
	}
	
	public int pack(IDataOutputStream outStream) throws IOException
	{
		outStream.snWriteString(this._data.sTitle);
		outStream.snWriteString(this._data.sName);
		// The nested items are passed to DataHelper with the item descriptor, which names the
		// element type; unpack must pass the same descriptor so both sides agree.
		DataHelper.writeDataList(
			outStream, this._data.arrOfFormItemProps, sn_jform_item_props.DESCRIPTOR);
		return 0;
	}
	
	public int unpack(IDataInputStream inStream) throws EOFException, IOException
	{
		this._data = new sn_jform_group_props();
		this._data.sTitle = inStream.snReadString();
		this._data.sName = inStream.snReadString();
		// The cast throws ClassCastException unless the returned array has the runtime type
		// sn_jform_item_props[], not just IOrbObject[].
		this._data.arrOfFormItemProps = (sn_jform_item_props[]) DataHelper.readDataList(
			inStream, sn_jform_item_props.DESCRIPTOR);
		return 0;
	}
	
	public boolean isNull() {
		return false;
	}
	/* fields */
	private sn_jform_group_props _data;
}
