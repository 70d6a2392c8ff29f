package com.lorderia.utils.snorb.services;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

/**
 * Writes sn_object_id_data as two ints: the orb id, then the object id.
 */
public class sn_object_id_dataPacker implements IOrbDataPacker {

    private sn_object_id_data _data;

    /**
     * Packing needs a wrapped object. The no-arg constructor leaves it null until unpack fills it.
     */
    protected sn_object_id_dataPacker(sn_object_id_data data_in) {
        // constructor used only for packing
        _data = data_in;
    }

    public sn_object_id_dataPacker() {
        // The object will be reconstructed within the unpack method
    }

    @Override
	public IOrbObject getInner() {
        // Returns the inner object
        return _data;
    }

    @Override
	public int pack(IDataOutputStream des_out) throws IOException {
        // Packs the _data object information into an IDataOutputStream...
        des_out.snWriteInt(_data.n_orbid);
        // Must keep the same order as unpack: orb id first, then object id.
        des_out.snWriteInt(_data.n_objid);
        return 0;
    }

    @Override
	public int unpack(IDataInputStream des_in) throws EOFException, IOException {
        // Unpacks the object information from an IDataInputStream...
        _data = new sn_object_id_data();
        _data.n_orbid = des_in.snReadInt();
        _data.n_objid = des_in.snReadInt();
        return 0;
    }

    /**
     * A record is never reported as null.
     */
    @Override
	public boolean isNull() {
        // Returns true if parameter is a native type and the value is a particular value like "null", "false" or "0"
        return false;
    }
}
