/*
 * Converts a sn_jcvr_cross_interval to and from a stream. pack writes the start path, the end path
 * and the flag; unpack reads them back in the same order into a new object. Both paths go through
 * DataHelper with the sn_jcvr_id_path descriptor, and the flag through the stream's boolean
 * methods.
 */
package com.lorderia.icover.request.data.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.DataHelper;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

public class sn_jcvr_cross_intervalPacker implements IOrbDataPacker {
    private sn_jcvr_cross_interval _data;
    
    protected sn_jcvr_cross_intervalPacker(sn_jcvr_cross_interval obj) {
        _data = obj;
    }
    
    /**
     * A packer built this way holds no object until unpack runs, so getInner returns null before
     * that.
     */
    public sn_jcvr_cross_intervalPacker() {
    }
    
    public IOrbObject getInner() {
        return _data;
    }
    
    public int pack(IDataOutputStream out) throws java.io.IOException {
        // Write order must match the read order in unpack; swapping the two paths here would swap
        // start and end on the receiving side.
        DataHelper.writeData(out, _data.id_path_start, sn_jcvr_id_path.DESCRIPTOR);
        DataHelper.writeData(out, _data.id_path_end, sn_jcvr_id_path.DESCRIPTOR);
        out.snWriteBoolean(_data.f_simultaneous);
        // Returns 0 whatever was written.
        return 0;
    }
    public int unpack(IDataInputStream in) throws 
            java.io.EOFException, java.io.IOException {
        // A fresh object replaces any wrapped one; getInner returns it afterwards.
        _data = new sn_jcvr_cross_interval();
        _data.id_path_start = (sn_jcvr_id_path)DataHelper.readData(in, sn_jcvr_id_path.DESCRIPTOR);
        _data.id_path_end = (sn_jcvr_id_path)DataHelper.readData(in, sn_jcvr_id_path.DESCRIPTOR);
        _data.f_simultaneous = in.snReadBoolean();
        return 0;
    }
    public boolean isNull() {
        return false;
    }
}
