/*
 * Writes a sn_pair_int_props as two ints, n1 then n2, and reads them back in the same order into a
 * new object. For example, the pair (3, 7) is written as 3 then 7 and unpacks to n1=3, n2=7.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_pair_int_propsPacker implements  IOrbDataPacker
{
    private sn_pair_int_props _data;

    /**
     * Used when packing, which dereferences _data.
     */
    protected sn_pair_int_propsPacker(sn_pair_int_props data)
    {
        _data = data;
    }   

	/**
	 * Used before unpack, which creates _data itself.
	 */
	public sn_pair_int_propsPacker()
    {
    }

    // IOrbDataPacker
    
    public IOrbObject getInner()
    {
        return _data;
    }

    

  
    
    public int pack(IDataOutputStream out) throws IOException
    {
        // The order must stay n1 then n2 to match unpack.
        out.snWriteInt(_data.n1);out.snWriteInt(_data.n2);
        return 0;
    }

    
    
    public int unpack(IDataInputStream in) throws EOFException, IOException
    {
        // Each call replaces _data with a new instance, so getInner returns only the latest
        // decoded pair.
        _data = new sn_pair_int_props();
        _data.n1 = in.snReadInt();_data.n2 = in.snReadInt();
        return 0;
    }    

    public boolean isNull()
    {
        return false;
    }
}
