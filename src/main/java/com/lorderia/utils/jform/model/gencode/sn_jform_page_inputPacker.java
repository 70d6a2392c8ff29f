/*
 * Writes a sn_jform_page_input as a single list of sn_item_properties through DataHelper and reads
 * it back the same way, so the whole record is just that list.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.DataHelper;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_jform_page_inputPacker implements IOrbDataPacker
{
	protected sn_jform_page_inputPacker(sn_jform_page_input orbObject)
	{
		this._data = orbObject;
	}
	
	public sn_jform_page_inputPacker()
	{
		super();
	}
	
	public IOrbObject getInner() {
		return _data;
	}
	
	public int pack(IDataOutputStream outStream) throws IOException
	{
		DataHelper.writeDataList(
			outStream, this._data.props, sn_item_properties.DESCRIPTOR);
		return 0;
	}
	
	public int unpack(IDataInputStream inStream) throws EOFException, IOException
	{
		this._data = new sn_jform_page_input();
		// The cast to sn_item_properties[] succeeds only when the returned array has that runtime
		// type; a plain IOrbObject[] would throw ClassCastException.
		this._data.props =
			(sn_item_properties[])DataHelper.readDataList(
				inStream, sn_item_properties.DESCRIPTOR);
		return 0;
	}
	
	public boolean isNull() {
		return false;
	}
	/* fields */
	private sn_jform_page_input _data;
}
