/*
 * Converts a sn_key_val to and from the socket stream as two strings, the option name first and
 * then the value. pack reads the wrapped object, while unpack replaces it with a freshly decoded
 * one that getInner then returns.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_key_valPacker implements  IOrbDataPacker
{
    private sn_key_val _data;

    /**
     * Wraps an existing object, which pack needs because it reads _data without a null check.
     */
    protected sn_key_valPacker(sn_key_val data)
    {
        _data = data;
    }   

	/**
	 * Leaves _data null until unpack fills it.
	 */
	public sn_key_valPacker()
    {
    }

    // IOrbDataPacker
    
    public IOrbObject getInner()
    {
        return _data;
    }

    

  
    
    public int pack(IDataOutputStream out) throws IOException
    {
        // This write order must match the read order in unpack, or the name and value swap on the
        // other side. Both methods always return 0.
        out.snWriteString(_data.s_option_name);out.snWriteString(_data.s_value);
        return 0;
    }

    
    
    public int unpack(IDataInputStream in) throws EOFException, IOException
    {
        // A new object is created on each unpack, so a previously wrapped instance is never
        // overwritten in place.
        _data = new sn_key_val();
        _data.s_option_name = in.snReadString();_data.s_value = in.snReadString();
        return 0;
    }    

    public boolean isNull()
    {
        return false;
    }
}
