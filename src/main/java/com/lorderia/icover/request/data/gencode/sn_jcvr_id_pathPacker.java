/*
 * Writes and reads a sn_jcvr_id_path as one int array through the stream's snWriteArrOfInt and
 * snReadArrOfInt; unpack builds a new object that getInner then returns.
 */
package com.lorderia.icover.request.data.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

public class sn_jcvr_id_pathPacker implements IOrbDataPacker {
    private sn_jcvr_id_path _data;
    
    protected sn_jcvr_id_pathPacker(sn_jcvr_id_path obj) {
        _data = obj;
    }
    
    /**
     * Holds no object until unpack assigns one.
     */
    public sn_jcvr_id_pathPacker() {
    }
    
    public IOrbObject getInner() {
        return _data;
    }
    
    public int pack(IDataOutputStream out) throws java.io.IOException {
        // The path array is the whole encoding; no other field is sent.
        out.snWriteArrOfInt(_data.path);
        return 0;
    }
    public int unpack(IDataInputStream in) throws 
            java.io.EOFException, java.io.IOException {
        _data = new sn_jcvr_id_path();
        _data.path = in.snReadArrOfInt();
        return 0;
    }
    public boolean isNull() {
        return false;
    }
}
